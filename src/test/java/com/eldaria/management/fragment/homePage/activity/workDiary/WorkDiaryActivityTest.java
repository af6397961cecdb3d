/*
 * Tests the work diary: an entry is written and sent, an empty one is refused, and the own-entries
 * list is filtered by week, month and the period spinner. Helpers read every list row as the
 * adapter draws it, simulate a slow drag on the last row, open the diary from home, submit an
 * entry, and wait for a non-empty list. The last test switches periods while dragging the list and
 * expects it to stay whole, with 更多 leaving no rows.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.WorkDiaryListActivity;
import com.eldaria.management.main.MainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WorkDiaryActivityTest extends TestSupport {

    /** Every row of the list as its adapter draws it. */
    public static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Rows are drawn with getView(i, null, list), so off-screen rows are included; their texts
        // are appended with nothing between them.
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(screenText(list.getAdapter().getView(i, null, list)));
        return sb.toString();
    }

    /** A finger dragging the list's last row upwards, holding still, then lifting (no fling). */
    public static void drag(ListView list) {
        long t = SystemClock.uptimeMillis();
        // The last laid-out child is used, so the list must have at least one row on screen.
        View last = list.getChildAt(list.getChildCount() - 1);
        // y is the vertical middle of that row.
        int y = (last.getTop() + last.getBottom()) / 2;
        // Each step is {ms after down, action, y}: the finger rises 250 px in 20 ms, then holds
        // still until 500 ms before lifting, so the speed at lift is near zero and no fling
        // starts.
        int[][] moves = {{0, MotionEvent.ACTION_DOWN, y}, {10, MotionEvent.ACTION_MOVE, y - 100}, {20, MotionEvent.ACTION_MOVE, y - 250},
                {500, MotionEvent.ACTION_MOVE, y - 250}, {510, MotionEvent.ACTION_UP, y - 250}};
        // Every event shares downTime t and sits at x 100 with meta state 0.
        for (int[] m : moves) list.dispatchTouchEvent(MotionEvent.obtain(t, t + m[0], m[1], 100, m[2], 0));
    }

    static WorkDiaryActivity diary(MainActivity main) {
        return openFromHome(main, "工作日志", WorkDiaryActivity.class);
    }

    static void write(MainActivity main, String entry) {
        WorkDiaryActivity diary = diary(main);
        ((EditText) diary.findViewById(R.id.content)).setText(entry);
        diary.findViewById(R.id.submit).performClick();
        idleUntil(diary::isFinishing);
    }

    static String shown(ListView list) {
        // Waits for at least one row, since each period is loaded anew.
        idleUntil(() -> list.getAdapter().getCount() > 0);
        return rows(list);
    }

    @Test
    public void writtenEntryIsSentAndScreenCloses() {
        WorkDiaryActivity diary = diary(logIn("13722223333", "123456"));
        assertEquals(LocalDate.now().toString(), ((TextView) diary.findViewById(R.id.time)).getText().toString());
        ((EditText) diary.findViewById(R.id.content)).setText("核对赵敏的巡检记录");
        diary.findViewById(R.id.submit).performClick();
        idleUntil(diary::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyEntryIsRefused() {
        WorkDiaryActivity diary = diary(logIn("13800000001", "123456"));
        diary.findViewById(R.id.submit).performClick();
        idleUntil(() -> true);
        assertEquals("请填写今日工作总结", ShadowToast.getTextOfLatestToast());
        assertFalse(diary.isFinishing());
    }

    static ListView myEntries(MainActivity main) {
        WorkDiaryActivity diary = diary(main);
        diary.findViewById(R.id.text).performClick();
        WorkDiaryListActivity screen = next(diary, WorkDiaryListActivity.class);
        // The own-entries screen must hide the linear_manage view.
        assertEquals(View.GONE, screen.findViewById(R.id.linear_manage).getVisibility());
        return screen.findViewById(R.id.listView);
    }

    @Test
    public void myEntriesByWeekMonthAndSpinner() {
        MainActivity main = logIn("13911112222", "123456");
        write(main, "李工今日新写的日志");
        ListView list = myEntries(main);
        View screen = list.getRootView();
        String week = shown(list);
        // (?s) lets . cross newlines; the first row must be today's date with an hh:mm time, then
        // the entry just written.
        assertTrue(week, week.matches("(?s)" + LocalDate.now() + " \\d\\d:\\d\\d\n李工今日新写的日志\n.*"));
        // The week view must hold the two recent entries but not the older one that the month view
        // adds below.
        assertTrue(week, week.contains("更换2栋洗衣机电源板") && week.contains("检查1栋热水表接口") && !week.contains("清洗吹风机滤网"));
        screen.findViewById(R.id.linear1).performClick();
        String month = shown(list);
        assertTrue(month, month.contains("清洗吹风机滤网") && !month.contains("配合供应商升级设备固件"));
        pick(screen.findViewById(R.id.spinner), "近两个月");
        String twoMonths = shown(list);
        assertTrue(twoMonths, twoMonths.contains("配合供应商升级设备固件") && !twoMonths.contains("盘点备用零件库存"));
        pick(screen.findViewById(R.id.spinner), "近三个月");
        assertTrue(shown(list).contains("盘点备用零件库存"));
    }

    /** The list is emptied on every switch; scrolling it before the reply (or after 更多) must not break it. */
    @Test
    public void switchingPeriodsWhileScrollingKeepsListWhole() {
        ListView list = myEntries(logIn("13911112222", "123456"));
        View screen = list.getRootView();
        shown(list);
        pick(screen.findViewById(R.id.spinner), "近三个月");
        // Three months must yield at least 5 rows before the linear view is clicked and the drag
        // starts.
        idleUntil(() -> list.getAdapter().getCount() >= 5);
        screen.findViewById(R.id.linear).performClick();
        drag(list);
        assertFalse(shown(list).contains("清洗吹风机滤网"));
        pick(screen.findViewById(R.id.spinner), "近三个月");
        idleUntil(() -> list.getAdapter().getCount() >= 5);
        pick(screen.findViewById(R.id.spinner), "更多");
        drag(list);
        idleUntil(() -> true);
        // After 更多 and a drag, the list must lay out no rows.
        assertEquals(0, list.getChildCount());
    }
}
