package com.eldaria.management.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eldaria.management.R;
import com.eldaria.management.TestSupport;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

public class LoginActivityTest extends TestSupport {
    @Test
    public void logInOpensMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.password)).setText("123456");
        activity.findViewById(R.id.end_btn).performClick();
        idleUntil(() -> shadowOf(activity).getNextStartedActivity() != null || false);
    }
}
