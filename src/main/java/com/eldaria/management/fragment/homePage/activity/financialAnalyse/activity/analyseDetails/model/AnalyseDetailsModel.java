/*
 * Sends the requests behind AnalyseDetailsPresenter through BaseOkHttpClient and turns each reply
 * into one RequestCallBack call. recharge_compare_avg posts project_id and date_type and parses a
 * DataBean of ContrastDetailsBean, while getProjectDetail sends project_id by GET and parses a
 * DataBean of ProjectDetailsBean. Both report failure in three ways: a transport failure as code
 * -1, a server code other than "1" as code 0 with the server's info, and onError's code with a
 * null message.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

import java.io.IOException;

import okhttp3.Call;

public class AnalyseDetailsModel {


    /**
     * Holds no state, and the url argument is passed straight back in onSuccess, so the caller
     * must match it to tell this reply from getProjectDetail's.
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
                        // An IOException means no usable reply arrived; -1 marks that case, and
                        // the message may be null.
                        back.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean<ContrastDetailsBean> dataBean) {
                        // Only code "1" is forwarded; any other code reaches onFailure with the
                        // server's info. "1".equals does not throw on a null code.
                        if("1".equals(dataBean.getCode())){
                            back.onSuccess(url,dataBean.getData());
                        } else {
                            // For example, a reply with code "0" and info "bad id" reaches
                            // back.onFailure(0, "bad id").
                            back.onFailure(0, dataBean.getInfo());
                        }

                    }

                    @Override
                    public void onError(int code) {
                        // No message is available here, so listeners must not rely on msg being
                        // non-null.
                        back.onFailure(code, null);
                    }
                });
    }
    /**
     * Handles the reply the same way as recharge_compare_avg, but the request uses GET and the
     * presenter casts the data to ProjectDetailsBean.
     */
    public void getProjectDetail(String url,String project_id,RequestCallBack back){
        BaseOkHttpClient.newBuilder()
                .url(url)
                .get()
                .addParam("project_id",project_id)
                .build()
                .enqueue(new BaseCallBack<DataBean<ProjectDetailsBean>>() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean<ProjectDetailsBean> dataBean) {
                        // Same rule: "1".equals does not throw on a null code, and other codes reach
                        // onFailure.
                        if("1".equals(dataBean.getCode())){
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
