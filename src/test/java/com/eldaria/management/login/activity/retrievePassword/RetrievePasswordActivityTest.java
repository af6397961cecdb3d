/*
 * Robolectric tests of the password-recovery screen reached from the log-in screen. open() clicks
 * the recovery link and takes the started screen through next(). retrieve() runs the whole flow:
 * request a code, read it from BackendServer, pass the first step, then type and submit the new
 * password. The first test changes a resident's password, logs in with it, and ends by setting it
 * to "123456". The second test checks a bad phone number, mismatched passwords and a wrong code.
 */
package com.eldaria.management.login.activity.retrievePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class RetrievePasswordActivityTest extends TestSupport {
    /** A resident only this test changes. */
    static final String PHONE = "18800000008";

    static RetrievePasswordActivity open() {
        // setup() takes the log-in activity through create, start and resume, so its views exist
        // and can be clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.retrievePassword).performClick();
        return next(login, RetrievePasswordActivity.class);
    }

    static void type(RetrievePasswordActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Sends for a code, goes to the next step and submits the new password with the code the SMS brought. */
    static RetrievePasswordActivity retrieve(String phone, String password) {
        RetrievePasswordActivity screen = open();
        TextView send = screen.findViewById(R.id.send_verify);
        type(screen, R.id.phone, phone);
        // A stored log-in makes the log-in screen log in by itself, and its toast can come after this one.
        ShadowToast.reset();
        send.performClick();
        // The code request goes to the server, so the toast only arrives after the loopers run.
        idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        assertFalse(send.isEnabled());
        // The send button now counts down, with a label such as "59s", which is why it is
        // disabled.
        assertTrue(send.getText().toString().matches("\\d+s"));
        // The test server knows which code it sent to this phone, so the test can type the code
        // without reading an SMS.
        type(screen, R.id.verify, BackendServer.verifyCode(phone));
        // This first press checks the code step and swaps the form to the password step. The label
        // check below proves that the swap happened.
        screen.findViewById(R.id.end_btn).performClick();
        assertEquals("提交", ((TextView) screen.findViewById(R.id.end_btn)).getText().toString());
        type(screen, R.id.password, password);
        type(screen, R.id.password1, password);
        screen.findViewById(R.id.end_btn).performClick();
        // The screen finishes only when the server accepts the code and the new password.
        idleUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void theSmsCodeResetsThePasswordAndLogInTakesTheNewOne() {
        // Logging in with "654321" right after the reset proves that the server stored the new
        // password.
        retrieve(PHONE, "654321");
        logIn(PHONE, "654321");
        // This sets the password to "123456", the value the tests log in with.
        retrieve(PHONE, "123456");
    }

    @Test
    public void badPhoneMismatchAndWrongCodeAreRefused() {
        RetrievePasswordActivity screen = open();
        TextView send = screen.findViewById(R.id.send_verify);
        CharSequence label = send.getText();
        // This number has eleven digits but is refused by the screen's phone check. The label and
        // enabled state below show that no countdown started.
        type(screen, R.id.phone, "12345678901");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        assertEquals(label.toString(), send.getText().toString());

        // No code was requested for this number, so "000000" is wrong. The first press still moves
        // on, which shows the code is judged only when the form is submitted.
        type(screen, R.id.phone, "13600000006");
        type(screen, R.id.verify, "000000");
        screen.findViewById(R.id.end_btn).performClick();
        type(screen, R.id.password, "654321");
        type(screen, R.id.password1, "654322");
        screen.findViewById(R.id.end_btn).performClick();
        // The mismatch is caught on the screen before any request, so the toast is already there
        // without idling.
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.password1, "654321");
        screen.findViewById(R.id.end_btn).performClick();
        // With matching passwords the form goes to the server, which refuses the code, and the
        // screen stays open.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
