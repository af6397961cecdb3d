/*
 * Sends a GET for the project list and a paged POST for the person list through BaseOkHttpClient,
 * and turns each reply into a RequestCallBack result. On success the request url is passed back
 * with the data, so one listener can serve both requests and still tell the replies apart.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class DiaryManageModel {

    /**
     * 项目列表
     */
    public void getProjectList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<ArrayList<ProjectBean>>>() {
            @Override
            public void onSuccess(DataBean<ArrayList<ProjectBean>> bean) {
                // "1".equals stops a null code from throwing, and such a reply counts as a
                // failure. Any code other than "1" reports failure 0 with the server's info,
                // onError passes on its own code with no message, and a transport IOException
                // reports -1.
                if ("1".equals(bean.getCode())) {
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
                // -1 marks a transport failure, which keeps it apart from the 0 used when the
                // server answers with a code other than "1".
                back.onFailure(-1, e.getMessage());
            }
        });
    }

    /**
     * 人员名单，project_id 为 "" 时查全部项目
     */
    public void getPrincipalList(final String url, String project_id, PageBean.Page page, final RequestCallBack back) {
        // Example: a Page with current 3 and the default limit of 10 sends project_id, page=3 and
        // limit=10 in the POST body.
        BaseOkHttpClient.newBuilder().url(url)
                .addParam("project_id", project_id)
                .addParam("page", page.getCurrent())
                .addParam("limit", page.getLimit())
                .post().build().enqueue(new BaseCallBack<DataBean<PageBean<PrincipalBean>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<PrincipalBean>> bean) {
                if ("1".equals(bean.getCode())) {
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
