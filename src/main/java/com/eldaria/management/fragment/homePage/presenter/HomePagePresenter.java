/*
 * Loads the home page data for IHomePageView. getProjectList and getSwipperList each start a
 * request through HomePageModel with this presenter as the callback. onSuccess routes each reply
 * to the matching view method by comparing the returned url with the Constants endpoint that was
 * requested. Failures lead to no view call.
 */
package com.eldaria.management.fragment.homePage.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;
import com.eldaria.management.fragment.homePage.bean.SwipperBean;
import com.eldaria.management.fragment.homePage.model.HomePageModel;
import com.eldaria.management.fragment.homePage.view.IHomePageView;

import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageView> implements RequestCallBack {
    Activity activity;
    HomePageModel model;

    public HomePagePresenter(Activity activity, IHomePageView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new HomePageModel();
    }

    /**
     * 项目列表接口
     */
    public void getProjectList() {
        model.getProjectList(Constants.getUserProjectList, this);
    }

    /**
     * 轮播图
     */
    public void getSwipperList() {
        model.getSwipperList(Constants.getSwipperList, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (mView == null) {
            return;
        }

        // Matching on the url lets one callback serve both requests, and a url that matches
        // neither constant is ignored.
        if (Constants.getUserProjectList.equals(url)) {
            mView.getProjectList((List<ProjectBean>) data);
        } else if (Constants.getSwipperList.equals(url)) {
            mView.getSwipperList((List<SwipperBean>) data);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {

    }
}
