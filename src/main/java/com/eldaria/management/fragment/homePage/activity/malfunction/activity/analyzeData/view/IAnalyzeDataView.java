/*
 * Receives the page of SymptomBean records loaded for one project's analysis screen.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.bean.SymptomBean;

public interface IAnalyzeDataView extends IBaseView {
    void getAnalyzeDataList(PageBean<SymptomBean> bean);
}
