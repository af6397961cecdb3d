/*
 * Fetches two home page lists with GET requests, the swipper list and a project list, and reports
 * each to a RequestCallBack tagged with the request url. Both turn onError into its own code and
 * an IOException into -1 with the exception message. They differ on a reply whose code is not "1":
 * getSwipperList forwards the info to onFailure, while getProjectList only shows it as a toast and
 * makes no callback.
 */
package com.eldaria.management.fragment.homePage.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;
import com.eldaria.management.fragment.homePage.bean.SwipperBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class HomePageModel {

    /**
     * 轮播接口
     */
    public void getSwipperList(final String url, final RequestCallBack back) {
        // The request carries no parameters, only the url.
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<List<SwipperBean>>>() {
            @Override
            public void onSuccess(DataBean<List<SwipperBean>> bean) {
                // A code other than "1" shows no toast and reaches onFailure.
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

    /**
     * 首页项目列表接口
     */
    public void getProjectList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<ProjectBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<ProjectBean>> bean) {
                        // On a rejected reply here the caller gets neither onSuccess nor
                        // onFailure, so it should not wait on a callback in that case.
                        if ("1".equals(bean.getCode())) {
                            back.onSuccess(url, bean.getData());
                        } else {
                            AppToast.showToast(bean.getInfo());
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
