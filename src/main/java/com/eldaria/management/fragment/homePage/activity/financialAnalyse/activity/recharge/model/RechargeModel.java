/*
 * Sends the per-capita consume and per-capita recharge GET requests, which share the same
 * parameters and the same parsing into DataBean<RechargeBean>. Both report to a RequestCallBack in
 * the same way. On success it gets the request URL and the data, so one callback can serve both
 * requests. On a non-success response code it gets code 0 and the server's info text. An HTTP
 * error passes its code with a null message, and an IO failure passes -1 with the exception
 * message. The model keeps no state between calls.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;

import java.io.IOException;

import okhttp3.Call;

public class RechargeModel {

    /**
     * GET request sending project_id, plus the period type (1 day, 2 month, 3 quarter, 4 year)
     * as the "type" parameter.
     */
    public void perCapitaConsume(String url, int type, String project_id, RequestCallBack back) {
        // The request is enqueued, so this method returns at once and the result arrives later
        // through the callback below.
        BaseOkHttpClient
                .newBuilder()
                .url(url)
                .get()
                .addParam("project_id", project_id)
                .addParam("type", type)
                .build()
                .enqueue(new BaseCallBack<DataBean<RechargeBean>>() {
                    @Override
                    public void onSuccess(DataBean<RechargeBean> res) {
                        // Only a response code of "1" reaches onSuccess. Other codes, HTTP
                        // errors and IO failures reach onFailure.
                        if ("1".equals(res.getCode())) {
                            // Returning the URL lets a shared callback tell which request
                            // completed.
                            back.onSuccess(url, res.getData());
                        } else {
                            back.onFailure(0, res.getInfo());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The HTTP error code is passed on unchanged, and there is no message to
                        // pass with it.
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Using -1 keeps transport failures apart from HTTP error codes and from
                        // the 0 used for non-success responses.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Same request and response handling as perCapitaConsume; only the URL the caller supplies
     * tells the two apart.
     */
    public void perCapitaRecharge(String url, int type, String project_id, RequestCallBack back) {
        BaseOkHttpClient
                .newBuilder()
                .url(url)
                .get()
                .addParam("project_id", project_id)
                .addParam("type", type)
                .build()
                .enqueue(new BaseCallBack<DataBean<RechargeBean>>() {
                    @Override
                    public void onSuccess(DataBean<RechargeBean> res) {
                        if ("1".equals(res.getCode())) {
                            back.onSuccess(url, res.getData());
                        } else {
                            // Any code other than "1" lands here, e.g. a "0" response hands its
                            // info text to the callback with code 0.
                            back.onFailure(0, res.getInfo());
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
