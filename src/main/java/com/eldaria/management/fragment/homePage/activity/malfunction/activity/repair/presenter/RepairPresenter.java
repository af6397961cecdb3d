/*
 * Connects the fault report screen to RepairModel. Each public method starts one request and
 * passes the presenter itself as the callback. onSuccess routes the result back to the view by
 * comparing the returned url against the Constants url it sent. Only the report list request shows
 * the loading dialog, while every success or failure hides it. Responses that arrive after mView
 * is null are dropped.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.RepairBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.model.RepairModel;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.view.IRepairView;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;

import java.util.List;

public class RepairPresenter extends BasePresenter<IRepairView> implements RequestCallBack {
    Activity activity;
    RepairModel model;

    public RepairPresenter(Activity activity, IRepairView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new RepairModel();
    }

    //获取项目
    public void getProject(String projectId) {
        model.getProject(Constants.getProject,projectId,this);
    }

    //获取故障反馈列表
    public void getBreakdownList(String projectId, RepairBean repairBean, PageBean.Page page) {//获取故障反馈列表
        mView.showDialog();
        model.getBreakdownList(Constants.getBreakdownList, projectId, repairBean, page, this);
    }

    //获取设备类型列表
    public void getDeviceTypeList() {
        model.getDeviceTypeList(Constants.getDeviceTypeList, this);
    }


    @Override
    public void onSuccess(String url, Object object) {
        // The casts below are unchecked, and each one holds only because the model returns that
        // data type for that url.
        if (mView == null) return;
        mView.hideDialog();
        // A url that matches none of the three constants hides the dialog and does nothing else.
        if (Constants.getBreakdownList.equals(url)) {//获取故障反馈列表
            mView.getBreakdownList((PageBean<Breakdown>) object);
        } else if (Constants.getDeviceTypeList.equals(url)) {//获取设备类型列表
            mView.getDeviceTypeList((List<DeviceTypeBean>) object);
        } else if (Constants.getProject.equals(url)) {//获取项目
            mView.getProject((BreakdownBean) object);
        }
    }


    /**
     * The error code and message go unused, and only the dialog is hidden.
     */
    @Override
    public void onFailure(int error_code, String errorMsg) {
        if (mView == null) return;
        mView.hideDialog();
    }
}
