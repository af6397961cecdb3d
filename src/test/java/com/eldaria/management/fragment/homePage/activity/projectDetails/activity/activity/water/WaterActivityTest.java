/*
 * Checks the water screen's bar chart and month tab, that two other screens open without
 * finishing, and the date-range dialog behind more. open logs in and starts WaterActivity through
 * StartActivity. bars reads the first bar data set of any screen holding a barChart view, and
 * tapDay clicks calendar cells by their text. The dialog refuses to confirm until a full range
 * exists: in day mode that takes two calendar taps, in month mode a change to the start picker.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.activity.StartActivity;
import com.eldaria.management.fragment.homePage.activity.workOrder.WorkOrderActivity;
import com.eldaria.management.main.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WaterActivityTest extends TestSupport {

    static BarDataSet bars(Activity screen) {
        // The casts assume the view is a BarChart whose data is already set.
        return (BarDataSet) ((BarChart) screen.findViewById(R.id.barChart)).getData().getDataSetByIndex(0);
    }

    static WaterActivity open() {
        MainActivity main = logIn("13800000001", "123456");
        StartActivity.WaterActivity(main);
        return next(main, WaterActivity.class);
    }

    /** Taps the calendar's cell showing that day of the month. */
    static void tapDay(ViewGroup calendar, String day) {
        // Rows are scanned from child 1, so child 0 is never searched; any cell in a later row
        // whose text equals day is clicked, so repeated text would be clicked more than once.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++)
                if (day.contentEquals(((TextView) week.getChildAt(c)).getText())) week.getChildAt(c).performClick();
        }
    }

    @Test
    public void waterScreensShowTheirChartsAndTabs() {
        WaterActivity water = open();
        assertEquals(20, bars(water).getValues().size());
        // Every bar must lie in the range 0 inclusive to 30 exclusive.
        for (BarEntry e : bars(water).getValues()) assertTrue(e.getY() >= 0 && e.getY() < 30);
        water.findViewById(R.id.month).performClick();
        assertEquals(water.getColor(R.color.white), ((TextView) water.findViewById(R.id.month)).getCurrentTextColor());

        // HBarChartActivity is built on its own and must show 6 bars.
        assertEquals(6, bars(Robolectric.buildActivity(HBarChartActivity.class).setup().get()).getValues().size());

        assertFalse(Robolectric.buildActivity(WorkOrderActivity.class).setup().get().isFinishing());
    }

    @Test
    public void moreDialogConfirmsOnlyAPickedRange() {
        WaterActivity water = open();
        water.findViewById(R.id.more).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        // Confirm with no day picked only toasts; the dialog stays.
        days.findViewById(R.id.confirm).performClick();
        assertEquals("请先选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        // calendar: the first tap starts the range, the second ends it
        ViewGroup calendar = days.findViewById(R.id.appoint_calendar);
        tapDay(calendar, "10");
        // One tap sets just the start, so confirm still leaves the dialog open.
        days.findViewById(R.id.confirm).performClick();
        assertTrue(days.isShowing());
        tapDay(calendar, "12");
        days.findViewById(R.id.confirm).performClick();
        assertFalse(days.isShowing());

        // month pickers: the month tab clears the range until a picker changes
        water.findViewById(R.id.more).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        months.findViewById(R.id.tv_month).performClick();
        assertEquals(View.GONE, months.findViewById(R.id.linear_day).getVisibility());
        assertEquals(View.VISIBLE, months.findViewById(R.id.linear_month).getVisibility());
        months.findViewById(R.id.confirm).performClick();
        assertTrue(months.isShowing());
        DatePicker start = months.findViewById(R.id.datePickerStart);
        // Moves the start picker one month on and wraps December: month 11 becomes month 0 of the
        // next year. Day 1 always exists in any month.
        start.updateDate(start.getYear() + (start.getMonth() == 11 ? 1 : 0), (start.getMonth() + 1) % 12, 1);
        months.findViewById(R.id.confirm).performClick();
        assertFalse(months.isShowing());
    }
}
