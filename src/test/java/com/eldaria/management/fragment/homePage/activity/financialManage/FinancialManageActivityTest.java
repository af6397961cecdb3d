/*
 * Drives the financial management screens through the UI and checks what they show. The manager
 * logs in, opens 财务管理 from the home page, filters the project list to one project and opens its
 * details. openBinjiang then waits until every figure, list and chart has loaded, and both tests
 * start from that point. The static helpers read text, list row counts and chart Y values, so each
 * assertion compares one joined string or one list. The people, voucher, consume and refund panels
 * are switched by clicking their header rows. Period tabs inside a panel reload only that panel's
 * list and chart.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.FinanciaDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FinancialManageActivityTest extends TestSupport {

    public static String text(Object parent, int id) {
        // The parent may be an Activity or a View; any other type fails the View cast, and the id
        // must name a TextView. Visibility is ignored, so text inside a hidden panel is still
        // read.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    public static String texts(Object parent, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Joins with one space and no leading space, e.g. "滨江公寓" and "4台" give "滨江公寓 4台". An empty
        // first text leaves the builder empty, so the next value gets no separator.
        for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(text(parent, id));
        return sb.toString();
    }

    public static List<List<Float>> lines(LineChart chart) {
        List<List<Float>> lines = new ArrayList<>();
        // Gives one list per data set, in chart order, holding only the Y values. It needs chart
        // data to be present, so callers wait for loading first.
        for (Object set : chart.getData().getDataSets()) {
            List<Float> ys = new ArrayList<>();
            for (Object e : ((DataSet<?>) set).getValues()) ys.add(((Entry) e).getY());
            lines.add(ys);
        }
        return lines;
    }

    /** Period tab p (0 day .. 3 year) gives the last 7 days, 6 months, 4 quarters or 3 years, labelled so. */
    public static void assertPeriod(LineChart chart, int p) {
        String[] labels = {"\\d\\d-\\d\\d", "\\d{4}-\\d\\d", "\\d{4}-Q[1-4]", "\\d{4}"};
        // Point counts are indexed by tab: 7, 6, 4 and 3. A p outside 0..3 throws.
        for (List<Float> line : lines(chart)) assertEquals(new int[]{7, 6, 4, 3}[p], line.size());
        // Every x index of the first line must format to the tab's label pattern. For example, tab
        // 2 needs labels such as "2023-Q4".
        for (int x = 0; x < lines(chart).get(0).size(); x++)
            assertTrue(chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis()).matches(labels[p]));
    }

    public static boolean shown(Object parent, int... ids) {
        // True only when each named TextView has non-empty text. openBinjiang uses it to tell when
        // each header figure has arrived.
        for (int id : ids) if (text(parent, id).isEmpty()) return false;
        return true;
    }

    public static int rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // A list with no adapter yet counts as 0 rows, so polling can start before the list is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Finds 滨江公寓 by name in 财务管理 and opens it, with every figure loaded. */
    static FinanciaDetailsActivity openBinjiang() {
        FinancialManageActivity screen = openFromHome(logIn("13800000001", "123456"), "财务管理", FinancialManageActivity.class);
        // Waits for all three projects before typing the filter. The later wait then sees the name
        // filter, not the initial load, bring the list down to 1.
        idleUntil(() -> rows(screen, R.id.listView) == 3);
        ((EditText) screen.findViewById(R.id.name)).setText("滨江");
        idleUntil(() -> rows(screen, R.id.listView) == 1);
        ListView list = screen.findViewById(R.id.listView);
        list.performItemClick(row(list, 0), 0, 0);
        FinanciaDetailsActivity details = next(screen, FinanciaDetailsActivity.class);
        // Seven rows in both the voucher and consume lists match the default day tab, which covers
        // the last 7 days.
        idleUntil(() -> shown(details, R.id.project_place, R.id.total_num, R.id.total_balance, R.id.consume_total, R.id.start_apply_money)
                && rows(details, R.id.listVoucher) == 7 && rows(details, R.id.listConsume) == 7);
        return details;
    }

    @Test
    public void projectShowsPeopleRechargeConsumptionAndRefunds() {
        FinanciaDetailsActivity d = openBinjiang();
        assertEquals("滨江公寓 4台 4 950.00 114.00", texts(d, R.id.name, R.id.all_device_count, R.id.all_human_count, R.id.recharge_sum, R.id.consume_sum));
        assertEquals("2022-06-01 杭州市滨江区江南大道1200号", texts(d, R.id.project_createtime, R.id.project_place));
        // users: 周婷, 赵敏 (women), 郑浩 and the cancelled 吴强 (men); three of them have used a device
        assertEquals(View.VISIBLE, d.findViewById(R.id.people).getVisibility());
        assertEquals("4个 3个 2个 2个 1个 1个 0个", texts(d, R.id.total_num, R.id.use_total_num, R.id.man_total_num,
                R.id.woman_total_num, R.id.cancel_total_num, R.id.cancel_man_total_num, R.id.cancel_woman_total_num));

        d.findViewById(R.id.linear1).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.people).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.voucher).getVisibility());
        // 316.67 is 950.00 / 3 (the recharge sum over total_recharge), rounded to two places.
        assertEquals("921.00 3 1 316.67 ￥350.00 ￥40.00", texts(d, R.id.total_balance, R.id.total_recharge,
                R.id.recharge_num, R.id.recharge_avg, R.id.total_amount_real, R.id.total_presented_money));
        String voucher = screenText(d.findViewById(R.id.voucher));
        assertTrue(voucher, voucher.contains("充值人数\n3\n初次充值人数\n1\n"));
        LineChart voucherChart = d.findViewById(R.id.voucher).findViewById(R.id.barChart);
        // The first series sums to 100+20+200+30 = 350, matching ￥350.00. The second sums to 10+30
        // = 40, matching ￥40.00.
        assertEquals("[[0.0, 100.0, 0.0, 20.0, 0.0, 200.0, 30.0], [0.0, 10.0, 0.0, 0.0, 0.0, 30.0, 0.0]]", lines(voucherChart).toString());
        assertPeriod(voucherChart, 0);

        d.findViewById(R.id.linear2).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.consume).getVisibility());
        // The use counts add up: 1 man at 6.0 plus 2 women at 5.5 gives 6 + 11 = 17 uses. The
        // amounts also add: ￥18.00 + ￥30.00 = ￥48.00.
        assertEquals("114.00 17 1 6.0 2 5.5 ￥18.00 ￥30.00 ￥48.00", texts(d, R.id.consume_total, R.id.use_total, R.id.man_use_num,
                R.id.man_use_num_avg, R.id.woman_use_num, R.id.woman_use_num_avg, R.id.man_consume_total, R.id.woman_consume_total, R.id.consume_total1));
        String consume = screenText(d.findViewById(R.id.consume));
        assertTrue(consume, consume.contains("男性使用人数\n1\n男性人均次数\n6.0\n女性使用人数\n2\n"));
        LineChart consumeChart = d.findViewById(R.id.consume).findViewById(R.id.barChart);
        // The first series sums to 9+9 = 18, the men's ￥18.00. The second sums to 3+12+3+6+6 = 30,
        // the women's ￥30.00.
        assertEquals("[[0.0, 0.0, 0.0, 9.0, 0.0, 9.0, 0.0], [3.0, 12.0, 0.0, 0.0, 3.0, 6.0, 6.0]]", lines(consumeChart).toString());

        d.findViewById(R.id.linear4).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.refund).getVisibility());
        // Total refund ￥65.00 is the ￥45.00 start amount plus the ￥20.00 end amount.
        assertEquals("￥45.00 ￥20.00 ￥65.00", texts(d, R.id.start_apply_money, R.id.end_apply_money, R.id.total_money));
    }

    @Test
    public void periodTabsRedrawTheirOwnPanel() {
        FinanciaDetailsActivity d = openBinjiang();
        View voucher = d.findViewById(R.id.voucher), consume = d.findViewById(R.id.consume);
        int[] tabs = {R.id.day, R.id.month, R.id.quarter, R.id.year};
        // Visits month, quarter and year, then returns to day. Each click changes the selection,
        // and the panel ends on its default tab.
        for (int p : new int[]{1, 2, 3, 0}) {
            voucher.findViewById(tabs[p]).performClick();
            int points = new int[]{7, 6, 4, 3}[p];
            // The voucher list's row count equals the chart's point count, so it signals that the
            // new period has loaded.
            idleUntil(() -> rows(d, R.id.listVoucher) == points);
            assertPeriod(voucher.findViewById(R.id.barChart), p);
            // Only the selected tab's text is white; the other three use color_3.
            for (int t = 0; t < 4; t++)
                assertEquals(d.getColor(t == p ? R.color.white : R.color.color_3), ((TextView) voucher.findViewById(tabs[t])).getCurrentTextColor());
        }
        consume.findViewById(R.id.year).performClick();
        idleUntil(() -> rows(d, R.id.listConsume) == 3);
        assertPeriod(consume.findViewById(R.id.barChart), 3);
        // The voucher chart stays on days after the consume panel switches to years, so each panel
        // keeps its own period. The consume day tab is deselected accordingly.
        assertPeriod(voucher.findViewById(R.id.barChart), 0);
        assertEquals(d.getColor(R.color.color_3), ((TextView) consume.findViewById(R.id.day)).getCurrentTextColor());
    }
}
