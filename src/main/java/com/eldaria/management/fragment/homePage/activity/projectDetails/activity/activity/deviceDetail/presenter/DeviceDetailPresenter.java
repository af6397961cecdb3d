/*
 * Connects the device detail screen to its DeviceDetailModel: each public method sends one request
 * tagged with a Constants name and passes this presenter as the callback. onSuccess uses that name
 * to pick the view method that receives the response, cast to its list type. A device save is sent
 * under the deviceEdit name, and its success closes the activity instead of calling the view.
 * Failures are dropped without reaching the view.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.model.DeviceDetailModel;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.view.IDeviceDetailView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.List;

public class DeviceDetailPresenter extends BasePresenter<IDeviceDetailView> implements RequestCallBack {
    /**
     * Created once in the constructor; every request method goes through it with this presenter as
     * the callback.
     */
    DeviceDetailModel model;
    /**
     * Kept only so that a successful save can finish the screen.
     */
    Activity activity;

    public DeviceDetailPresenter(Activity activity, IDeviceDetailView mView) {
        this.activity = activity;
        // mView is the field inherited from BasePresenter; onSuccess reads it to deliver results.
        this.mView = mView;
        model = new DeviceDetailModel();
    }

    public void deviceAdd(DeviceAddBean deviceAddBean) {
        // The save is tagged with Constants.deviceEdit, so onSuccess matches the deviceEdit
        // branch, not a deviceAdd one.
        model.deviceAdd(Constants.deviceEdit, deviceAddBean, this);
    }

    public void getProjectList() {
        model.getProjectList(Constants.getProjectList, this);
    }

    public void getHouseList(String projectId) {
        model.getHouseList(Constants.getHouseList, projectId, this);
    }

    public void getHouseFloors(String buildingId) {
        model.getHouseFloors(Constants.getHouseFloors, buildingId, this);
    }

    public void getDeviceTypeList() {
        model.getDeviceTypeList(Constants.getDeviceTypeList, this);
    }

    public void getProviderList() {
        model.getProviderList(Constants.getProviderList, this);
    }

    @Override
    public void onSuccess(String requestName, Object response) {

        // If the view has been set to null, results are dropped so no callback is made on a
        // missing view.
        if (mView == null) {
            return;
        }

        // The casts are unchecked: the model must return a list of the matching bean type for each
        // name, e.g. getHouseList must yield a List<HouseBean>. A request name that matches no
        // branch is ignored.
        if (Constants.getProjectList.equals(requestName)) {
            mView.getProjectList((List<ProjectBean>) response);
        } else if (Constants.getHouseList.equals(requestName)) {
            mView.getHouseList((List<HouseBean>) response);
        } else if (Constants.getHouseFloors.equals(requestName)) {
            mView.getHouseFloors((List<FloorBean>) response);
        } else if (Constants.getDeviceTypeList.equals(requestName)) {
            mView.getDeviceTypeList((List<DeviceTypeBean>) response);
        } else if (Constants.getProviderList.equals(requestName)) {
            mView.getProviderList((List<ProviderBean>) response);
        } else if (Constants.deviceEdit.equals(requestName)) {
            // A save has no view callback; success ends the activity.
            activity.finish();
        }
    }

    /**
     * The error code and message are discarded here, so the view gets no signal when a request
     * fails.
     */
    @Override
    public void onFailure(int code, String errorMsg) {

    }
}
