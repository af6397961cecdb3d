/*
 * Drives the device registration screen. Each public method starts one RegistrationModel request
 * under its own Constants url. The presenter is the RequestCallBack for all of them and routes
 * each reply by comparing the returned url with those constants. List replies are cast to their
 * element types and passed to the matching view method, while a successful device add finishes the
 * activity instead. onFailure does nothing, so errors make no view call.
 */
package com.eldaria.management.fragment.homePage.activity.registration.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean;
import com.eldaria.management.fragment.homePage.activity.registration.model.RegistrationModel;
import com.eldaria.management.fragment.homePage.activity.registration.view.IRegistrationView;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.List;

public class RegistrationPresenter extends BasePresenter<IRegistrationView> implements RequestCallBack {

    Activity activity;

    RegistrationModel model;

    public RegistrationPresenter(Activity activity, IRegistrationView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new RegistrationModel();
    }

    /**
     * The bean's fields become the POST parameters; the activity closes only if the server answers
     * with code "1".
     */
    public void deviceAdd(DeviceAddBean deviceAddBean){
        model.deviceAdd(Constants.deviceAdd,deviceAddBean,this);
    }

    public void getProjectList() {
        model.getProjectList(Constants.getProjectList, this);
    }

    public void getHouseList(String projectId) {
        model.getHouseList(Constants.getHouseList, projectId,this);
    }

    public void getHouseFloors(String houseId) {
        model.getHouseFloors(Constants.getHouseFloors, houseId,this);
    }

    public void getDeviceTypeList() {
        model.getDeviceTypeList(Constants.getDeviceTypeList, this);
    }

    public void getProviderList() {
        model.getProviderList(Constants.getProviderList, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // This also stops a successful device add from finishing the activity when mView is null.
        if (mView == null) return;
        if (Constants.getProjectList.equals(url)) {
            // These unchecked casts rely on the model forwarding the list type that belongs to
            // each url.
            mView.getProjectList((List<ProjectBean>) data);
        } else if (Constants.getHouseList.equals(url)) {
            mView.getHouseList((List<HouseBean>) data);
        } else if (Constants.getHouseFloors.equals(url)) {
            mView.getHouseFloors((List<FloorBean>) data);
        } else if (Constants.getDeviceTypeList.equals(url)) {
            mView.getDeviceTypeList((List<DeviceTypeBean>) data);
        } else if (Constants.getProviderList.equals(url)) {
            mView.getProviderList((List<ProviderBean>) data);
        } else if (Constants.deviceAdd.equals(url)) {
            // A successful add ends the screen; the returned DeviceAddBean is not used.
            activity.finish();
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
