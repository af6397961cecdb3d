/*
 * Drives the diary-management screen as a user would. staff() logs in and opens the screen from
 * the home grid, choose() picks a project in the popup, and shown() waits for a row count before
 * reading the rows. The tests cover paging by dragging, filtering by a project and back to all,
 * and opening a person's diary list once the head image has replaced the placeholder.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage;

import static com.eldaria.management.fragment.homePage.activity.workDiary.WorkDiaryActivityTest.drag;
import static com.eldaria.management.fragment.homePage.activity.workDiary.WorkDiaryActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.WorkDiaryListActivity;
import com.eldaria.management.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DiaryManageActivityTest extends TestSupport {

    static DiaryManageActivity staff() {
        MainActivity main = logIn("13800000001", "123456");
        return openFromHome(main, "日志管理", DiaryManageActivity.class);
    }

    /** Opens the project popup and taps the row of that name. */
    static void choose(DiaryManageActivity screen, String project) {
        // The popup lists the projects that have come when it is tapped.
        idleUntil(() -> !screen.getProjectlist().isEmpty());
        // The tap opens the project popup; its list is then taken from the latest popup window the
        // application showed.
        screen.findViewById(R.id.text).performClick();
        ListView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        for (int i = 0; i < popup.getAdapter().getCount(); i++)
            if (project.equals(popup.getAdapter().getItem(i))) {
                popup.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no project " + project);
    }

    /**
     * Waiting on the adapter count first means a page reply has been applied before the rows are
     * read.
     */
    static String shown(ListView list, int count) {
        idleUntil(() -> list.getAdapter().getCount() == count);
        return rows(list);
    }

    @Test
    public void staffListPagesFiltersAndOpensAPerson() {
        DiaryManageActivity screen = staff();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals("王经理\n13800000001\n李工\n13911112222\n", shown(list, 2));
        drag(list);
        assertTrue(shown(list, 3).endsWith("赵敏\n13722223333\n"));
        choose(screen, "滨江公寓");
        assertEquals("赵敏\n13722223333\n", shown(list, 1));
        // The adapter can change before the list lays out its children; waiting for one child
        // makes getChildAt(0) the filtered row.
        idleUntil(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        WorkDiaryListActivity person = next(screen, WorkDiaryListActivity.class);
        ImageView head = person.findViewById(R.id.headimg);
        Drawable placeholder = person.getDrawable(R.mipmap.ic_head);
        ListView entries = person.findViewById(R.id.listView);
        // Drawables from the same resource share a ConstantState, so a different state means a
        // loaded image has replaced the placeholder.
        idleUntil(() -> entries.getAdapter().getCount() > 0 && head.getDrawable() != null
                && head.getDrawable().getConstantState() != placeholder.getConstantState());
        String shown = screenText(person);
        assertTrue(shown, shown.contains("赵敏\n13722223333\n") && rows(entries).contains("处理女生宿舍饮水机漏水"));
    }

    @Test
    public void allAfterAProjectListsEveryoneAndPagesOnToTheEnd() {
        DiaryManageActivity screen = staff();
        ListView list = screen.findViewById(R.id.listView);
        shown(list, 2);
        choose(screen, "阳光花园");
        assertEquals("李工\n13911112222\n", shown(list, 1));
        // Choosing all restarts from the first page of two rows rather than adding to the filtered
        // one.
        choose(screen, "全部");
        shown(list, 2);
        drag(list);
        shown(list, 3);
        // A drag past the last page must add nothing; idleUntil(() -> true) runs the looper once
        // so any reply is applied before the check.
        drag(list);
        idleUntil(() -> true);
        assertEquals("王经理\n13800000001\n李工\n13911112222\n赵敏\n13722223333\n", shown(list, 3));
    }
}
