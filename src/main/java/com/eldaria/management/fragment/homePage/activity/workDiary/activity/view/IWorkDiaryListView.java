/*
 * Callback contract for the diary list screen: the presenter delivers a successfully loaded page
 * of daily log entries through getDailyLogList.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean;

public interface IWorkDiaryListView extends IBaseView {
    void getDailyLogList(PageBean<DailyLogBean> data);
}
