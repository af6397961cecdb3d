/*
 * Posts a project_id to the given URL and reports the result through a RequestCallBack. The reply
 * is parsed as DataBean<PageBean<SymptomBean>>. Only a code of "1" passes the page of SymptomBean
 * on to onSuccess, together with the URL so the caller can route it. A reply with another code
 * goes to onFailure with 0 and the server's info. An error goes with its own code and no message.
 * An I/O failure goes with -1 and the exception's message.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.bean.SymptomBean;

import java.io.IOException;

import okhttp3.Call;

public class AnalyzeDataModel {
    /**
     * The request is enqueued, so results reach the callback later and never as a return value.
     */
    public void getAnalyzeDataList(String url,String id,RequestCallBack back){
        BaseOkHttpClient.newBuilder().
                post().
                url(url).
                addParam("project_id", id).
                build().
                enqueue(new BaseCallBack<DataBean<PageBean<SymptomBean>>>() {
                    @Override
                    public void onSuccess(DataBean<PageBean<SymptomBean>> bean) {
                        // Putting the constant first means a reply whose code is null is treated
                        // as a failure.
                        if ("1".equals(bean.getCode())) {
                            back.onSuccess(url,bean.getData());
                        } else {
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        back.onFailure(errCode, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is mapped to -1 with the exception's message.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
