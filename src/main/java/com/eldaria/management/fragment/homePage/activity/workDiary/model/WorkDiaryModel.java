/*
 * Submits a new daily log entry by sending its creation time and content, and reports the outcome
 * to a RequestCallBack. Every parsed reply shows its server info as a toast before the code is
 * checked. Code "1" passes the returned entry and the url to onSuccess. onError forwards its code
 * with no message, and an IOException becomes code -1 with the exception message.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;

import java.io.IOException;

import okhttp3.Call;

public class WorkDiaryModel {

    /**
     * 日志添加
     */
    public void dailyLogAdd(final String url, DailyLogBean bean, final RequestCallBack back) {
        // Of the bean, only create_time and content are sent, and no other field is read.
        BaseOkHttpClient.newBuilder().url(url)
                .addParam("create_time", bean.getCreate_time())
                .addParam("content", bean.getContent())
                .post().build().enqueue(new BaseCallBack<DataBean<DailyLogBean>>() {
            @Override
            public void onSuccess(DataBean<DailyLogBean> result) {
                AppToast.showToast(result.getInfo());
                // Other codes reach the callback's onFailure.
                if ("1".equals(result.getCode())) {
                    back.onSuccess(url, result.getData());
                } else {
                    back.onFailure(0, result.getInfo());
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
