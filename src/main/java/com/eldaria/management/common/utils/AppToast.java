package com.eldaria.management.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context set by init; call on the main thread.
 */
public class AppToast {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
