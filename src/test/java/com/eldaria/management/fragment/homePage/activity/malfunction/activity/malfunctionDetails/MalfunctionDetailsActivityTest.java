/*
 * Checks the malfunction details header and its two buttons. Each button starts the next screen
 * with the same project bean, whose project id is "1". The repair list and the analysis screen
 * both receive it in the "bean" extra.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails;

import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.openProject;
import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.AnalyzeDataActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.RepairActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import org.junit.Test;

public class MalfunctionDetailsActivityTest extends TestSupport {
    @Test
    public void showsUntreatedAndOpensRepairListAndAnalysis() {
        MalfunctionDetailsActivity details = openProject("阳光");
        View root = details.getWindow().getDecorView();
        assertEquals("阳光花园", text(root, R.id.titleName));
        // text1 shows the 3 untreated reports also seen on the list's badge.
        assertEquals("3", text(root, R.id.text1));

        details.findViewById(R.id.repair).performClick();
        assertEquals("1", project(next(details, RepairActivity.class)));
        details.findViewById(R.id.analyze).performClick();
        assertEquals("1", project(next(details, AnalyzeDataActivity.class)));
    }

    private static String project(Activity screen) {
        // The extra must be a BreakdownBean under the key "bean"; a missing extra fails with a
        // NullPointerException.
        return ((BreakdownBean) screen.getIntent().getSerializableExtra("bean")).getProject_id();
    }
}
