/*
 * Connects an IAnalyseDetailsView to AnalyseDetailsModel. Each public method forwards its
 * arguments to the model, together with the matching Constants url and this presenter as callback.
 * onSuccess compares the returned url against those constants to pick the handler, and a project
 * detail result is cast to ProjectDetailsBean and passed to the view.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.model.AnalyseDetailsModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.view.IAnalyseDetailsView;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public class AnalyseDetailsPresenter extends BasePresenter<IAnalyseDetailsView> implements RequestCallBack {
    Activity activity;
    AnalyseDetailsModel model;

    public AnalyseDetailsPresenter(Activity activity, IAnalyseDetailsView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new AnalyseDetailsModel();
    }

    public void getProjectDetail(String project_id){
        model.getProjectDetail(Constants.getProjectDetail,project_id,this);
    }

    public void recharge_compare_avg(String project_id,Integer date_type){
        model.recharge_compare_avg(Constants.recharge_compare_avg,project_id,date_type,this);
    }



    @Override
    public void onSuccess(String url, Object data) {
        // A null view ends delivery here, before any cast or view call.
        if (mView == null) return;
        // Routing by url works because the model hands back the exact url it was given.
        if(url.equals(Constants.getProjectDetail)){
            mView.getProjectDetail((ProjectDetailsBean) data);
        }else if(url.equals(Constants.recharge_compare_avg)){

        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
