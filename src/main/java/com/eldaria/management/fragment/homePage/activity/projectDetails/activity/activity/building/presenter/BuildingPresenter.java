/*
 * Requests a project's house list through BuildingModel. When the reply's url matches
 * Constants.getHouseList, it hands the cast list to IBuildingView.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.model.BuildingModel;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.view.IBuildingView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;

import java.util.List;

public class BuildingPresenter  extends BasePresenter<IBuildingView> implements RequestCallBack {

    Activity activity;
    BuildingModel model;

    public BuildingPresenter(Activity activity, IBuildingView mView) {
        this.activity = activity;
        this.mView = mView;
        model=new BuildingModel();
    }


    public void getHouseList(String projectId){
        // The presenter is the callback, so the reply returns through onSuccess below with this
        // same url.
        model.getHouseList(Constants.getHouseList,projectId,this);
    }


    @Override
    public void onSuccess(String url, Object data) {
        // A null mView ends handling before any cast or view call.
        if (mView == null) return;

        if(Constants.getHouseList.equals(url)){
            // The cast is unchecked; it holds because BuildingModel parses this url's reply as a
            // List of HouseBean.
            mView.getHouseList((List<HouseBean>)data);
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
