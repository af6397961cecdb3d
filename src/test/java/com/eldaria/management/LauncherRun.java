package com.eldaria.management;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host here (not a test: the README runs it by name): boots App and the manifest's
 * launcher activity against the back-end that server.ip names, and prints what the screen shows.
 */
public class LauncherRun extends TestSupport {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Thread.sleep(1000);
        idleUntil(() -> true);
        System.out.println("== " + activity.getClass().getName());
        System.out.print(screenText(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.print(screenText(dialog.getWindow().getDecorView()));
        }
    }
}
