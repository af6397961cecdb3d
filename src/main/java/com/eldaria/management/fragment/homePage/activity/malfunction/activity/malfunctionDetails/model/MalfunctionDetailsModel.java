/*
 * Loads the breakdown record for one project with a GET carrying project_id. The outcome goes to a
 * RequestCallBack. A successful reply sends the BreakdownBean and the URL to onSuccess. A reply
 * with another code reports 0 with the server's info. An error reports its own code with a null
 * message. An I/O failure reports -1 with the exception's message. The call is asynchronous, so
 * getProject returns at once.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import java.io.IOException;

import okhttp3.Call;

public class MalfunctionDetailsModel {

    /**
     * Sends a GET with project_id. Only a reply whose code is "1" calls onSuccess, with a
     * BreakdownBean; the rest call onFailure.
     */
    public void getProject(String url, String id,RequestCallBack back) {
        BaseOkHttpClient.newBuilder().
                get().
                url(url).
                addParam("project_id", id).
                build().
                enqueue(new BaseCallBack<DataBean<BreakdownBean>>() {
                    @Override
                    public void onSuccess(DataBean<BreakdownBean> bean) {
                        if ("1".equals(bean.getCode())) {
                            // The URL is echoed back so that a presenter can tell which request
                            // this payload belongs to.
                            back.onSuccess(url,bean.getData());
                        } else {
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        // Only the error code is passed on, and the message is null.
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
