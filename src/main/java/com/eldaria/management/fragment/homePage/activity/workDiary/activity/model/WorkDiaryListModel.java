/*
 * Posts a paged request for daily log entries and turns the reply into calls on the presenter's
 * RequestCallBack. A reply with code "1" passes its page data and the request url to onSuccess.
 * Other codes pass the server info to onFailure with code 0. onError forwards its own code with no
 * message, and an IOException becomes code -1 with the exception message.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;

import java.io.IOException;

import okhttp3.Call;

public class WorkDiaryListModel {

    /**
     * 日志列表
     */
    public void getDailyLogList(final String url, String user_id, int days, PageBean.Page page, final RequestCallBack back) {
        // days, user_id and the page's current index and limit go out as request parameters, so
        // page must be non-null because its getters are called here.
        BaseOkHttpClient.newBuilder().url(url)
                .addParam("days", days)
                .addParam("user_id", user_id)
                .addParam("page", page.getCurrent())
                .addParam("limit", page.getLimit())
                .post().build().enqueue(new BaseCallBack<DataBean<PageBean<DailyLogBean>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<DailyLogBean>> bean) {
                // Only code "1" reaches onSuccess, and a null code does not throw.
                if ("1".equals(bean.getCode())) {
                    // The url is handed back so that a presenter serving several requests can tell
                    // which one answered.
                    back.onSuccess(url, bean.getData());
                } else {
                    back.onFailure(0, bean.getInfo());
                }
            }

            @Override
            public void onError(int errorCode) {
                back.onFailure(errorCode, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                back.onFailure(-1, e.getMessage());
            }
        });
    }
}
