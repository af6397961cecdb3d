/*
 * View type for the add-diary screen that adds no methods to IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.view;

import com.eldaria.management.base.IBaseView;

public interface IWorkDiaryView extends IBaseView {

}
