/*
 * Declares the callback through which AnalysePresenter hands a fetched AnalyseBean to its view, on
 * top of IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.bean.AnalyseBean;

public interface IAnalyseView extends IBaseView {
    void projectReport(AnalyseBean data);
}
