/*
 * Pairs an IContrastView with a ContrastModel in the same presenter shape as the other screens
 * here. It holds the activity, the view in mView and a fresh model, and implements
 * RequestCallBack.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.model.ContrastModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.view.IContrastView;

public class ContrastPresenter extends BasePresenter<IContrastView> implements RequestCallBack {
    Activity  activity;
    ContrastModel model;

    /**
     * mView is inherited from BasePresenter, and the constructor assigns it directly.
     */
    public ContrastPresenter(Activity activity, IContrastView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new ContrastModel();
    }

    @Override
    public void onSuccess(String url, Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
