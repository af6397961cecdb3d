/*
 * Tests of the change-password screen opened from the "my" page. fill() types the old password and
 * the new one twice, then submits. The first test changes a resident's password, logs out and back
 * in with the new one, then sets it back to "123456". The second test checks that an empty new
 * password, a mismatch and a wrong old password are each refused.
 */
package com.eldaria.userterminal.fragment.myHome.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.login.LoginActivity;
import com.eldaria.management.main.MainActivity;
import com.eldaria.userterminal.fragment.myHome.MyHomeFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordActivityTest extends TestSupport {
    /** A resident only this test changes. */
    static final String PHONE = "19900000009";

    static PasswordActivity open(MainActivity main) {
        // Position 0 of the "my" page list is the password entry.
        MyHomeFragmentTest.tapMyPageEntry(main, 0);
        return next(main, PasswordActivity.class);
    }

    static void fill(PasswordActivity screen, String old, String password, String password1) {
        ((EditText) screen.findViewById(R.id.old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.password1)).setText(password1);
        // Each call submits at once, so every toast checked after fill() comes from this press.
        screen.findViewById(R.id.end_btn).performClick();
    }

    @Test
    public void rightOldPasswordChangesItAndLogInTakesTheNewOne() {
        MainActivity main = logIn(PHONE, "123456");
        PasswordActivity screen = open(main);
        fill(screen, "123456", "654321", "654321");
        idleUntil(screen::isFinishing);
        // The screen closes only after the server accepted the old password.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // log out, then log in again with the new password
        main.findViewById(R.id.quit).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        // Only the password is typed here. The phone field is left as the log-in screen shows it
        // after the log-out.
        login.findViewById(R.id.end_btn).performClick();
        idleUntil(login::isFinishing);
        // A successful log-in finishes the log-in screen and starts MainActivity, from which the
        // password screen is opened again.
        PasswordActivity again = open(next(login, MainActivity.class));
        // Changing "654321" back to "123456" leaves this resident with the password the log-in at
        // the start uses.
        fill(again, "654321", "123456", "123456");
        idleUntil(again::isFinishing);
    }

    @Test
    public void emptyMismatchedAndWrongOldPasswordsAreRefused() {
        PasswordActivity screen = open(logIn("13800000001", "123456"));
        // An empty new password is refused on the screen before any request.
        fill(screen, "123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // A mismatch is also caught on the screen, so its toast is checked without idling.
        fill(screen, "123456", "654321", "654322");
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        fill(screen, "000000", "654321", "654321");
        // Only a wrong old password reaches the server. Its refusal comes asynchronously and keeps
        // the screen open.
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
