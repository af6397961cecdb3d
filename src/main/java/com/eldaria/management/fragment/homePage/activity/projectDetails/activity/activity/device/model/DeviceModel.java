/*
 * Fetches a project's device list with a GET that carries project_id, and parses the reply as a
 * DataBean wrapping a PageBean of DeviceAddBean. The reply goes to the RequestCallBack together
 * with the url it was sent to, so the caller can match it to this request.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;

import java.io.IOException;

import okhttp3.Call;

public class DeviceModel {
    public void getDeviceList(final String url, String projectId, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).addParam("project_id",projectId).build().enqueue(new BaseCallBack<DataBean<PageBean<DeviceAddBean>>>() {
            @Override
            public void onSuccess(DataBean<PageBean<DeviceAddBean>> baseBean) {
                // onSuccess fires only when the server code is "1". Other codes and transport
                // errors reach onFailure.
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                // An error code reaches the caller with no message, so msg is null on this path.
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures use code -1 and server rejections use 0, so callers can tell
                // them apart by code alone.
                callBack.onFailure(-1, e.getMessage());
            }
        });
    }
}
