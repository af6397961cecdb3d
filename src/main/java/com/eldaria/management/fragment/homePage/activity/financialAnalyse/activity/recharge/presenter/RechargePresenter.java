/*
 * Presenter for the recharge screen that starts the two per-capita requests on RechargeModel using
 * the endpoint constants. It then routes each successful RechargeBean to IRechargeView by matching
 * the returned URL. Failures are swallowed, so the view is never told about them.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.model.RechargeModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.view.IRechargeView;

public class RechargePresenter extends BasePresenter<IRechargeView> implements RequestCallBack {

    Activity activity;

    RechargeModel model;


    public RechargePresenter(Activity activity, IRechargeView iRechargeView) {
        this.activity = activity;
        this.mView = iRechargeView;
        model = new RechargeModel();
    }

    /**
     * Argument order here is (type, project_id), matching the model after the URL.
     */
    public void perCapitaConsume(int type, String project_id) {
        model.perCapitaConsume(Constants.perCapitaConsume, type, project_id, this);
    }

    public void perCapitaRecharge(int type, String project_id) {
        model.perCapitaRecharge(Constants.perCapitaRecharge, type, project_id, this);
    }


    @Override
    public void onSuccess(String url, Object resData) {
        // A result that arrives after the view is gone is dropped.
        if (mView == null) {
            return;
        }
        // A URL that matches neither constant is ignored.
        if (url.equals(Constants.perCapitaConsume)) {
            mView.perCapitaConsume((RechargeBean) resData);
        } else if (url.equals(Constants.perCapitaRecharge)) {
            mView.perCapitaRecharge((RechargeBean) resData);
        }
    }

    /**
     * Left empty, so error codes and messages from the model go nowhere.
     */
    @Override
    public void onFailure(int code, String msg) {

    }
}
