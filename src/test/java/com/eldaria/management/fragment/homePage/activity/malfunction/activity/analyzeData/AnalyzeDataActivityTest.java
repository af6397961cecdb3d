/*
 * Checks the symptom analysis screen reached from the 阳光花园 details. The first test reads the top
 * three symptoms with their shares and progress bars. It also reads the seven-point daily chart,
 * with one line per symptom. The second test calls the chart builders directly with an empty first
 * series. It confirms that the empty series is dropped and the other two keep their order, both on
 * the screen's chart and on a fresh LineChart.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData;

import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.openProject;
import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.MalfunctionDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

public class AnalyzeDataActivityTest extends TestSupport {
    @Test
    public void showsTopSymptomsAndTheirWeek() {
        MalfunctionDetailsActivity details = openProject("阳光");
        details.findViewById(R.id.analyze).performClick();
        AnalyzeDataActivity analyze = next(details, AnalyzeDataActivity.class);
        View root = analyze.getWindow().getDecorView();
        // An empty sum means the reply has not arrived yet, since text returns "" until the view
        // has text.
        idleUntil(() -> !text(root, R.id.symptom_sum).isEmpty());
        assertEquals("（5条）", text(root, R.id.symptom_sum));
        // Shares are counts over the 5 reports: 2/5 gives 40.0%, and 1/5 gives 20.0% for each of
        // the other two.
        assertEquals("不出热水40.0%无法启动20.0%扫码失败20.0%",
                text(root, R.id.symptom_name) + text(root, R.id.symptom_ratio) + text(root, R.id.symptom_name1)
                        + text(root, R.id.symptom_ratio1) + text(root, R.id.symptom_name2) + text(root, R.id.symptom_ratio2));
        assertEquals(40, ((ProgressBar) analyze.findViewById(R.id.symptom_ratioProgress)).getProgress());
        assertEquals(20, ((ProgressBar) analyze.findViewById(R.id.symptom_ratioProgress2)).getProgress());
        assertEquals("不出热水", text(root, R.id.name));

        LineData data = ((LineChart) analyze.findViewById(R.id.mBarChartf)).getData();
        assertEquals(3, data.getDataSetCount());
        // Each series' seven daily values must add up to its symptom count, so 40% of 5 is 2 and
        // 20% of 5 is 1.
        int[] counts = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            float sum = 0;
            for (Entry e : ((LineDataSet) data.getDataSetByIndex(i)).getValues()) sum += e.getY();
            assertEquals(7, ((LineDataSet) data.getDataSetByIndex(i)).getValues().size());
            assertEquals(counts[i], sum, 0);
        }
        // The seventh point of the first series carries today's ISO date as its data, so the week
        // ends today.
        assertEquals(LocalDate.now().toString(), ((LineDataSet) data.getDataSetByIndex(0)).getValues().get(6).getData());
    }

    @Test
    public void emptyFirstSeriesLeavesTheOtherTwoOnTheChart() {
        MalfunctionDetailsActivity details = openProject("阳光");
        details.findViewById(R.id.analyze).performClick();
        AnalyzeDataActivity analyze = next(details, AnalyzeDataActivity.class);
        LineChart chart = analyze.findViewById(R.id.mBarChartf);
        // Waits for the screen's own chart load to finish before rebuilding the chart directly.
        idleUntil(() -> chart.getData() != null);
        ArrayList<Entry> second = new ArrayList<>(Arrays.asList(new Entry(0, 2))), third = new ArrayList<>(Arrays.asList(new Entry(0, 3)));
        analyze.barChart("", new ArrayList<>(), second, third);
        // A new chart with no attributes checks barChartGet on a chart that is not part of the
        // screen.
        LineChart given = new LineChart(analyze, null);
        analyze.barChartGet(given, "", new ArrayList<>(), second, third);
        for (LineData data : new LineData[]{chart.getData(), given.getData()}) {
            // Two sets remain, and the second and third lists move to indices 0 and 1.
            assertEquals(2, data.getDataSetCount());
            assertEquals(2, ((LineDataSet) data.getDataSetByIndex(0)).getValues().get(0).getY(), 0);
            assertEquals(3, ((LineDataSet) data.getDataSetByIndex(1)).getValues().get(0).getY(), 0);
        }
    }
}
