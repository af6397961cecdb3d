/*
 * Drives the add-diary screen. dailyLogAdd posts the entry to Constants.dailyLogAdd through
 * WorkDiaryModel, and a successful reply for that url closes the hosting activity. The returned
 * data is not used, and failures lead to no action in this class.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;
import com.eldaria.management.fragment.homePage.activity.workDiary.model.WorkDiaryModel;
import com.eldaria.management.fragment.homePage.activity.workDiary.view.IWorkDiaryView;

public class WorkDiaryPresenter extends BasePresenter<IWorkDiaryView> implements RequestCallBack {
    Activity activity;
    WorkDiaryModel model;

    public WorkDiaryPresenter(Activity activity, IWorkDiaryView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new WorkDiaryModel();
    }

    public void dailyLogAdd(DailyLogBean bean) {
        model.dailyLogAdd(Constants.dailyLogAdd, bean, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (mView == null) {
            return;
        }

        // Finishing the activity is the only visible result of a successful add here, and it runs
        // only while a view is attached.
        if (Constants.dailyLogAdd.equals(url)) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {

    }
}
