/*
 * Walks from the home screen into one project's details and on to its sub-screens: the houses list
 * with a house's detail, and the device list with a device's edit form. open finds the project's
 * row by name in the project list and taps it. devices goes on to the device list, building it
 * from the started intent as its own controller so a test can stop and restart it. deviceRows
 * reads the tvName text of each device row. The edit test checks the cascading pickers, a refused
 * save with no house, and a full save whose new row appears once the list reloads.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails;

import static com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivityTest.text;
import static com.eldaria.management.fragment.homePage.activity.project.ProjectActivityTest.rows;
import static com.eldaria.management.fragment.homePage.activity.registration.RegistrationActivityTest.options;
import static com.eldaria.management.fragment.homePage.activity.registration.RegistrationActivityTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity;
import com.eldaria.management.fragment.homePage.activity.project.ProjectActivityTest;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.BuildingActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.BuildingDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.DeviceActivity;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.DeviceDetailActivity;
import com.eldaria.management.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProjectDetailsActivityTest extends TestSupport {

    /** Home 项目详情, then the row of that project. */
    static ProjectDetailsActivity open(MainActivity main, String project) {
        FinancialManageActivity list = openFromHome(main, "项目详情", FinancialManageActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        idleUntil(() -> rows.getAdapter().getCount() > 0);
        // The row is found by its shown name, so the project must be in the loaded list for the
        // click below to hit a real row.
        int i = rows(rows, R.id.name).indexOf(project);
        // performItemClick, given the adapter's view and i as both position and id, fires the
        // list's item listener as a tap on that row would.
        rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
        ProjectDetailsActivity details = next(list, ProjectDetailsActivity.class);
        // The details load asynchronously; a filled project name marks them as ready.
        idleUntil(() -> text(details, R.id.project_name).length() > 0);
        return details;
    }

    /** The device list of a project, reached through its details, once loaded. */
    public static ActivityController<DeviceActivity> devices(MainActivity main, String project) {
        ProjectDetailsActivity details = open(main, project);
        details.findViewById(R.id.device).performClick();
        // The list is built as a controller rather than through next so callers can later pause,
        // stop and restart it.
        ActivityController<DeviceActivity> devices = Robolectric.buildActivity(DeviceActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        // The list's adapter is set only once its data has arrived.
        idleUntil(() -> ((ListView) devices.get().findViewById(R.id.listView)).getAdapter() != null);
        return devices;
    }

    public static List<String> deviceRows(ActivityController<DeviceActivity> devices) {
        return rows(devices.get().findViewById(R.id.listView), R.id.tvName);
    }

    @Test
    public void detailsShowTheProjectsFiguresAndDeviceTypes() {
        ProjectDetailsActivity details = open(logIn("13800000001", "123456"), "城东学院宿舍");
        assertEquals("杭州市上城区秋涛路56号", text(details, R.id.project_place));
        assertEquals("2", text(details, R.id.house_count));
        assertEquals("（4个）", text(details, R.id.all_device_count));
        // three types with devices, padded with the four missing known types
        assertEquals(7, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void buildingsListTheProjectsHousesAndOpenTheirDetails() {
        ProjectDetailsActivity details = open(logIn("13800000001", "123456"), "城东学院宿舍");
        details.findViewById(R.id.building).performClick();
        // The building button is expected to start BuildingActivity, which next builds.
        BuildingActivity buildings = next(details, BuildingActivity.class);
        ListView rows = buildings.findViewById(R.id.listView);
        idleUntil(() -> rows.getAdapter() != null);
        assertEquals(Arrays.asList("城东学院宿舍男生宿舍", "城东学院宿舍女生宿舍"), rows(rows, R.id.name));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        BuildingDetailsActivity house = next(buildings, BuildingDetailsActivity.class);
        // num shows text beginning with 房间数 only once the house detail has loaded.
        idleUntil(() -> text(house, R.id.num).startsWith("房间数"));
        assertEquals("房间数：4间", text(house, R.id.num));
        // 热水表 1, 饮水机 1, then the missing types at 0
        assertTrue(screenText(house), screenText(house).contains("1\n1\n0\n"));
    }

    @Test
    public void editedDeviceIsSavedAndShownInTheList() {
        ActivityController<DeviceActivity> devices = devices(logIn("13800000001", "123456"), "滨江公寓");
        ListView rows = devices.get().findViewById(R.id.listView);
        // The row is located by its text, in the same form as the row expected at the end of the
        // test, so that device must already be listed.
        int row = deviceRows(devices).indexOf("A座-3-1-洗衣机-302");
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        DeviceDetailActivity edit = next(devices.get(), DeviceDetailActivity.class);
        // The list is stopped while the edit form is in front, ready for the restart at the end.
        devices.pause().stop();
        // The form's pickers are filled by several separate loads, so the wait covers all of them
        // before anything is compared.
        idleUntil(() -> text(edit, R.id.floor).equals("3层") && text(edit, R.id.provider).equals("净源设备")
                && text(edit, R.id.deviceType).equals("洗衣机") && !text(edit, R.id.project).isEmpty()
                && !text(edit, R.id.house).isEmpty());
        assertEquals(Arrays.asList("滨江公寓", "A座", "室内", "302", "EQ1009"), Arrays.asList(text(edit, R.id.project),
                text(edit, R.id.house), text(edit, R.id.location), text(edit, R.id.device_room), text(edit, R.id.qrcode_str)));

        // a project pick empties house and floor and reloads the houses; a house pick reloads the floors
        pick(edit.findViewById(R.id.project), "城东学院宿舍");
        // Concatenating house and floor and expecting an empty string checks that both are cleared
        // at once by the project pick.
        assertEquals("", text(edit, R.id.house) + text(edit, R.id.floor));
        idleUntil(() -> options(edit, R.id.house).equals(Arrays.asList("男生宿舍", "女生宿舍")));
        // saved with no house picked in the new project, it sends no house of the old one
        edit.findViewById(R.id.submit).performClick();
        // The refusal arrives as a toast after a round trip, so the test polls for it.
        idleUntil(() -> "house_id不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        pick(edit.findViewById(R.id.project), "滨江公寓");
        idleUntil(() -> options(edit, R.id.house).equals(Arrays.asList("A座", "B座")));
        pick(edit.findViewById(R.id.house), "B座");
        // The floor fills in only after the floors of the picked house have loaded.
        idleUntil(() -> !text(edit, R.id.floor).isEmpty());
        pick(edit.findViewById(R.id.floor), "2层");
        pick(edit.findViewById(R.id.location), "室外");
        ((TextView) edit.findViewById(R.id.device_room)).setText("202");
        // scan feeds this code back to the form as the scanner's result.
        scan(edit, "EDIT-9009");
        edit.findViewById(R.id.submit).performClick();
        idleUntil(edit::isFinishing);

        // restart, start and resume bring the stopped list back to the foreground so it reloads.
        devices.restart().start().resume();
        // The edited device must now be listed with its new house, floor and room.
        idleUntil(() -> deviceRows(devices).contains("B座-2-2-洗衣机-202"));
    }
}
