/*
 * Connects the financial overview screen to FinancialManageModel. The model is created in the
 * constructor, and getProjectsDetail passes the Constants.getProjectsDetail URL and this presenter
 * as the callback. When the reply comes back, onSuccess compares the echoed URL against that
 * constant, casts the payload to List<AmountBean> and passes it to the view. Failures lead to no
 * view call.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialManage.model.FinancialManageModel;
import com.eldaria.management.fragment.homePage.activity.financialManage.view.IFinancialManageView;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public class FinancialManagePresenter extends BasePresenter<IFinancialManageView> implements RequestCallBack {
    FinancialManageModel model;
    Activity activity;
    public FinancialManagePresenter(Activity activity, IFinancialManageView view) {
        this.activity=activity;
        mView=view;
        model=new FinancialManageModel();
    }

    public void getProjectsDetail(PageBean.Page page){
        model.getProjectsDetail(Constants.getProjectsDetail,page,this);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The reply is dropped when no view is attached.
        if (mView == null) {
            return;
        }
        // The URL echoed by the model picks the view method and the type of the cast. Here the
        // model passes back the same URL it was given.
        if (url.equals(Constants.getProjectsDetail)) {
            mView.getProjectsDetail((List<AmountBean>)object);
        }
    }

    @Override
    public void onFailure(int errorCode, String info) {

    }
}
