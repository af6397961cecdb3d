/*
 * Requests a page of project breakdown data from MalfunctionModel and hands the resulting PageBean
 * to the view. It registers itself as the model's callback and routes results by comparing the url
 * against Constants.getBreakdownProjectList. Failures are dropped without notifying the view.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.model.MalfunctionModel;
import com.eldaria.management.fragment.homePage.activity.malfunction.view.IMalfunctionView;

public class MalfunctionPresenter extends BasePresenter<IMalfunctionView> implements RequestCallBack {

    Activity activity;
    MalfunctionModel model;

    public MalfunctionPresenter(Activity activity, IMalfunctionView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new MalfunctionModel();
    }
    public void getBreakdownProjectList(PageBean.Page page) {
        // The constant is both the request url and the key onSuccess matches on.
        model.getBreakdownProjectList(Constants.getBreakdownProjectList,page, this);
    }

    @Override
    public void onSuccess(String url, Object object) {
        if (mView == null) {
            return;
        }
        if (Constants.getBreakdownProjectList.equals(url)) {
            // Unchecked cast that holds because MalfunctionModel passes the data of a
            // DataBean<PageBean<BreakdownBean>> for this url.
            mView.getBreakdownProjectList((PageBean<BreakdownBean>) object);
        }

    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
