/*
 * Checks the project summary screen: the two-series line chart, the user count, the device-type
 * pie with its legend list, and the project cards. It then clicks the four period tabs, each of
 * which reloads the chart and recolours the tabs. Static helpers read one view's text from every
 * row of a ListView through its adapter, count the chart's points, and ask the x-axis formatter
 * for a label; rows is also imported by other tests. Every check waits with idleUntil because the
 * figures load asynchronously.
 */
package com.eldaria.management.fragment.homePage.activity.project;

import static com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProjectActivityTest extends TestSupport {

    /** The text of view id in each row of a list. */
    public static List<String> rows(ListView list, int id) {
        // Each row is built with getView(i, null, list), so rows not yet laid out on screen are
        // read too; the given id must be a TextView in every row or the cast throws.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        return texts;
    }

    static LineChart chart(ProjectActivity screen) {
        return screen.findViewById(R.id.mBarChartf);
    }

    static int points(ProjectActivity screen) {
        // Only data set 0 is counted; the period checks treat its size as the number of x
        // positions.
        return ((LineDataSet) chart(screen).getData().getDataSetByIndex(0)).getValues().size();
    }

    static String label(ProjectActivity screen, float x) {
        // Returns the text the axis would draw at x; on the day tab, x 6 is the last of 7 points.
        return chart(screen).getXAxis().getValueFormatter().getFormattedValue(x, chart(screen).getXAxis());
    }

    @Test
    public void summaryShowsChartCountsPieAndProjectCards() {
        ProjectActivity screen = openFromHome(logIn("13800000001", "123456"), "项目汇总", ProjectActivity.class);
        ListView cards = screen.findViewById(R.id.listView);
        ListView legend = screen.findViewById(R.id.listColor);
        // The chart, both lists and the user count come from separate loads, so all four must be
        // filled before anything is read.
        idleUntil(() -> chart(screen).getData() != null && cards.getAdapter() != null && legend.getAdapter() != null
                && text(screen, R.id.user_count).length() > 0);

        // day tab: recharge and consumption over the last 7 days, labelled MM-dd
        assertEquals(2, chart(screen).getData().getDataSetCount());
        assertEquals(7, points(screen));
        // substring(5) drops the year and its hyphen from an ISO yyyy-MM-dd date, leaving MM-dd.
        assertEquals(LocalDate.now().toString().substring(5), label(screen, 6));
        assertEquals("11", text(screen, R.id.user_count));

        // one pie slice and one legend row per device type; the total counts every device
        List<String> types = rows(legend, R.id.tv2);
        PieChart pie = screen.findViewById(R.id.pie_chart);
        assertEquals(pie.getData().getDataSetByIndex(0).getValues().size(), types.size());
        int devices = 0;
        for (String row : types) {
            // A legend row must read name-percent%-count台; the regex then pulls out the count, so
            // the total label has to equal the sum of the per-type counts.
            assertTrue(row, row.matches(".+-[\\d.]+%-\\d+台"));
            devices += Integer.parseInt(row.replaceAll(".*-(\\d+)台", "$1"));
        }
        assertEquals("（" + devices + "台）", text(screen, R.id.all_device_count));

        assertEquals("阳光花园", rows(cards, R.id.tv2).get(0));
        assertEquals(3, cards.getAdapter().getCount());
        View card = cards.getAdapter().getView(0, null, cards);
        assertTrue(((RecyclerView) card.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void periodTabsReloadTheChartAndHighlightThemselves() {
        ProjectActivity screen = openFromHome(logIn("13800000001", "123456"), "项目汇总", ProjectActivity.class);
        idleUntil(() -> chart(screen).getData() != null);
        LocalDate today = LocalDate.now();
        int[] tabs = {R.id.month, R.id.quarter, R.id.year, R.id.day};
        // Expected point counts by index with tabs and last: 6 on month, 4 on quarter, 3 on year,
        // 7 on day.
        int[] points = {6, 4, 3, 7};
        // The quarter uses integer division, (month + 2) / 3: months 1 to 3 give Q1, 4 to 6 give
        // Q2, and 12 gives Q4.
        String[] last = {today.toString().substring(0, 7), today.getYear() + "-Q" + ((today.getMonthValue() + 2) / 3),
                "" + today.getYear(), today.toString().substring(5)};
        int white = screen.getResources().getColor(R.color.white);
        for (int t = 0; t < tabs.length; t++) {
            screen.findViewById(tabs[t]).performClick();
            // n is copied into an effectively final local so the lambda below can capture it.
            int n = points[t];
            idleUntil(() -> points(screen) == n);
            assertEquals(last[t], label(screen, n - 1));
            // Only the tab just clicked may have white text; every other tab must not.
            for (int other : tabs)
                assertEquals(other == tabs[t], ((TextView) screen.findViewById(other)).getCurrentTextColor() == white);
        }
    }
}
