/*
 * Logs in, then checks that the two bottom tabs switch the main ViewPager between the home page
 * and the "my" page. The checks also cover recolouring the labels: the chosen tab gets text_ed and
 * the other gets color_6.
 */
package com.eldaria.management.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.userterminal.fragment.homePage.HomePageFragment;
import com.eldaria.userterminal.fragment.myHome.MyHomeFragment;

import org.junit.Test;

public class MainActivityTest extends TestSupport {

    @Test
    public void tabsSwitchBetweenHomeAndMyPage() {
        MainActivity main = logIn("13800000001", "123456");
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // getItem on the pager's adapter gives the fragment for a position. The instanceof checks
        // below name the page the pager shows.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        TextView home = main.findViewById(R.id.tab_home), my = main.findViewById(R.id.tab_my);
        assertTrue(adapter.getItem(pager.getCurrentItem()) instanceof HomePageFragment);

        my.performClick();
        assertTrue(adapter.getItem(pager.getCurrentItem()) instanceof MyHomeFragment);
        assertEquals(main.getColor(R.color.text_ed), my.getCurrentTextColor());
        // The tab that is not chosen falls back to color_6, so both tab labels are checked after
        // the switch.
        assertEquals(main.getColor(R.color.color_6), home.getCurrentTextColor());

        home.performClick();
        assertTrue(adapter.getItem(pager.getCurrentItem()) instanceof HomePageFragment);
        assertEquals(main.getColor(R.color.text_ed), home.getCurrentTextColor());
    }
}
