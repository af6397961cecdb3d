/*
 * Connects the symptom analysis screen to AnalyzeDataModel. getAnalyzeDataList sends the project
 * id to Constants.getAnalyzeDataList with this presenter as the callback. onSuccess passes the
 * result on only when a view is attached and the echoed URL matches. It then casts the payload to
 * PageBean<SymptomBean> for the view. onFailure is empty, so failed requests leave the view
 * unchanged.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.bean.SymptomBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.model.AnalyzeDataModel;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.view.IAnalyzeDataView;

public class AnalyzeDataPresenter extends BasePresenter<IAnalyzeDataView> implements RequestCallBack {
    AnalyzeDataModel model;
    Activity activity;

    public AnalyzeDataPresenter(Activity activity, IAnalyzeDataView view) {
        this.activity = activity;
        this.mView = view;
        model = new AnalyzeDataModel();
    }

    public void getAnalyzeDataList(String id) {
        model.getAnalyzeDataList(Constants.getAnalyzeDataList, id, this);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The reply is dropped when no view is attached.
        if (mView == null) {
            return;
        }
        // With the constant as the receiver, a null URL fails the match without throwing.
        if (Constants.getAnalyzeDataList.equals(url)) {
            mView.getAnalyzeDataList((PageBean<SymptomBean>) object);
        }
    }

    @Override
    public void onFailure(int errorCode, String info) {
    }
}
