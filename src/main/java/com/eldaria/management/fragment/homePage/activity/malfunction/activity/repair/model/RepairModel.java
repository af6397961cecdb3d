/*
 * Sends three requests for the fault report screen through BaseOkHttpClient. The project for a
 * given project id and the device type list are fetched by GET, and a filtered, paged list of
 * reports by POST. Each request enqueues a BaseCallBack that unwraps the DataBean envelope and
 * forwards the result to the caller's RequestCallBack. Failures are told apart by code: 0 with the
 * server's info text when the envelope code is not "1", the transport's error code with no message
 * from onError, and -1 with the exception message when the call itself fails. The caller must pass
 * a url it can later match, since that same url is handed back on success.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.RepairBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Network calls for the fault report screen. Each result is passed back together with the url it
 * was requested with, so one RequestCallBack can tell the responses apart. Only responses whose
 * code is "1" reach onSuccess. Other codes, errors and failures reach onFailure.
 */
public class RepairModel {
    //获取项目
    public void getProject(final String url, String projectId, final RequestCallBack back) {
        // Sends project_id as a query parameter, and the decoded data is a single BreakdownBean.
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("project_id",projectId)
                .build()
                .enqueue(new BaseCallBack<DataBean<BreakdownBean>>() {
                    @Override
                    public void onSuccess(DataBean<BreakdownBean> bean) {
                        // Any code other than "1" reaches the caller's onFailure.
                        if ("1".equals(bean.getCode())) {
                            back.onSuccess(url, bean.getData());
                        } else {
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int error_code) {
                        // No message is available on this path, so the caller gets null as
                        // errorMsg.
                        back.onFailure(error_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The code -1 separates transport failures from responses the server
                        // rejected, which use 0.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    //获取设备类型列表
    public void getDeviceTypeList(final String url, final RequestCallBack back) {
        // Takes no parameters, and the data comes back as a list of DeviceTypeBean.
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<DeviceTypeBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<DeviceTypeBean>> bean) {
                        if ("1".equals(bean.getCode())) {
                            back.onSuccess(url, bean.getData());
                        } else {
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

    //获取故障反馈列表
    public void getBreakdownList(final String url, String projectId, RepairBean repairBean, PageBean.Page page,final RequestCallBack back) {
        // Filter values come from repairBean and paging from page: limit is the page size and page
        // is the current page number, both read while the request is built.
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .addParam("time_order", repairBean.getTime_order())
                .addParam("type_id", repairBean.getType_id())
                .addParam("msg_order", repairBean.getMsg_order())
                .addParam("status", repairBean.getStatus())
                .addParam("limit", page.getLimit())
                .addParam("page", page.getCurrent())
                .addParam("project_id", projectId)
                .build()
                .enqueue(new BaseCallBack<DataBean<PageBean<Breakdown>>>() {
                    @Override
                    public void onSuccess(DataBean<PageBean<Breakdown>> response) {
                        if ("1".equals(response.getCode())) {
                            // The data is a PageBean of Breakdown items, which the presenter casts
                            // back to that type when it matches this url.
                            back.onSuccess(url, response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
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
