/*
 * Connects the project screen to ProjectModel. Each public request method passes a Constants url
 * and this presenter as the callback. onSuccess then routes the reply to the matching IProjectView
 * method by comparing the echoed url.
 */
package com.eldaria.management.fragment.homePage.activity.project.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;
import com.eldaria.management.fragment.homePage.activity.project.model.ProjectModel;
import com.eldaria.management.fragment.homePage.activity.project.view.IProjectView;

import java.util.List;

public class ProjectPresenter  extends BasePresenter<IProjectView> implements RequestCallBack {

    Activity activity;
    ProjectModel model;

    public ProjectPresenter(Activity activity, IProjectView mView) {
        this.activity = activity;
        this.mView = mView;
        // The model holds no fields, so every request goes through this one instance.
        model=new ProjectModel();
    }


    public void getCount(){
        model.getCount(Constants.getCount,this);
    }

    /**
     * The period type (1 day, 2 month, 3 quarter, 4 year) is sent as the "type" query parameter.
     */
    public void getProjectAmount( int type){
        model.getProjectAmount(Constants.getProjectAmount, type,this);

    }

    public void getDeviceCountForType(){
        model.getDeviceCountForType(Constants.getDeviceCountForType,this);
    }

        public void getProjectsDetail(){
        model.getProjectsDetail(Constants.getProjectsDetail,this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // A null mView drops the result before any cast or view call.
        if (mView == null) return;

        // The url decides the cast: AmountBean for the three single-value requests and
        // List<AmountBean> for getProjectsDetail. Each cast must match the type the model parsed
        // for that url.
        if(Constants.getProjectAmount.equals(url)){
            mView.getProjectAmount((AmountBean) data);
        }

        if(Constants.getCount.equals(url)){
            mView.getCount((AmountBean) data);
        }
        if(Constants.getDeviceCountForType.equals(url)){

            mView.getDeviceCountForType((AmountBean) data);
        }

        if(Constants.getProjectsDetail.equals(url)){
                  mView.getProjectsDetail((List<AmountBean>) data);



        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
