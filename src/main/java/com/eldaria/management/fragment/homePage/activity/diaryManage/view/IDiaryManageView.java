/*
 * Receives the presenter's results: the whole project list, and one page of people with its paging
 * state. Each is passed on only after a reply with code "1".
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.ArrayList;

public interface IDiaryManageView extends IBaseView {
    void getProjectList(ArrayList<ProjectBean> list);

    void getPrincipalList(PageBean<PrincipalBean> data);
}
