/*
 * Tests of the "my" page: it shows the logged-in user's name, phone and downloaded avatar; its
 * list opens the password and about screens; and quitting drops the stored log-in. tapMyPageEntry
 * is shared with the password and agreement tests, which reach their screens through this list.
 */
package com.eldaria.userterminal.fragment.myHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.utils.SharedPreferencesBean;
import com.eldaria.management.fragment.myHome.activity.about.AboutActivity;
import com.eldaria.management.login.LoginActivity;
import com.eldaria.management.main.MainActivity;
import com.eldaria.userterminal.fragment.homePage.HomePageFragment;
import com.eldaria.userterminal.fragment.myHome.activity.password.PasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyHomeFragmentTest extends TestSupport {

    /** Taps the tab 我的 and the given entry of its list. */
    public static void tapMyPageEntry(MainActivity main, int position) {
        main.findViewById(R.id.tab_my).performClick();
        // The ListView shadow performs the item click, so the row needs no laid-out view. Position
        // 0 opens the password screen and position 1 opens the about screen.
        shadowOf((ListView) main.findViewById(R.id.listView)).performItemClick(position);
    }

    @Test
    public void myPageShowsTheUserAndOpensPasswordAndAbout() {
        MainActivity main = logIn("13800000001", "123456");
        assertEquals("王经理", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.phone)).getText().toString());
        ImageView head = main.findViewById(R.id.headimg);
        // The avatar starts as the ic_head placeholder. The wait ends only when a bitmap that did
        // not come from that resource is shown, meaning the server's image replaced it.
        idleUntil(() -> head.getDrawable() instanceof BitmapDrawable
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.ic_head);

        tapMyPageEntry(main, 0);
        next(main, PasswordActivity.class);
        tapMyPageEntry(main, 1);
        next(main, AboutActivity.class);
    }

    @Test
    public void logOutDropsTheLoginAndLaterRequestsAreRefused() {
        MainActivity main = logIn("13800000001", "123456");
        main.findViewById(R.id.tab_my).performClick();
        // Quitting clears the stored log-in, finishes the main screen and starts the log-in
        // screen, as the three checks below show.
        main.findViewById(R.id.quit).performClick();
        assertNull(SharedPreferencesBean.getLoginBean());
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);

        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // The home fragment outlives the log-out, so its presenter can still send a request, now
        // without a log-in.
        HomePageFragment home = (HomePageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        home.getMPresenter().getSwipperList();
        // The server refuses the request and the app shows the expired-log-in toast.
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The log-in screen already open stays open after the refusal.
        assertFalse(login.isFinishing());
    }
}
