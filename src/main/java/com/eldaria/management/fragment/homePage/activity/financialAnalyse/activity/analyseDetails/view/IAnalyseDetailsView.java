/*
 * Declares the view callbacks that AnalyseDetailsPresenter's view must implement, one taking a
 * ProjectDetailsBean and one taking a ContrastDetailsBean, on top of IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public interface IAnalyseDetailsView extends IBaseView {
    void getProjectDetail(ProjectDetailsBean data);

    void recharge_compare_avg(ContrastDetailsBean data);
}
