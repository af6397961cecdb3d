/*
 * Presenter for the comparison details screen: each public method starts one of three
 * average-comparison requests on ContrastDetailsModel, passing the endpoint constant as the URL
 * and itself as the callback. When a response arrives, onSuccess matches the returned URL against
 * the same constants to pick the matching view method. A failure reaches the view only indirectly,
 * by hiding the hosting activity's progress dialog, so the activity passed in must be a
 * BaseActivity.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.presenter;

import android.app.Activity;

import com.eldaria.management.base.BaseActivity;
import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.model.ContrastDetailsModel;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.view.IContrastDetailsView;

public class ContrastDetailsPresenter extends BasePresenter<IContrastDetailsView> implements RequestCallBack {

    Activity activity;

    ContrastDetailsModel model;

    public ContrastDetailsPresenter(Activity activity, IContrastDetailsView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new ContrastDetailsModel();
    }

    public void recharge_compare_avg(String project_id, Integer type) {
        model.recharge_compare_avg(Constants.recharge_compare_avg, project_id, type, this);
    }

    public void consumeCompareAvg(String project_id, Integer type) {
        model.consumeCompareAvg(Constants.consumeCompareAvg, project_id, type, this);
    }

    public void perUseAvg(String project_id, Integer type) {
        model.perUseAvg(Constants.perUseAvg, project_id, type, this);
    }

    @Override
    public void onSuccess(String url, Object resData) {
        // With no view attached there is nothing to update, so the response is dropped.
        if (mView == null) {
            return;
        }
        // The URL echoed back by the model is the request's endpoint constant, so it selects the
        // view method; all three results are cast to ContrastDetailsBean.
        if (url.equals(Constants.recharge_compare_avg)) {
            mView.recharge_compare_avg((ContrastDetailsBean) resData);
        }
        if (url.equals(Constants.perUseAvg)) {
            mView.perUseAvg((ContrastDetailsBean) resData);
        }
        if (url.equals(Constants.consumeCompareAvg)) {
            mView.consumeCompareAvg((ContrastDetailsBean) resData);
        }

    }

    @Override
    public void onFailure(int code, String msg) {
        // No view method is called on failure; the cast throws if the activity is not a
        // BaseActivity.
        if (mView == null) return;
        ((BaseActivity) activity).hideProgressDialog();
    }

}
