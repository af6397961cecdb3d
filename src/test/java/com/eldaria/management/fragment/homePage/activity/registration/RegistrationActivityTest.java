/*
 * Tests device registration: filling the project, house, floor, type, provider and location
 * pickers, scanning a code, submitting, and then finding the device in that project's device list.
 * options taps a spinner and reads every item of its popup's adapter. scan grants the camera
 * permission, taps scan, runs the started scanner activity, types the code and hands its result
 * back to the screen. Other tests cover the cascading reload of houses and floors, the refusal
 * when no code was scanned, and a refused add request that reaches the failure callback with code
 * 401.
 */
package com.eldaria.management.fragment.homePage.activity.registration;

import static com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.OkHttpManageTest;
import com.eldaria.management.fragment.homePage.activity.project.ProjectActivityTest;
import com.eldaria.management.fragment.homePage.activity.projectDetails.ProjectDetailsActivityTest;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;
import com.eldaria.management.fragment.homePage.activity.registration.model.RegistrationModel;
import com.eldaria.management.main.MainActivity;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegistrationActivityTest extends TestSupport {

    /** Taps the spinner and returns the rows its popup offers. */
    public static List<String> options(Activity screen, int spinner) {
        screen.findViewById(spinner).performClick();
        List<String> names = new ArrayList<>();
        // popup() is called again on each pass, and the adapter's items are turned into strings
        // with String.valueOf.
        for (int i = 0; i < popup().getAdapter().getCount(); i++) names.add(String.valueOf(popup().getAdapter().getItem(i)));
        return names;
    }

    /** Taps scan with the camera allowed and reads the code in the scanner's stand-in. */
    public static void scan(Activity screen, String code) {
        // The permission is granted first so that the scan click starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.scan).performClick();
        // The started-for-result record is kept so receiveResult can match the reply to that
        // request.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        ((EditText) capture.findViewById(android.R.id.edit)).setText(code);
        capture.findViewById(android.R.id.button1).performClick();
        // Passes the scanner's result code and intent back to the screen as its activity result.
        shadowOf(screen).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    static RegistrationActivity open(MainActivity main) {
        RegistrationActivity screen = openFromHome(main, "设备登记", RegistrationActivity.class);
        // The defaults for floor, device type and provider arrive asynchronously; open returns
        // only once all three are shown.
        idleUntil(() -> text(screen, R.id.floor).equals("1层") && !text(screen, R.id.deviceType).isEmpty()
                && !text(screen, R.id.provider).isEmpty());
        return screen;
    }

    @Test
    public void registeredDeviceJoinsItsProjectsList() {
        MainActivity main = logIn("13800000001", "123456");
        RegistrationActivity screen = open(main);
        pick(screen.findViewById(R.id.project), "滨江公寓");
        // Picking a project fills house and floor with the first house and 1层 once they load.
        idleUntil(() -> text(screen, R.id.house).equals("A座") && text(screen, R.id.floor).equals("1层"));
        pick(screen.findViewById(R.id.project), "阳光花园");
        idleUntil(() -> text(screen, R.id.house).equals("1栋") && text(screen, R.id.floor).equals("1层"));
        pick(screen.findViewById(R.id.house), "2栋");
        // Picking another house reloads the floors, and 1层 comes back as the default.
        idleUntil(() -> text(screen, R.id.floor).equals("1层"));
        pick(screen.findViewById(R.id.floor), "2层");
        pick(screen.findViewById(R.id.deviceType), "充电桩");
        pick(screen.findViewById(R.id.provider), "快充能源");
        pick(screen.findViewById(R.id.location), "室外");
        ((TextView) screen.findViewById(R.id.device_room)).setText("305");
        scan(screen, "REG-7001");
        screen.findViewById(R.id.submit).performClick();
        idleUntil(screen::isFinishing);

        List<String> devices = ProjectDetailsActivityTest.deviceRows(ProjectDetailsActivityTest.devices(main, "阳光花园"));
        // The row text joins house, floor, type and room, as in this expected entry.
        assertTrue(devices.toString(), devices.contains("2栋-2-2-充电桩-305"));
    }

    @Test
    public void projectPickReloadsHousesAndHousePickReloadsFloors() {
        RegistrationActivity screen = open(logIn("13722223333", "123456"));
        pick(screen.findViewById(R.id.project), "城东学院宿舍");
        // Both fields are cleared at once by the pick itself, before any reload.
        assertEquals("", text(screen, R.id.house) + text(screen, R.id.floor));
        // a submit before the new houses load sends no house of the old project
        screen.findViewById(R.id.submit).performClick();
        idleUntil(() -> "house_id不能为空".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> text(screen, R.id.house).equals("男生宿舍") && text(screen, R.id.floor).equals("1层"));
        assertEquals(Arrays.asList("男生宿舍", "女生宿舍"), options(screen, R.id.house));
        assertEquals(Arrays.asList("1层", "2层", "3层"), options(screen, R.id.floor));
        pick(screen.findViewById(R.id.house), "女生宿舍");
        // A house pick clears the floor straight away; the floor options reload afterwards.
        assertEquals("", text(screen, R.id.floor));
        idleUntil(() -> text(screen, R.id.floor).equals("1层"));
        assertEquals(Arrays.asList("1层", "2层"), options(screen, R.id.floor));
    }

    @Test
    public void submitWithoutScannedCodeKeepsTheScreenOpen() {
        RegistrationActivity screen = open(logIn("13800000001", "123456"));
        screen.findViewById(R.id.submit).performClick();
        idleUntil(() -> "qrcode_str不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedAddReachesTheCallback() {
        // Failures records the code of each failed call.
        OkHttpManageTest.Failures back = new OkHttpManageTest.Failures();
        // no stored login, so the back end refuses it
        new RegistrationModel().deviceAdd(Constants.deviceAdd, new DeviceAddBean(), back);
        idleUntil(() -> back.codes.size() == 1);
        // Exactly one failure is expected, with code 401.
        assertEquals("[401]", back.codes.toString());
    }
}
