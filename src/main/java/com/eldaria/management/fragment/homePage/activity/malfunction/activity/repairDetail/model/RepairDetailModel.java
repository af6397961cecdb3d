/*
 * Posts a reply to one fault report and reports the outcome through RequestCallBack, keyed by the
 * url it was sent to.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;

import java.io.IOException;

import okhttp3.Call;

public class RepairDetailModel {
    //提交反馈的处理内容
    public void breakdownReply(final String url, String id, String content, final RequestCallBack back) {
        // Posts the reply text with the report id. Only a response with code "1" is passed on,
        // keyed by url. Anything else reaches onFailure.
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("content", content)
                .addParam("id", id)
                .build()
                .enqueue(new BaseCallBack<DataBean>() {
                    @Override
                    public void onSuccess(DataBean bean) {
                        if ("1".equals(bean.getCode())) {
                            // The raw DataBean gives the data as Object, which is passed on
                            // unchanged for the caller to cast.
                            back.onSuccess(url, bean.getData());
                        } else {
                            // The failure codes match RepairModel: 0 with the server's info text
                            // here, the onError code with a null message, or -1 with the exception
                            // message.
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int error_code) {
                        back.onFailure(error_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
