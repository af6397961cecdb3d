/*
 * Forwards building requests from a view to BuildingDetailsModel and routes the replies back to
 * that view. countRoom and houseDetail each pass a Constants url and the house id, with the
 * presenter itself as the callback. onSuccess compares the returned url against the same constants
 * to choose which view method receives the cast result. A reply that arrives while mView is null
 * is dropped.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.model.BuildingDetailsModel;
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.view.IBuildingDetailsView;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public class BuildingDetailsPresenter extends BasePresenter<IBuildingDetailsView> implements RequestCallBack {
    Activity activity;
    BuildingDetailsModel model;

    public BuildingDetailsPresenter(Activity activity, IBuildingDetailsView view) {
        this.activity = activity;
        this.mView = view;
        model = new BuildingDetailsModel();
    }


    public void countRoom(String houseId) {
        model.countRoom(Constants.countRoom,houseId, this);
    }

    public void houseDetail(String houseId) {
        model.houseDetail(Constants.houseDetail,houseId, this);
    }


    @Override
    public void onSuccess(String url, Object result) {
        if(null==mView){return;}
        // The url equality check is the only way replies are told apart, so each request must use
        // a distinct Constants url. The casts assume houseDetail yields a ProjectDetailsBean and
        // countRoom an Integer.
        if(Constants.houseDetail.equals(url)){
            mView.houseDetail((ProjectDetailsBean)result);
        }else if(Constants.countRoom.equals(url)){
            mView.countRoom((Integer)result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
