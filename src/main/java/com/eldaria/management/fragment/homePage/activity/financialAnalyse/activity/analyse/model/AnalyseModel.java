/*
 * Requests one project's report and turns the reply into a RequestCallBack result. Code "1" passes
 * the AnalyseBean on with the url, and any other code fails with 0 and the server's info. onError
 * forwards its code with no message, and an IOException fails with -1 and its message.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.bean.AnalyseBean;

import java.io.IOException;

import okhttp3.Call;

public class AnalyseModel {

    /**
     * GET request for one project's report: the year, the period label and the project id.
     */
    public void projectReport(final String url, int year, String type, String project_id, final RequestCallBack back) {
        BaseOkHttpClient
                .newBuilder()
                .url(url)
                .get()
                .addParam("year", year)
                .addParam("type", type)
                .addParam("project_id", project_id)
                .build()
                .enqueue(new BaseCallBack<DataBean<AnalyseBean>>() {
                    @Override
                    public void onSuccess(DataBean<AnalyseBean> res) {
                        // "1".equals stops a null code from throwing, and such a reply counts as a
                        // failure.
                        if ("1".equals(res.getCode())) {
                            back.onSuccess(url, res.getData());
                        } else {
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
