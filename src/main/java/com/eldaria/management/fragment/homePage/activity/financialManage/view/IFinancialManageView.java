/*
 * Receives the list of AmountBean summaries loaded for the financial overview screen.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public interface IFinancialManageView extends IBaseView {
    void getProjectsDetail(List<AmountBean> bean);
}
