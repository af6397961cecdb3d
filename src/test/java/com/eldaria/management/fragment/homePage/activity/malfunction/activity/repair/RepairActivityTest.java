/*
 * Tests the repair report list of 阳光花园. It covers status tabs, device-type and message filters,
 * time ordering and what happens when a list request fails. openRepair starts the screen from the
 * intent the details screen fired and returns its controller. reload runs one user action and
 * treats the closing of the loading dialog as the new list having arrived. places and tabs read
 * back the list order and the three tab labels for comparison.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair;

import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.openProject;
import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.MalfunctionDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RepairActivityTest extends TestSupport {

    /**
     * Opens the repair list of the project the search text finds and waits for its rows and for
     * the project reply, which would otherwise close a later request's loading dialog.
     */
    public static ActivityController<RepairActivity> openRepair(String project, int rows) {
        MalfunctionDetailsActivity details = openProject(project);
        details.findViewById(R.id.repair).performClick();
        // The screen is built from the intent the details screen started, so it gets the same
        // project bean as in the app.
        ActivityController<RepairActivity> repair = Robolectric.buildActivity(RepairActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        // Both conditions must hold: five rows alone can come before the project reply has been
        // handled.
        idleUntil(() -> list(repair.get()).getCount() == rows && runningRequests() == 0);
        // Runs anything still posted to the main looper before the caller acts.
        shadowOf(Looper.getMainLooper()).idle();
        return repair;
    }

    static ListView list(Activity repair) {
        return repair.findViewById(R.id.listView);
    }

    /** Does what a user does on the screen and waits for the list it asks for. */
    static void reload(Runnable action) {
        action.run();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The places of the listed reports, in list order. */
    static List<String> places(Activity repair) {
        List<String> places = new ArrayList<>();
        // Each list item must be a Breakdown; its place is the value compared.
        for (int i = 0; i < list(repair).getCount(); i++) places.add(((Breakdown) list(repair).getItemAtPosition(i)).getPlace());
        return places;
    }

    static String tabs(Activity repair) {
        View root = repair.getWindow().getDecorView();
        // The labels are joined without separators, and a hidden tab contributes "".
        return text(root, R.id.all) + text(root, R.id.untreated) + text(root, R.id.completed);
    }

    @Test
    public void showsCountsAndEachReportsStatus() {
        RepairActivity repair = openRepair("阳光", 5).get();
        assertEquals("全部(5)待处理(3)已处理(2)", tabs(repair));
        View pending = row(list(repair), 0);
        assertEquals("热水表", text(pending, 2131231204));
        // The pending report shows 处理中. The completed one below reads "" on handle and shows its
        // reply text instead.
        assertEquals("处理中", text(pending, R.id.handle));
        assertEquals(View.GONE, pending.findViewById(2131231134).getVisibility());
        View done = row(list(repair), 1);
        assertEquals("洗衣机", text(done, 2131231204));
        assertEquals("", text(done, R.id.handle));
        assertEquals(View.VISIBLE, done.findViewById(2131231134).getVisibility());
        assertEquals("已更换电源板，恢复正常", text(done, R.id.reply));
    }

    @Test
    public void statusTabsListTheirReports() {
        RepairActivity repair = openRepair("阳光", 5).get();
        // Untreated lists 3 reports and completed lists 2, which matches the 待处理(3) and 已处理(2)
        // counts. linear restores all 5.
        reload(() -> repair.findViewById(R.id.linear1).performClick());
        assertEquals("[1栋-201, 1栋-102, 2栋-201]", places(repair).toString());
        reload(() -> repair.findViewById(R.id.linear2).performClick());
        assertEquals("[2栋-101, 1栋-301]", places(repair).toString());
        reload(() -> repair.findViewById(R.id.linear).performClick());
        assertEquals(5, places(repair).size());
    }

    @Test
    public void deviceTypeMessageAndTimeOrderChangeTheList() {
        RepairActivity repair = openRepair("阳光", 5).get();
        reload(() -> pick(repair.findViewById(R.id.deviceType), 1));
        // Choosing device type 1 leaves 3 reports, and the tab counts follow the filter: 3 = 2 +
        // 1.
        assertEquals("[1栋-201, 2栋-201, 1栋-301]", places(repair).toString());
        assertEquals("全部(3)待处理(2)已处理(1)", tabs(repair));
        reload(() -> pick(repair.findViewById(R.id.msg_order), 1));
        // The message filter narrows the device-type result further, dropping 1栋-301.
        assertEquals("[1栋-201, 2栋-201]", places(repair).toString());
        reload(() -> repair.findViewById(R.id.time_order).performClick());
        // Clicking the time order reverses the two remaining reports and relabels the control
        // 时间正序.
        assertEquals("[2栋-201, 1栋-201]", places(repair).toString());
        assertEquals("时间正序", text(repair.getWindow().getDecorView(), R.id.time));
    }

    @Test
    public void failedListRequestClosesTheLoadingDialog() {
        RepairActivity repair = openRepair("阳光", 5).get();
        // Removing the stored login makes the next list request fail.
        SharedPreferencesUtils.remove(repair, Constants.LOGIN); // the login has expired
        repair.findViewById(R.id.linear1).performClick();
        // The loading dialog is open right after the click, before the looper has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Once the expiry toast appears, the failed request has also closed the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
