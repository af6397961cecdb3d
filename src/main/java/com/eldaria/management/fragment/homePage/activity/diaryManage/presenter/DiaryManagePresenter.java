/*
 * Sends the two list requests through DiaryManageModel, acting as its RequestCallBack, and passes
 * each success to the view method that matches the url it came back with. The casts rely on the
 * model handing back an ArrayList<ProjectBean> for the project list url and a
 * PageBean<PrincipalBean> for the person list url.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.diaryManage.model.DiaryManageModel;
import com.eldaria.management.fragment.homePage.activity.diaryManage.view.IDiaryManageView;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.ArrayList;

public class DiaryManagePresenter extends BasePresenter<IDiaryManageView> implements RequestCallBack {
    Activity activity;
    DiaryManageModel model;

    public DiaryManagePresenter(Activity activity, IDiaryManageView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new DiaryManageModel();
    }

    public void getProjectList() {
        model.getProjectList(Constants.getProjectList, this);
    }

    public void getPrincipalList(String projectId, PageBean.Page page) {
        model.getPrincipalList(Constants.getPrincipalList, projectId, page, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Replies that arrive after mView was cleared are ignored.
        if (mView == null) {
            return;
        }
        // Comparing by url works because each model call hands back the same constant it was
        // given.
        if (Constants.getProjectList.equals(url)) {
            mView.getProjectList((ArrayList<ProjectBean>) data);
        } else if (Constants.getPrincipalList.equals(url)) {
            mView.getPrincipalList((PageBean<PrincipalBean>) data);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {

    }
}
