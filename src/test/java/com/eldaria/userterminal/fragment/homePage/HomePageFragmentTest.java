/*
 * Tests of the home page that opens after log-in: the banner loads the server's three images, the
 * project spinner lists the user's projects and stores the picked one in
 * HomePageFragment.Companion, and each entry of the menu grid starts its own activity. Server
 * answers arrive asynchronously, so the checks wait through idleUntil.
 */
package com.eldaria.userterminal.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.view.BannerView;
import com.eldaria.management.fragment.homePage.activity.diaryManage.DiaryManageActivity;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.FinancialAnalyseActivity;
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity;
import com.eldaria.management.fragment.homePage.activity.malfunction.MalfunctionActivity;
import com.eldaria.management.fragment.homePage.activity.project.ProjectActivity;
import com.eldaria.management.fragment.homePage.activity.registration.RegistrationActivity;
import com.eldaria.management.fragment.homePage.activity.workDiary.WorkDiaryActivity;
import com.eldaria.management.main.MainActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;

public class HomePageFragmentTest extends TestSupport {

    @Test
    public void carouselShowsTheServersImages() {
        MainActivity main = logIn("13800000001", "123456");
        BannerView banner = main.findViewById(R.id.viewPager);
        // The adapter count becomes 3 only once the server's image list has arrived.
        idleUntil(() -> banner.getAdapter().getCount() == 3);
        // A page with a drawable shows that the first image was loaded into its view, not just
        // listed.
        idleUntil(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void spinnerListsTheUsersProjectsAndKeepsThePick() {
        MainActivity main = logIn("13722223333", "123456");
        NiceSpinner spinner = main.findViewById(R.id.spinner);
        // The spinner fills in after the project list loads and shows the first project. Its id
        // "2" is also stored as the current project.
        idleUntil(() -> "滨江公寓".equals(spinner.getText().toString()));
        assertEquals("2", HomePageFragment.Companion.getProjectBean().getProject_id());

        spinner.performClick();
        // popup() gives the spinner's open drop-down. This user has exactly two projects.
        assertEquals(2, popup().getAdapter().getCount());
        // Picking position 1 both changes the spinner text and replaces the stored project, here
        // with id "3".
        shadowOf(popup()).performItemClick(1);
        assertEquals("城东学院宿舍", spinner.getText().toString());
        assertEquals("3", HomePageFragment.Companion.getProjectBean().getProject_id());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        MainActivity main = logIn("13800000001", "123456");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // The screens are listed in grid order. FinancialManageActivity appears at positions 1 and
        // 2 because two entries open the same screen.
        Class<?>[] screens = {ProjectActivity.class, FinancialManageActivity.class, FinancialManageActivity.class,
                FinancialAnalyseActivity.class, RegistrationActivity.class, MalfunctionActivity.class,
                WorkDiaryActivity.class, DiaryManageActivity.class};
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.scrollToPosition(i);
            // Scrolling alone does not lay out the row. Running the main looper binds it, so
            // findViewHolderForAdapterPosition can return it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            assertNotNull(row);
            row.itemView.performClick();
            @SuppressWarnings("unchecked")
            Activity screen = next(main, (Class<Activity>) screens[i]);
            // The two finance entries differ only by the "type" extra: position 1 sends 0 and
            // position 2 sends 1. The default -1 makes a missing extra fail.
            if (i == 1 || i == 2) assertEquals(i - 1, screen.getIntent().getIntExtra("type", -1));
        }
    }
}
