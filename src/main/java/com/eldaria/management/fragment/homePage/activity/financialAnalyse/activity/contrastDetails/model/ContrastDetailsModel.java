/*
 * Issues three POST requests through BaseOkHttpClient that share one shape: each sends project_id
 * and date_type, parses the reply as a DataBean of ContrastDetailsBean and reports through the
 * RequestCallBack. All three carry the same payload type, so the url, returned unchanged in
 * onSuccess, is the only thing that tells a shared callback which request answered. Failures
 * arrive as -1 with the exception's message, as 0 with the server's info, or as onError's code
 * with a null message.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean;

import java.io.IOException;

import okhttp3.Call;

public class ContrastDetailsModel {
    /**
     * Keeps no fields; each call builds a fresh request and its own anonymous callback capturing
     * url and back.
     */
    public void perUseAvg(String url,String project_id,Integer date_type,RequestCallBack back){
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .addParam("project_id",project_id)
                .addParam("date_type",date_type)
                .build()
                .enqueue(new BaseCallBack<DataBean<ContrastDetailsBean>>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // -1 marks a transport failure, kept apart from the server-rejection code
                        // 0, and getMessage may return null.
                        back.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean<ContrastDetailsBean> dataBean) {
                        // Only code "1" reaches onSuccess; other codes reach onFailure.
                        // "1".equals does not throw on a null code.
                        if("1".equals(dataBean.getCode())){
                            back.onSuccess(url,dataBean.getData());
                        } else {
                            back.onFailure(0, dataBean.getInfo());
                        }

                    }

                    @Override
                    public void onError(int code) {
                        // Whatever code onError receives is passed on unchanged, with no message.
                        back.onFailure(code, null);
                    }
                });
    }

    /**
     * Identical to perUseAvg except for the url the caller supplies, which picks the endpoint and
     * the key seen in onSuccess.
     */
    public void consumeCompareAvg(String url,String project_id,Integer date_type,RequestCallBack back){
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .addParam("project_id",project_id)
                .addParam("date_type",date_type)
                .build()
                .enqueue(new BaseCallBack<DataBean<ContrastDetailsBean>>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean<ContrastDetailsBean> dataBean) {
                        // A reply with code "1" is forwarded even when its data is null, so the
                        // listener receives whatever getData returns.
                        if("1".equals(dataBean.getCode())){
                            back.onSuccess(url,dataBean.getData());
                        } else {
                            // For example, code "2" with info "no data" becomes back.onFailure(0,
                            // "no data"), and the server's own code is not passed on.
                            back.onFailure(0, dataBean.getInfo());
                        }

                    }

                    @Override
                    public void onError(int code) {
                        back.onFailure(code, null);
                    }
                });
    }

    /**
     * Uses the same request and reply handling again, so a presenter that calls more than one of
     * these must compare the url in onSuccess against each constant it used.
     */
    public void recharge_compare_avg(String url,String project_id,Integer date_type,RequestCallBack back){
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .addParam("project_id",project_id)
                .addParam("date_type",date_type)
                .build()
                .enqueue(new BaseCallBack<DataBean<ContrastDetailsBean>>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean<ContrastDetailsBean> dataBean) {
                        // Only code "1" is forwarded; any other code calls back.onFailure.
                        if("1".equals(dataBean.getCode())){
                            // The url forwarded is the same object the caller passed, so an equals
                            // check against its constant matches.
                            back.onSuccess(url,dataBean.getData());
                        } else {
                            back.onFailure(0, dataBean.getInfo());
                        }

                    }

                    @Override
                    public void onError(int code) {
                        back.onFailure(code, null);
                    }
                });
    }
}
