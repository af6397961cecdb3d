/*
 * Two POST requests for recovering a password. sendsms posts only a phone number to ask for a
 * verification code, and retrievePassword posts the phone, password and that code. Both parse the
 * reply as a DataBean, show the server's info as a toast, and pass code "1" data to the callback's
 * onSuccess tagged with the request url. Other codes go to onFailure as 0, onError codes pass
 * through unchanged, and a failed call becomes -1 with the exception message.
 */
package com.eldaria.management.login.activity.retrievePassword.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.login.activity.retrievePassword.bean.SendsmsBean;
import com.eldaria.management.login.bean.LoginBean;

import java.io.IOException;

import okhttp3.Call;

public class RetrievePasswordModel {

    /*获取验证码*/
    public void sendsms(final String url, String phone, final RequestCallBack back) {
        // Only the phone is sent; the SendsmsBean from a code "1" reply is handed on even though
        // the presenter acts on nothing for this url.
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("phone", phone)
                .build()
                .enqueue(new BaseCallBack<DataBean<SendsmsBean>>() {
                    @Override
                    public void onSuccess(DataBean<SendsmsBean> response) {
                        // The info message appears for every parsed reply, success or not.
                        AppToast.showToast(response.getInfo());
                        if ("1".equals(response.getCode())) {
                            back.onSuccess(url, response.getData());
                        } else {
                            // A rejected request is reported as code 0 with the server's info, so
                            // the callback can tell it from a failed call at -1.
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /*找回密码*/
    public void retrievePassword(final String url, LoginBean loginBean, final RequestCallBack back) {
        // All three values are read from the LoginBean, so the caller must fill phone, password
        // and verify before calling.
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("phone", loginBean.getPhone())
                .addParam("password", loginBean.getPassword())
                .addParam("verify", loginBean.getVerify())
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(DataBean<LoginBean> response) {
                        AppToast.showToast(response.getInfo());
                        // Only code "1" calls onSuccess, and the presenter then finishes the activity.
                        if ("1".equals(response.getCode())) {
                            back.onSuccess(url, response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Like sendsms, onError forwards only the code, with a null message.
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
