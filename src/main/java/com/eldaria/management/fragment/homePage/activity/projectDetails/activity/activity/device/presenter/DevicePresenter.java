/*
 * Asks DeviceModel for a project's device list and hands the resulting page of devices to
 * IDeviceView. The presenter is its own callback: getDeviceList passes Constants.getDeviceList as
 * the url, and onSuccess acts only when that same url comes back.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.model.DeviceModel;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.view.IDeviceView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;

public class DevicePresenter extends BasePresenter<IDeviceView> implements RequestCallBack {
    Activity activity;
    DeviceModel model;

    public DevicePresenter(Activity activity, IDeviceView view) {
        this.activity = activity;
        this.mView = view;
        model = new DeviceModel();
    }


    public void getDeviceList(String projectId) {
        model.getDeviceList(Constants.getDeviceList,projectId, this);
    }

    @Override
    public void onSuccess(String url, Object result) {
        // When mView is null the reply is dropped, so a late reply never dereferences a missing
        // view.
        if(null==mView){return;}
        if(Constants.getDeviceList.equals(url)){
            // This unchecked cast holds because DeviceModel parses this url's reply as a PageBean
            // of DeviceAddBean.
            mView.getDeviceList((PageBean<DeviceAddBean>)result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
