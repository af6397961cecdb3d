package com.eldaria.management.login;

import static org.junit.Assert.assertTrue;

import com.eldaria.management.TestSupport;
import com.eldaria.management.main.MainActivity;

import org.junit.Test;

public class LoginActivityTest extends TestSupport {
    @Test
    public void logInOpensMainScreen() {
        MainActivity main = logIn("13800000001", "123456");
        assertTrue(screenText(main).contains("首页"));
    }
}
