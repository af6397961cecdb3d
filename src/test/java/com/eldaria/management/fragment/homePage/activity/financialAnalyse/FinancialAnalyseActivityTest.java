/*
 * Drives the financial-analysis screens as a user does, against the running back end. It covers
 * the project list with search and compare mode, a project's analysis page and its three entries,
 * the recharge and consumption screen with period tabs, pie chart and legend, the yearly report
 * with its spinner and year arrows, and the comparison line charts. openList, openBinjiang and
 * openReport build on one another, each opening the next screen and waiting for its reply.
 * report() asks the server directly, so the report screen can be compared with the server's own
 * figures.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse;

import static com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.utils.SharedPreferencesBean;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.AnalyseActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.AnalyseDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.ContrastActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.ContrastDetailsActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.RechargeActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinancialAnalyseActivityTest extends TestSupport {

    /**
     * Waits for the three project rows the back end returns, so callers can use positions 0 to 2
     * at once.
     */
    static FinancialAnalyseActivity openList() {
        FinancialAnalyseActivity screen = openFromHome(logIn("13800000001", "123456"), "财务分析", FinancialAnalyseActivity.class);
        idleUntil(() -> rows(screen, R.id.listView) == 3);
        return screen;
    }

    /**
     * Clicks the row's ll_all area, which in compare mode toggles that row's check; row() first
     * scrolls the position into view.
     */
    static void check(FinancialAnalyseActivity screen, int position) {
        row(screen.findViewById(R.id.listView), position).findViewById(R.id.ll_all).performClick();
    }

    /** Opens 滨江公寓's analysis page from the list, its figures loaded. */
    static AnalyseDetailsActivity openBinjiang() {
        FinancialAnalyseActivity screen = openList();
        ListView list = screen.findViewById(R.id.listView);
        // An item click on the list, not on ll_all, opens the analysis page; row 1 is the project
        // with id 2.
        list.performItemClick(row(list, 1), 1, 1);
        AnalyseDetailsActivity details = next(screen, AnalyseDetailsActivity.class);
        // Waiting for project_place to show means the project's details have loaded.
        idleUntil(() -> shown(details, R.id.project_place));
        return details;
    }

    static AnalyseActivity openReport() {
        AnalyseDetailsActivity details = openBinjiang();
        details.findViewById(R.id.analyse).performClick();
        AnalyseActivity report = next(details, AnalyseActivity.class);
        awaitReply();
        return report;
    }

    /**
     * Waits until the latest dialog closes, the screen's sign that a request has ended either way;
     * a dialog must already have been shown.
     */
    static void awaitReply() {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String figures(Activity report) {
        // The six report figures in the order report() formats them, so the two strings compare
        // directly.
        return texts(report, R.id.recharge, R.id.consume, R.id.balance, R.id.perCapitaRecharge, R.id.perCapitaConsume, R.id.perCapitaUsedTimes);
    }

    /** 滨江公寓's report as the back end gives it, asked directly with the app's token. */
    static String report(int year, String type) throws IOException {
        // Project 2 is the one openBinjiang opens; type is the period label as the spinner shows
        // it.
        HttpUrl url = HttpUrl.get(Constants.projectReport + "?project_id=2&year=" + year + "&type=" + type);
        // Sends the token stored at login, so the server answers for the same user as the screen.
        Request request = new Request.Builder().url(url).header("token", SharedPreferencesBean.getLoginBean().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject d = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            // Only the two per-capita amounts get 元 appended, matching what the report screen
            // shows for them.
            return String.format("%s %s %s %s元 %s元 %s", d.get("recharge").getAsString(), d.get("consume").getAsString(), d.get("balance").getAsString(),
                    d.get("perCapitaRecharge").getAsString(), d.get("perCapitaConsume").getAsString(), d.get("perCapitaUsedTimes").getAsString());
        }
    }

    /**
     * Builds each row with getView(i, null, list) rather than reading laid-out children, so rows
     * off screen are included; one line per row.
     */
    static String table(Activity screen, int listId, int... ids) {
        ListView list = screen.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(texts(list.getAdapter().getView(i, null, list), ids)).append('\n');
        return sb.toString();
    }

    @Test
    public void listShowsPerCapitaFiguresAndOpensTheFoundProject() {
        FinancialAnalyseActivity screen = openList();
        ((EditText) screen.findViewById(R.id.name)).setText("城东");
        // Typing a name narrows the three rows to one; waiting on the count covers a filter that
        // is applied later.
        idleUntil(() -> rows(screen, R.id.listView) == 1);
        ListView list = screen.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.check).getVisibility());
        assertEquals("城东学院宿舍 4台 ￥27.13 8.0次", texts(row, R.id.text, R.id.person_number, R.id.consume_per_capita, R.id.usedtimes_per_capita));
        list.performItemClick(row, 0, 0);
        AnalyseDetailsActivity details = next(screen, AnalyseDetailsActivity.class);
        idleUntil(() -> shown(details, R.id.project_place));
        assertEquals("城东学院宿舍 杭州市上城区秋涛路56号", texts(details, R.id.name, R.id.project_place));
    }

    @Test
    public void compareTakesTwoOrThreeProjects() {
        FinancialAnalyseActivity screen = openList();
        View submit = screen.findViewById(R.id.submit);
        assertEquals(View.GONE, submit.getVisibility());
        screen.findViewById(R.id.comparison).performClick();
        assertEquals(View.VISIBLE, submit.getVisibility());
        check(screen, 0);
        check(screen, 1);
        check(screen, 1); // a second tap takes the check off
        // Only row 0 is checked, one below the minimum of two, so submit shows a toast and starts
        // nothing.
        submit.performClick();
        assertEquals("最少选择两个项目对比", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        check(screen, 1);
        check(screen, 2);
        // Rows 0, 1 and 2 are checked, the maximum, so submit starts the comparison with all three
        // in the list extra.
        submit.performClick();
        assertEquals(3, ((List<?>) shadowOf(screen).getNextStartedActivity().getSerializableExtra("list")).size());

        // the stand-in has three projects: a reply with a fourth lets a user check four
        AmountBean fourth = new AmountBean();
        fourth.setProject_type_device_count(new ArrayList<>());
        // Copies the shown list and adds the fourth entry, as a reply with four projects would
        // give.
        List<AmountBean> four = new ArrayList<>(screen.getList());
        four.add(fourth);
        // Feeding the list straight into the screen keeps the three checks, so checking row 3
        // makes four, one over the limit.
        screen.getProjectsDetail(four);
        check(screen, 3);
        submit.performClick();
        assertEquals("不能超过3个项目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.comparison).performClick(); // leaving compare mode
        assertEquals(View.GONE, submit.getVisibility());
    }

    @Test
    public void analysisPageShowsTheProjectAndOpensItsThreeEntries() {
        AnalyseDetailsActivity details = openBinjiang();
        assertEquals("滨江公寓 4台 ￥38.00 5.7次 2022-06-01 杭州市滨江区江南大道1200号", texts(details, R.id.name, R.id.all_device_count,
                R.id.consume_per_capita, R.id.usedtimes_per_capita, R.id.project_createtime, R.id.project_place));
        RecyclerView types = details.findViewById(R.id.recyclerView);
        assertEquals(7, types.getAdapter().getItemCount()); // its 洗衣机 and 充电桩, and the other kinds at 0
        assertEquals("2", text(types.getChildAt(0), R.id.device_count));
        int[] entries = {R.id.recharge, R.id.consume, R.id.analyse};
        for (int i = 0; i < 3; i++) {
            details.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            Intent intent = shadowOf(details).getNextStartedActivity();
            assertEquals(i < 2 ? RechargeActivity.class.getName() : AnalyseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("2", ((AmountBean) intent.getSerializableExtra("bean")).getProject_id());
            // recharge and consume send type 1 and 2; analyse sends no type, read back as the
            // default 0. Each passes the project as bean.
            assertEquals(i < 2 ? i + 1 : 0, intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void perCapitaRechargeAndConsumptionFollowThePeriodTabs() {
        AnalyseDetailsActivity details = openBinjiang();
        details.findViewById(R.id.recharge).performClick();
        RechargeActivity recharge = next(details, RechargeActivity.class);
        // all is filled by the reply for the first period, so it marks the screen as loaded.
        idleUntil(() -> shown(recharge, R.id.all));
        assertEquals("人均充值 1次 次数", texts(recharge, R.id.titleName, R.id.all, R.id.perConsume));
        assertEquals("洗衣机 100.0 1.0\n", table(recharge, R.id.listView, R.id.device_type_text, R.id.percentage, R.id.perConsume));
        int[] tabs = {R.id.month, R.id.quarter, R.id.year};
        String[] totals = {"5次", "6次", "9次"};
        String[] tables = {"洗衣机 60.0 3.0\n充电桩 40.0 2.0\n", "洗衣机 50.0 3.0\n充电桩 50.0 1.5\n", "洗衣机 55.6 5.0\n充电桩 44.4 2.0\n"};
        for (int i = 0; i < 3; i++) {
            recharge.findViewById(tabs[i]).performClick();
            // Copied into a local because a lambda can capture only effectively final variables,
            // and the loop index is not one.
            String total = totals[i];
            // The total changes with each period's reply, so the table is read only once it
            // matches.
            idleUntil(() -> text(recharge, R.id.all).equals(total));
            assertEquals(tables[i], table(recharge, R.id.listView, R.id.device_type_text, R.id.percentage, R.id.perConsume));
        }
        // slice i, its legend row and its swatch's colour
        DataSet<?> slices = (DataSet<?>) ((PieChart) recharge.findViewById(R.id.pie_chart)).getData().getDataSets().get(0);
        // After the year tab the legend lists each type with its share to one decimal.
        assertEquals("洗衣机(55.6%)\n充电桩(44.4%)\n", table(recharge, R.id.listColor, R.id.text));
        ListView legend = recharge.findViewById(R.id.listColor);
        for (int i = 0; i < 2; i++) {
            // Slice values are those shares, and each legend swatch must carry the pie's colour at
            // the same index so legend and pie stay paired.
            assertEquals(new float[]{55.6f, 44.4f}[i], ((Entry) slices.getValues().get(i)).getY(), 0.001);
            View swatch = legend.getAdapter().getView(i, null, legend).findViewById(R.id.color);
            assertEquals((int) slices.getColors().get(i), ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor());
        }

        // next() takes the intent from the details screen, so the consumption view opens while the
        // recharge one is still started.
        details.findViewById(R.id.consume).performClick();
        RechargeActivity consume = next(details, RechargeActivity.class);
        idleUntil(() -> shown(consume, R.id.all));
        assertEquals("人均消费 ￥6.00 金额（元）", texts(consume, R.id.titleName, R.id.all, R.id.perConsume));
        assertEquals("洗衣机 100.0 6.00\n", table(consume, R.id.listView, R.id.device_type_text, R.id.percentage, R.id.perConsume));
    }

    @Test
    public void reportFollowsTheYearAndThePeriod() throws IOException {
        AnalyseActivity screen = openReport();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "年 年", texts(screen, R.id.yearTv, R.id.spinner));
        // Comparing with the server's own answer keeps year-dependent figures out of the test.
        assertEquals(report(year, "年"), figures(screen));
        // Position 1 in the spinner's popup is the first half of the year; choosing it sends a new
        // request.
        pick(screen.findViewById(R.id.spinner), 1);
        awaitReply();
        assertEquals("上半年", text(screen, R.id.spinner));
        assertEquals(report(year, "上半年"), figures(screen));
        screen.findViewById(R.id.arrows_left).performClick();
        awaitReply();
        assertEquals((year - 1) + "年", text(screen, R.id.yearTv));
        assertEquals(report(year - 1, "上半年"), figures(screen));
    }

    @Test
    public void failedReportRequestClosesTheLoadingDialog() {
        AnalyseActivity screen = openReport();
        // Deleting the stored login leaves the next request without its token.
        SharedPreferencesUtils.remove(screen, Constants.LOGIN); // the login has expired
        pick(screen.findViewById(R.id.spinner), 1);
        // Checked straight after the pick, before the looper has delivered the failure.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path must close the dialog too; awaitReply elsewhere relies on that.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void periodWithoutRecordsEmptiesTheChartAndLists() {
        AnalyseDetailsActivity details = openBinjiang();
        // An empty period as the server sends it: a zero count, a zero amount and no rows.
        RechargeBean none = new Gson().fromJson("{\"totalCount\":\"0\",\"projectConsume\":\"0.00\",\"list\":[]}", RechargeBean.class);
        for (int entry : new int[]{R.id.recharge, R.id.consume}) {
            details.findViewById(entry).performClick();
            RechargeActivity screen = next(details, RechargeActivity.class);
            idleUntil(() -> shown(screen, R.id.all));
            // Handing the empty bean to the screen's own handler after real data tests the
            // clearing path, not a first draw.
            if (entry == R.id.recharge) screen.perCapitaRecharge(none);
            else screen.perCapitaConsume(none);
            assertNull(((PieChart) screen.findViewById(R.id.pie_chart)).getData());
            // Summing both row counts checks the type list and the legend in one assertion.
            assertEquals(0, rows(screen, R.id.listView) + rows(screen, R.id.listColor));
        }
    }

    @Test
    public void yearArrowsStopAtThisYearAndFourYearsBack() {
        AnalyseActivity screen = openReport();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int toasts = ShadowToast.shownToastCount();
        // At the current year the right arrow only shows a toast and leaves the year as it is.
        screen.findViewById(R.id.arrows_right).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("已到最后", ShadowToast.getTextOfLatestToast());
        assertEquals(year + "年", text(screen, R.id.yearTv));
        for (int i = 1; i <= 4; i++) {
            screen.findViewById(R.id.arrows_left).performClick();
            awaitReply();
            assertEquals((year - i) + "年", text(screen, R.id.yearTv));
        }
        // A fifth step back is refused with a second toast; the year stays four back.
        screen.findViewById(R.id.arrows_left).performClick();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals((year - 4) + "年", text(screen, R.id.yearTv));
        screen.findViewById(R.id.arrows_right).performClick();
        awaitReply();
        assertEquals((year - 3) + "年", text(screen, R.id.yearTv));
    }

    @Test
    public void comparisonDrawsOneLinePerProjectForEachPeriod() {
        FinancialAnalyseActivity screen = openList();
        screen.findViewById(R.id.comparison).performClick();
        check(screen, 0);
        check(screen, 1);
        screen.findViewById(R.id.submit).performClick();
        ContrastActivity contrast = next(screen, ContrastActivity.class);
        assertEquals("阳光花园\n滨江公寓\n", screenText(contrast.findViewById(R.id.listView)));
        int[] entries = {R.id.recharge, R.id.consume, R.id.degree};
        String[] titles = {"平均充值", "平均消费", "人均使用次数"};
        // The second project's seven daily values for recharge, consumption and use count, drawn
        // as the chart's second line.
        String[] binjiangByDay = {"[0.0, 100.0, 0.0, 20.0, 0.0, 200.0, 30.0]", "[3.0, 12.0, 0.0, 9.0, 3.0, 7.5, 6.0]", "[1.0, 1.0, 0.0, 1.0, 1.0, 1.0, 1.0]"};
        int[] tabs = {R.id.bt_day, R.id.bt_month, R.id.bt_quarter, R.id.bt_year};
        for (int m = 0; m < 3; m++) {
            contrast.findViewById(entries[m]).performClick();
            ContrastDetailsActivity details = next(contrast, ContrastDetailsActivity.class);
            LineChart chart = details.findViewById(R.id.bar);
            idleUntil(() -> chart.getData() != null);
            assertEquals(titles[m], text(details, R.id.titleName));
            assertEquals("阳光花园\n滨江公寓\n", screenText(details.findViewById(R.id.linear_layout)));
            assertEquals(2, lines(chart).size());
            assertEquals(binjiangByDay[m], lines(chart).get(1).toString());
            // Month, quarter and year come first and day last, so the day tab is also tested after
            // another period has replaced it.
            for (int p : new int[]{1, 2, 3, 0}) {
                details.findViewById(tabs[p]).performClick();
                // Points per period, indexed by tab: 7 for day, 6 for month, 4 for quarter, 3 for
                // year.
                int points = new int[]{7, 6, 4, 3}[p];
                // The chart is redrawn after each reply, so the wait is on the first line's point
                // count before assertPeriod runs.
                idleUntil(() -> lines(chart).get(0).size() == points);
                assertPeriod(chart, p);
            }
        }
    }
}
