/*
 * Connects the malfunction details screen to MalfunctionDetailsModel. getProject requests the
 * breakdown for a project id from Constants.getProject, with this presenter as the callback.
 * onSuccess checks that a view is attached and that the echoed URL matches, then hands the
 * payload, cast to BreakdownBean, to the view. onFailure is empty, so errors never reach the view.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.model.MalfunctionDetailsModel;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.view.IMalfunctionDetailsView;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

public class MalfunctionDetailsPresenter extends BasePresenter<IMalfunctionDetailsView> implements RequestCallBack {
    MalfunctionDetailsModel model;
    Activity activity;

    public MalfunctionDetailsPresenter(Activity activity, IMalfunctionDetailsView view) {
        this.activity = activity;
        this.mView = view;
        model = new MalfunctionDetailsModel();
    }

    public void getProject(String id) {
        model.getProject(Constants.getProject, id, this);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The reply is dropped when no view is attached.
        if (mView == null) {
            return;
        }
        if (Constants.getProject.equals(url)) {
            mView.getProject((BreakdownBean) object);
        }
    }

    @Override
    public void onFailure(int errorCode, String info) {
    }
}
