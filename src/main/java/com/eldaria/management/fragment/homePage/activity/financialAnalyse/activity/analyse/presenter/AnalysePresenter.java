/*
 * Connects an IAnalyseView to AnalyseModel for the project report request. projectReport passes
 * year, type and project_id to the model, with Constants.projectReport as the url key and this
 * presenter as callback. onSuccess matches that key, casts the data to AnalyseBean and hands it to
 * the view, and onFailure hides the activity's progress dialog.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.presenter;

import android.app.Activity;

import com.eldaria.management.base.BaseActivity;
import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.bean.AnalyseBean;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.model.AnalyseModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.view.IAnalyseView;

public class AnalysePresenter extends BasePresenter<IAnalyseView> implements RequestCallBack {

    Activity activity;
    AnalyseModel model;

    public AnalysePresenter(Activity activity, IAnalyseView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new AnalyseModel();
    }

    public void projectReport(int year ,String type,String project_id){
        model.projectReport(Constants.projectReport,year,type,project_id,this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Returns without delivering when mView is null, so the view call below cannot throw a
        // NullPointerException.
        if (mView == null) return;
        if(url.equals(Constants.projectReport)){
            mView.projectReport((AnalyseBean) data);
        }
    }

    /**
     * Casts activity to BaseActivity, so the presenter must be built with one or this throws
     * ClassCastException.
     */
    @Override
    public void onFailure(int code, String msg) {
        // The dialog that setText showed for the request is closed here too.
        if (mView == null) return;
        ((BaseActivity) activity).hideProgressDialog();
    }
}
