/*
 * Fetches one page of project amount summaries over GET. The call reports through a
 * RequestCallBack either the List<AmountBean> or an error code with an optional message. The name,
 * limit and current values of the PageBean.Page become the query parameters name, limit and page.
 * The three outcomes reach the caller with distinct codes: 0 for a reply with another code, -1 for
 * an I/O failure, and the BaseCallBack's own code for an error.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class FinancialManageModel {
    /**
     * The page number is read from getCurrent() but sent under the key "page". The request is
     * enqueued, so this method returns before any callback runs.
     */
    public void getProjectsDetail(String url, PageBean.Page page,RequestCallBack back){
        BaseOkHttpClient.newBuilder().
                url(url).
                get().
                addParam("name",page.getName()).
                addParam("limit",page.getLimit()).
                addParam("page",page.getCurrent()).
                build().
                enqueue(new BaseCallBack<DataBean<List<AmountBean>>>() {

                    @Override
                    public void onSuccess(DataBean<List<AmountBean>> bean) {
                        // Only a reply whose code is "1" reaches onSuccess. The constant goes first, so
                        // a null code is simply not matched. url is passed back so the presenter
                        // can tell which request answered.
                        if ("1".equals(bean.getCode())) {
                            back.onSuccess(url,bean.getData());
                        } else {
                            // The reply was received and parsed but carries a code other than "1",
                            // so the code is fixed at 0 and the server's info text goes with it.
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        // No message is available here, so info is null and only the code carries
                        // the cause.
                        back.onFailure(errCode, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is reported as -1 with the exception's message.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
