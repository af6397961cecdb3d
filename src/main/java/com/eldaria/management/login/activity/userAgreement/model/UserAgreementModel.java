/*
 * Fetches the user agreement with a POST whose id goes in the query string instead of the body,
 * parsing the reply as DataBean<AgreementBean>. A code "1" reply hands the AgreementBean to the
 * callback with the url. A code "404" reply is reported as failure 404, any other code as 0,
 * onError codes as given, and a failed call as -1.
 */
package com.eldaria.management.login.activity.userAgreement.model;

import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.io.IOException;

import okhttp3.Call;

public class UserAgreementModel {


    public void user_agreement(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .url(url + "?id=" + Constants.selectId)
                .post()
                .build()
                .enqueue(new BaseCallBack<DataBean<AgreementBean>>() {

                    @Override
                    public void onSuccess(DataBean<AgreementBean> response) {
                        // Unlike the other models, no toast is shown here. Only code "1" reaches
                        // onSuccess; other codes reach onFailure.
                        if ("1".equals(response.getCode())) {
                            back.onSuccess(url, response.getData());
                        } else if ("404".equals(response.getCode())) {
                            back.onFailure(404, response.getInfo());
                        } else {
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
}
