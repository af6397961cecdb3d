/*
 * Contract for the screen that shows the project breakdown list, receiving one page of results
 * from MalfunctionPresenter.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

public interface IMalfunctionView extends IBaseView {
    /**
     * Called only after a successful request and only while the presenter still holds the view.
     */
    void getBreakdownProjectList(PageBean<BreakdownBean> pageBean);
}
