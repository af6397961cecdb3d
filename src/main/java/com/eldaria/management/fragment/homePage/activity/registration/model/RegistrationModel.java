/*
 * Performs the network calls behind device registration: one POST that submits a new device and
 * five GETs that load lists of projects, houses, floors, device types and providers. Each method
 * builds a request through BaseOkHttpClient, enqueues it, and maps the three BaseCallBack outcomes
 * onto the caller's RequestCallBack with the same code scheme. A rejected reply gives 0 with the
 * server's info text, an HTTP error gives its status code with no text, and an I/O failure gives
 * -1 with the exception message. The class holds no fields, so one instance can serve several
 * requests at once.
 */
package com.eldaria.management.fragment.homePage.activity.registration.model;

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
 * Each request hands its url back to the callback unchanged, and the presenter uses it as the key
 * that tells replies apart. Only replies with code "1" are forwarded;
 * the others, HTTP errors and network failures reach onFailure.
 */
public class RegistrationModel {
    /**
     * Posts the eight fields of deviceAddBean as request parameters under the server's snake_case
     * names; the reply data is typed as a DeviceAddBean.
     */
    public void deviceAdd(final String url, DeviceAddBean deviceAddBean, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("project_id",deviceAddBean.getProject_id())
                .addParam("house_id",deviceAddBean.getHouse_id())
                .addParam("type_id",deviceAddBean.getType_id())
                .addParam("provider_id",deviceAddBean.getProvider_id())
                .addParam("qrcode_str",deviceAddBean.getQrcode_str())
                .addParam("device_floor",deviceAddBean.getDevice_floor())
                .addParam("device_location",deviceAddBean.getDevice_location())
                .addParam("device_room",deviceAddBean.getDevice_room())
                .build()
                .enqueue(new BaseCallBack<DataBean<DeviceAddBean>>() {
                    @Override
                    public void onSuccess(DataBean<DeviceAddBean> response) {
                        // Unlike the other requests, this one shows the server's info text as a
                        // toast for every parsed reply, before the code is checked, so the user
                        // sees both success and rejection messages.
                        AppToast.showToast(response.getInfo());
                        if ("1".equals(response.getCode())){
                            back.onSuccess(url,response.getData());
                        } else {
                            // Code 0 with the info text marks a reply the server rejected; the
                            // same text has already been shown in the toast above.
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        // The message is null here, so receivers must allow for a missing text.
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // -1 keeps I/O failures apart from real HTTP status codes.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Loads the provider list with a GET that has no parameters; the data forwarded is typed as a
     * list of ProviderBean.
     */
    public void getProviderList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<ProviderBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<ProviderBean>> response) {
                        if ("1".equals(response.getCode())){
                            // The list is passed on as a plain Object; the receiver casts it back
                            // after matching the url.
                            back.onSuccess(url,response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Follows the same flow as getProviderList, but the reply is typed as a list of
     * DeviceTypeBean.
     */
    public void getDeviceTypeList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<DeviceTypeBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<DeviceTypeBean>> response) {
                        if ("1".equals(response.getCode())){
                            back.onSuccess(url,response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Sends house_id as a request parameter, so the floors returned depend on the id the caller
     * passes.
     */
    public void getHouseFloors(final String url, String houseId, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("house_id",houseId)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<FloorBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<FloorBean>> response) {
                        // Any code other than "1", including a missing one, goes to onFailure,
                        // because equals is called on the literal and "1".equals(null) is false.
                        if ("1".equals(response.getCode())){
                            back.onSuccess(url,response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Sends project_id so the reply holds the houses for that project; the data is typed as a list
     * of HouseBean.
     */
    public void getHouseList(final String url, String projectId, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("project_id",projectId)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<HouseBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<HouseBean>> response) {
                        if ("1".equals(response.getCode())){
                            back.onSuccess(url,response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

    /**
     * Fetches the project list with no parameters; ProjectBean comes from the home page bean
     * package rather than the registration one.
     */
    public void getProjectList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<ProjectBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<ProjectBean>> response) {
                        if ("1".equals(response.getCode())){
                            back.onSuccess(url,response.getData());
                        } else {
                            back.onFailure(0, response.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }
}
