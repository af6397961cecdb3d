/*
 * Presenter for the work order screen that stores the activity and view and creates a
 * WorkOrderModel, which declares no members. It issues no requests, and its RequestCallBack
 * methods are empty, so any reply routed here is ignored.
 */
package com.eldaria.management.fragment.homePage.activity.workOrder.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.workOrder.model.WorkOrderModel;
import com.eldaria.management.fragment.homePage.activity.workOrder.view.IWorkOrderView;

/**
 * @Description:工单
 */
public class WorkOrderPresenter extends BasePresenter<IWorkOrderView> implements RequestCallBack {
    Activity activity;
    WorkOrderModel model;

    public WorkOrderPresenter(Activity activity, IWorkOrderView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new WorkOrderModel();
    }

    @Override
    public void onSuccess(String url, Object data) {

    }

    @Override
    public void onFailure(int errorCode, String message) {

    }
}
