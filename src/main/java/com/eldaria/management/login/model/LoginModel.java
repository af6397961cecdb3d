/*
 * Logs in by posting a username and password to the given url and parsing the reply as
 * DataBean<LoginBean>. Results reach the RequestCallBack: the LoginBean on code "1", and otherwise
 * onFailure. Failure codes are 0 for a rejected login, the code from onError, or -1 with the
 * exception message when the call itself fails.
 */
package com.eldaria.management.login.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.login.bean.LoginBean;

import java.io.IOException;

import okhttp3.Call;

public class LoginModel {

    public void login(String userName, String password, final String url,
                      final RequestCallBack back) {
        // Credentials come only from the parameters and nothing is read from saved state, unlike
        // the password change request, which takes the phone from the saved login.
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("username", userName)
                .addParam("password", password)
                .post()
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {

                    @Override
                    public void onSuccess(DataBean<LoginBean> response) {
                        // The info message is shown for every reply. Only code "1" passes the
                        // LoginBean on, tagged with the url so the callback can tell requests
                        // apart; other codes reach onFailure.
                        AppToast.showToast(response.getInfo());
                        if ("1".equals(response.getCode())) {
                            back.onSuccess(url, response.getData());
                        } else {
                            // 0 marks a login the server rejected, with its info as the message.
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // No message accompanies an onError code, so callers must handle a null
                        // message.
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed call yields -1 and the IOException's message.
                        back.onFailure(-1, e.getMessage());
                    }
                });

    }
}
