/*
 * Connects the work diary list screen to WorkDiaryListModel. getDailyLogList sends the request to
 * the Constants.getDailyLogList endpoint with this presenter as the callback. onSuccess hands the
 * returned page to the view only when the url matches and a view is attached, and failures lead to
 * no view call.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.model.WorkDiaryListModel;
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.view.IWorkDiaryListView;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;

public class WorkDiaryListPresenter extends BasePresenter<IWorkDiaryListView> implements RequestCallBack {
    Activity activity;
    WorkDiaryListModel model;

    public WorkDiaryListPresenter(Activity activity, IWorkDiaryListView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new WorkDiaryListModel();
    }

    public void getDailyLogList(String user_id, int days, PageBean.Page page) {
        model.getDailyLogList(Constants.getDailyLogList, user_id, days, page, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // When no view is attached the reply is dropped instead of dereferencing null.
        if (mView == null) {
            return;
        }

        if (Constants.getDailyLogList.equals(url)) {
            // The cast relies on the model having sent PageBean<DailyLogBean> data for this url.
            mView.getDailyLogList((PageBean<DailyLogBean>) data);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) { }
}
