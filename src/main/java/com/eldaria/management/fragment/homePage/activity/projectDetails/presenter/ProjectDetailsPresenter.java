/*
 * Connects the project details screen to ProjectDetailsModel and acts as the RequestCallBack for
 * its reply. getProjectDetail starts the request with Constants.getProjectDetail as the url. On
 * success, a reply is delivered only if a view is set and the url matches; the data is then cast
 * to ProjectDetailsBean and handed to the view. onFailure does nothing, so a failed request makes
 * no view call.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.model.ProjectDetailsModel;
import com.eldaria.management.fragment.homePage.activity.projectDetails.view.IProjectDetailsView;

public class ProjectDetailsPresenter extends BasePresenter<IProjectDetailsView> implements RequestCallBack {

    Activity activity;

    ProjectDetailsModel model;

    public ProjectDetailsPresenter(Activity activity, IProjectDetailsView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new ProjectDetailsModel();
    }

    public void getProjectDetail(String projectId){
        model.getProjectDetail(Constants.getProjectDetail,projectId,this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Drops a reply that arrives when no view is set.
        if (mView == null) return;
        // The returned url is the key that matches a reply to its request.
        if (Constants.getProjectDetail.equals(url)){
            mView.getProjectDetail((ProjectDetailsBean) data);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
