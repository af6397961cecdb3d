package com.eldaria.management.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown shown on the send button, which stays disabled until the end and then gets its
 * text back.
 */
public class MyCountDownTimer extends CountDownTimer {
    private TextView btn_djs;
    private CharSequence text;

    public MyCountDownTimer() {
        super(60 * 1000, 1000);
    }

    public void setBtn_djs(TextView btn_djs) {
        this.btn_djs = btn_djs;
        this.text = btn_djs.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn_djs.setEnabled(false);
        btn_djs.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn_djs.setEnabled(true);
        btn_djs.setText(text);
    }
}
