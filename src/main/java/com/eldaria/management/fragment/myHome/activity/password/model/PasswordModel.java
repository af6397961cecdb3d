/*
 * Sends a password change as a POST request carrying the phone number from the saved login and the
 * old and new passwords. The reply is parsed as DataBean<LoginBean> and the result goes to a
 * RequestCallBack. A success carries the request url, so one callback can serve several requests.
 * Failures are reported as code 0 when the server rejects the change, as the given code from
 * onError, and as -1 with the exception message when the call fails.
 */
package com.eldaria.management.fragment.myHome.activity.password.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.common.utils.SharedPreferencesBean;
import com.eldaria.management.login.bean.LoginBean;

import java.io.IOException;

import okhttp3.Call;

public class PasswordModel {

    public void editPassword(final String url, String oldPw, String newPw,
                             final RequestCallBack back) {
        // The phone is not a parameter but comes from the saved login, so a login must have been
        // saved before this is called.
        LoginBean loginBean = SharedPreferencesBean.getLoginBean();
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("phone", loginBean.getPhone())
                .addParam("oldPw", oldPw)
                .addParam("newPw", newPw)
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(DataBean<LoginBean> response) {
                        // The server's info message is shown for every reply. Only code "1"
                        // reaches onSuccess; any other code shows the toast and reaches onFailure.
                        AppToast.showToast(response.getInfo());
                        if ("1".equals(response.getCode())) {
                            back.onSuccess(url, response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // onError passes its code through with no message.
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed call is reported as -1 with the IOException's message, apart
                        // from the 0 used for a rejected change.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
