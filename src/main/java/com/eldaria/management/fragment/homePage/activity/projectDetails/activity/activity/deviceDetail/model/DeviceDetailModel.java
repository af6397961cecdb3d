/*
 * Builds and enqueues six requests: one POST that saves a device, and five GETs that load
 * providers, device types, projects, the houses of a project and the floors of a house. Each
 * request is parsed into a DataBean of the matching type and settled through the same three
 * callbacks. Only deviceAdd also shows a toast. Because every method reports back with the url it
 * was given, callers need a distinct url per method to route the replies.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Network calls for the device detail screen. Each method hands its url back to the callback, so
 * one presenter can serve all of them and tell the responses apart. Data is forwarded only when
 * the server code is "1". Other codes, error codes and IO failures reach onFailure.
 */
public class DeviceDetailModel {


    /**
     * Sends nine fields of the bean as parameters, including id, and on success returns the
     * server's DeviceAddBean as data. The bean must be non-null, because its getters run before
     * the request is built.
     */
    public void deviceAdd(final String url, DeviceAddBean bean, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().post().url(url).addParam("id",bean.getId())
                .addParam("project_id",bean.getProject_id()).addParam("house_id",bean.getHouse_id())
                .addParam("type_id",bean.getType_id()).addParam("provider_id",bean.getProvider_id())
                .addParam("qrcode_str",bean.getQrcode_str()).addParam("device_floor",bean.getDevice_floor())
                .addParam("device_location",bean.getDevice_location()).addParam("device_room",bean.getDevice_room())
                .build().enqueue(new BaseCallBack<DataBean<DeviceAddBean>>() {
            @Override
            public void onSuccess(DataBean<DeviceAddBean> baseBean) {
                // The server's info text is shown as a toast on every parsed reply, success or
                // rejection, before the callback runs. On rejection the same text is also passed
                // to onFailure.
                AppToast.showToast(baseBean.getInfo());
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    // Code 0 marks a reply the server parsed but rejected. This keeps it apart
                    // from -1 for IO failures and from the raw code that onError passes.
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                // msg is null here, so a caller that displays it must handle null.
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException's message may itself be null.
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * Loads all providers with no parameters. On success the data is a List of ProviderBean.
     */
    public void getProviderList(final String url, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).build().enqueue(new BaseCallBack<DataBean<List<ProviderBean>>>() {
            @Override
            public void onSuccess(DataBean<List<ProviderBean>> baseBean) {
                // A missing code yields false rather than an exception, because the literal is the
                // receiver of equals. Such a reply goes to onFailure with code 0.
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * Loads all device types with no parameters. On success the data is a List of DeviceTypeBean.
     */
    public void getDeviceTypeList(final String url, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).build().enqueue(new BaseCallBack<DataBean<List<DeviceTypeBean>>>() {
            @Override
            public void onSuccess(DataBean<List<DeviceTypeBean>> baseBean) {
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * Loads the floors of one house, sending houseId as house_id. On success the data is a List of
     * FloorBean.
     */
    public void getHouseFloors(final String url, String houseId, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).addParam("house_id", houseId).build().enqueue(new BaseCallBack<DataBean<List<FloorBean>>>() {
            @Override
            public void onSuccess(DataBean<List<FloorBean>> baseBean) {
                if ("1".equals(baseBean.getCode())) {
                    // Data is passed on as returned, so an empty floor list under code "1" still
                    // counts as success.
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * Loads the houses of one project, sending projectId as project_id. On success the data is a
     * List of HouseBean.
     */
    public void getHouseList(final String url, String projectId, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).addParam("project_id", projectId).build().enqueue(new BaseCallBack<DataBean<List<HouseBean>>>() {
            @Override
            public void onSuccess(DataBean<List<HouseBean>> baseBean) {
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }

    /**
     * Loads all projects with no parameters. On success the data is a List of ProjectBean.
     */
    public void getProjectList(final String url, final RequestCallBack callBack) {
        BaseOkHttpClient.newBuilder().get().url(url).build().enqueue(new BaseCallBack<DataBean<List<ProjectBean>>>() {
            @Override
            public void onSuccess(DataBean<List<ProjectBean>> baseBean) {
                if ("1".equals(baseBean.getCode())) {
                    callBack.onSuccess(url, baseBean.getData());
                } else {
                    callBack.onFailure(0, baseBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(-1, e.getMessage());
            }
        });

    }
}
