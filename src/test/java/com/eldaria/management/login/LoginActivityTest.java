/*
 * Tests the login screen: the consent dialog on first start and its links, a saved login reused
 * automatically on later starts, a wrong-password toast, the captcha loading and reloading, and
 * the password eye toggle. start builds LoginActivity fully through Robolectric. Within one test,
 * later starts see what earlier ones left behind: whether consent was given and the stored login.
 */
package com.eldaria.management.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.utils.SharedPreferencesBean;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.main.MainActivity;
import com.eldaria.userterminal.login.activity.userAgreement.UserAgreementActivity;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends TestSupport {

    static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void firstStartAsksConsentUntilAgreed() {
        LoginActivity login = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Spans are sorted by start offset so the links are taken in the order the text shows
        // them.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        int[] ids = {1, 9, 5};
        for (int i = 0; i < ids.length; i++) {
            // selectId is reset before each click, so a value left from the previous link cannot
            // pass the check.
            Constants.selectId = 0;
            links[i].onClick(text);
            assertEquals(ids[i], Constants.selectId);
            // next takes the started agreement screen, so each pass reads only its own start.
            next(login, UserAgreementActivity.class);
        }
        // shiyong closes the dialog and finishes the screen without recording consent.
        dialog.findViewById(R.id.shiyong).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(login.isFinishing());

        // The second start shows the dialog again; tongyi accepts, so the third start shows none,
        // and exactly 2 dialogs have been shown.
        start();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tongyi).performClick();
        assertFalse(dialog.isShowing());
        start();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logInSavesTheLoginAndLaterStartsLogInByThemselves() {
        MainActivity main = logIn("13800000001", "123456");
        assertEquals("王经理", SharedPreferencesBean.getLoginBean().getNickname());
        assertNotNull(SharedPreferencesBean.getLoginBean().getToken());
        assertEquals("123456", SharedPreferencesUtils.getBean(main, "password"));
        // kept for the next start's log-in, and so left out of backups
        assertEquals(0, main.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);

        LoginActivity again = start();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.phone)).getText().toString());
        // The second start fills in the saved phone and logs in by itself, finishing once it has
        // started MainActivity.
        idleUntil(again::isFinishing);
        next(again, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersTextAndStays() {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("000000");
        login.findViewById(R.id.end_btn).performClick();
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // After the refused login no login bean is stored.
        assertNull(SharedPreferencesBean.getLoginBean());
    }

    @Test
    public void captchaLoadsAndReloadsOnTapAndEyeTogglesPassword() {
        LoginActivity login = start();
        ImageView captcha = login.findViewById(R.id.verify_img);
        idleUntil(() -> bitmap(captcha) != null);
        Bitmap first = bitmap(captcha);
        captcha.performClick();
        // Identity comparison: a tap must produce a new bitmap object, not just keep the old one.
        idleUntil(() -> bitmap(captcha) != null && bitmap(captcha) != first);
        assertNotSame(first, bitmap(captcha));

        EditText password = login.findViewById(R.id.password);
        ImageView eye = login.findViewById(R.id.show);
        // The first click shows the password in plain text and switches the icon; the second click
        // undoes both.
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.ic_login_preview_close, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.ic_login_preview_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    private static Bitmap bitmap(ImageView view) {
        // Returns null while the image holds no bitmap drawable, so the waits above can poll it.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
