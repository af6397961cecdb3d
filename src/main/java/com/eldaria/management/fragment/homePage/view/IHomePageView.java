/*
 * Callbacks through which the home page view is handed its list of swipper beans and its list of
 * project beans.
 */
package com.eldaria.management.fragment.homePage.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;
import com.eldaria.management.fragment.homePage.bean.SwipperBean;

import java.util.List;

public interface IHomePageView extends IBaseView {
    void getSwipperList(List<SwipperBean> list);

    void getProjectList(List<ProjectBean> list);
}
