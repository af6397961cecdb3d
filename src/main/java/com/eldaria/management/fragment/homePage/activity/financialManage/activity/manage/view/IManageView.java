/*
 * Declares the callbacks a presenter uses to hand parsed server data to a screen. Project details
 * arrive as a ProjectDetailsBean, each _num callback takes a FinanciaDetailsBean, and each _list
 * callback takes a FinanciaBean.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaBean;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public interface IManageView extends IBaseView {
    void getProjectDetail(ProjectDetailsBean bean);

    void user_num(FinanciaDetailsBean bean);

    void recharge_num(FinanciaDetailsBean bean);

    void recharge_list(FinanciaBean bean);

    void consume_num(FinanciaDetailsBean bean);

    void consume_list(FinanciaBean bean);

    void refund_num(FinanciaDetailsBean bean);
}
