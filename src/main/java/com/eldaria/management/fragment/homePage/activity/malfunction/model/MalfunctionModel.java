/*
 * Fetches one page of projects with their breakdown counts from the server and converts the
 * outcome into RequestCallBack calls. The same url is echoed back on success, so a presenter can
 * tell which request finished.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

import java.io.IOException;

import okhttp3.Call;

public class MalfunctionModel {

    /**
     * Posts the page's name, limit and current page number as parameters; page must not be null.
     */
    public void getBreakdownProjectList(final String url, PageBean.Page page, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url)
                .post()
                .addParam("name", page.getName())
                .addParam("limit", page.getLimit())
                .addParam("page", page.getCurrent())
                .build().enqueue(new BaseCallBack<DataBean<PageBean<BreakdownBean>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<BreakdownBean>> pageBeanDataBean) {
                // Only code "1" reaches onSuccess. Other codes, HTTP errors and I/O failures
                // reach the presenter's onFailure.
                if ("1".equals(pageBeanDataBean.getCode())) {
                    back.onSuccess(url, pageBeanDataBean.getData());
                } else {
                    // Code 0 marks a server reply with a code other than "1", with the server's
                    // info text as the message.
                    back.onFailure(0, pageBeanDataBean.getInfo());
                }
            }

            @Override
            public void onError(int errorCode) {
                // Passes the HTTP error code through with no message.
                back.onFailure(errorCode, null);
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                // -1 marks a network or I/O failure, with the exception's message.
                back.onFailure(-1, ex.getMessage());
            }
        });

    }

}
