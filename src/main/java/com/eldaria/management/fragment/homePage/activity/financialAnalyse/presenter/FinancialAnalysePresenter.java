/*
 * Presenter for the financial analysis screen: the constructor stores the activity and the view
 * and creates an empty model. It implements RequestCallBack, but it starts no requests and its
 * success and failure handlers have empty bodies.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.model.FinancialAnalyseModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.view.IFinancialAnalyseView;

public class FinancialAnalysePresenter extends BasePresenter<IFinancialAnalyseView> implements RequestCallBack {
    Activity activity;
    FinancialAnalyseModel model;
    public FinancialAnalysePresenter(Activity activity,IFinancialAnalyseView mView) {
        this.activity=activity;
        this.mView=mView;
        model=new FinancialAnalyseModel();
    }

    @Override
    public void onSuccess(String url, Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
