/*
 * Base activity that locks every screen to portrait and manages one shared progress dialog.
 * showProgressDialog creates or updates the dialog and arms a Handler that hides it after ten
 * seconds. hideProgressDialog dismisses and drops it, and onDestroy hides it before the activity
 * goes away.
 */
package com.eldaria.management.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        //设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 显示加载
     */
    public void showProgressDialog(String title, String message) {
        // Empty title or message strings fall back to the default texts.
        if (progressDialog == null) {
            // The dialog is indeterminate and not cancelable, so only hideProgressDialog or the
            // timer closes it. Title and message must not be null, because equals is called on
            // them.
            progressDialog = ProgressDialog.show(this,
                            title.equals("") ? "请稍等" : title,
                            message.equals("") ? "正在加载数据" : message
                            , true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title.equals("") ? "请稍等" : title);
            progressDialog.setMessage(message.equals("") ? "正在加载数据" : message);
        }
        progressDialog.show();
        // Every call restarts the 10000 ms (10 s) auto-hide timer.
        onHandler();
    }

    /**
     * 取消加载框显示
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the reference makes the next show build a new dialog instead of reusing a
            // dismissed one.
            progressDialog = null;
        }
    }

    private final Handler handler = new Handler();
    private final Runnable hideRunnable = new Runnable() {
        public void run() {
            hideProgressDialog();
        }
    };

    public void onHandler() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 10000);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
