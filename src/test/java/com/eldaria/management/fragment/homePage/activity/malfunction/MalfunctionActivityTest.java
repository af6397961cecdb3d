/*
 * Tests the malfunction project list. It checks each row's counts and badge, and that filtering by
 * name narrows the list to a single project. openMalfunction, openProject and text are shared by
 * the other malfunction test classes through static imports. openProject builds on
 * openMalfunction: it logs in, waits for three projects, types the name, waits for one row and
 * taps it. The badge test builds a bean by hand and renders one adapter row directly, without
 * loading any screen.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.MalfunctionDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.MalfunctionAdapter;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

public class MalfunctionActivityTest extends TestSupport {

    /** Logs in as the manager and taps 故障报修 on the home page. */
    public static MalfunctionActivity openMalfunction() {
        MalfunctionActivity screen = openFromHome(logIn("13800000001", "123456"), "故障报修", MalfunctionActivity.class);
        idleUntil(() -> rows(screen) == 3);
        return screen;
    }

    /** Searches the project list for the name and opens the one project found. */
    public static MalfunctionDetailsActivity openProject(String name) {
        MalfunctionActivity screen = openMalfunction();
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        idleUntil(() -> rows(screen) == 1);
        ListView list = screen.findViewById(R.id.listView);
        list.performItemClick(row(list, 0), 0, 0);
        return next(screen, MalfunctionDetailsActivity.class);
    }

    static int rows(MalfunctionActivity screen) {
        // Assumes the adapter is already set; unlike the financial helper, it does not treat a
        // missing adapter as 0 rows.
        return ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount();
    }

    public static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A view that is not VISIBLE reads as "". An assertion of "" therefore holds for empty
        // text and for a hidden view alike.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void listsProjectsWithCountsAndFiltersByName() {
        MalfunctionActivity screen = openMalfunction();
        ListView list = screen.findViewById(R.id.listView);
        View first = row(list, 0);
        assertEquals("阳光花园", text(first, R.id.name));
        // Only the form of the device count is checked, not its number.
        assertTrue(text(first, R.id.project_device_count).matches("总设备数：\\d+台"));
        // The 5 reports split into 2 and 3. The badge shows 3, the same count as diqian.
        assertEquals("5条", text(first, R.id.malfunction_all));
        assertEquals("2条", text(first, R.id.yiwei));
        assertEquals("3条", text(first, R.id.diqian));
        assertEquals("3", text(first, R.id.text));

        ((EditText) screen.findViewById(R.id.name)).setText("滨江");
        idleUntil(() -> rows(screen) == 1);
        assertEquals("滨江公寓", text(row(list, 0), R.id.name));
    }

    @Test
    public void badgeHiddenWhenNothingUntreated() {
        BreakdownBean bean = new BreakdownBean();
        // The count list and device-type list are set because the adapter reads them when building
        // a row.
        bean.setBreakdown_countlist(new BreakdownBean.Breakdown_countlist());
        bean.getBreakdown_countlist().setUntreated("0");
        bean.setProject_type_device_count(new ArrayList<>());
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter inflate a fresh row into the given ListView parent.
        View row = new MalfunctionAdapter(Collections.singletonList(bean)).getView(0, null, parent);
        // With untreated at "0" the badge is GONE, while diqian still shows "0条".
        assertEquals(View.GONE, row.findViewById(R.id.text).getVisibility());
        assertEquals("0条", text(row, R.id.diqian));
    }
}
