/*
 * Drives the repair-detail screen end to end. A report row on the repair list is tapped to open
 * its detail, and the detail's fields, dial button and reply submit are checked. The list is then
 * brought back to see the reply applied. While the detail is in front, the list controller is
 * paused and stopped; afterwards it is restarted and resumed so that it reloads.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail;

import static com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivityTest.text;
import static com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.RepairActivityTest.openRepair;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.RepairActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RepairDetailActivityTest extends TestSupport {

    /** Taps the report's row in the list. */
    static RepairDetailActivity open(RepairActivity repair, int position) {
        // The click goes to the inner view with id linear rather than the row itself, so the
        // listener the row's adapter attached there is what fires; next then builds the activity
        // that click started.
        row(repair.findViewById(R.id.listView), position).findViewById(R.id.linear).performClick();
        return next(repair, RepairDetailActivity.class);
    }

    @Test
    public void replyMarksReportDoneAndDialCallsReporter() {
        // project 3's newest report, which only this test answers
        ActivityController<RepairActivity> repair = openRepair("城东", 3);
        RepairDetailActivity detail = open(repair.get(), 0);
        // Moving the list through pause and stop matches its lifecycle while the detail covers it,
        // so the later restart and resume run its reload path.
        repair.pause().stop();
        View root = detail.getWindow().getDecorView();
        assertEquals("饮水机不出热水", text(root, R.id.content));
        assertEquals("饮水机", text(root, R.id.type_name));
        assertEquals("男生宿舍-101", text(root, R.id.place));
        assertEquals("", text(root, R.id.reply));
        RecyclerView pictures = detail.findViewById(R.id.recyclerView);
        // Pictures arrive asynchronously, so the wait holds until the recycler has laid out
        // exactly one child.
        idleUntil(() -> pictures.getChildCount() == 1);

        detail.findViewById(R.id.dial).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18800000008", dial.getDataString());

        ((EditText) detail.findViewById(R.id.contentEdit)).setText("已更换加热管");
        detail.findViewById(R.id.submit).performClick();
        idleUntil(detail::isFinishing);

        // Once the detail has finished, restarting and resuming the list refetches it; it is
        // expected back at three rows with the answered report first and its reply shown.
        repair.restart().resume();
        ListView list = repair.get().findViewById(R.id.listView);
        idleUntil(() -> list.getCount() == 3);
        View done = row(list, 0);
        assertEquals(View.VISIBLE, done.findViewById(2131231134).getVisibility());
        assertEquals("已更换加热管", text(done, R.id.reply));
    }

    @Test
    public void emptyReplyIsNotSent() {
        // Row 2 is opened and submit is tapped with the reply field untouched, so the screen must
        // toast and stay open.
        RepairDetailActivity detail = open(openRepair("城东", 3).get(), 2);
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请输入故障详情描述", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }
}
