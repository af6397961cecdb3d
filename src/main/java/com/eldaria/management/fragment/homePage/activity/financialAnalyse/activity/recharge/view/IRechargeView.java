/*
 * Success callbacks for the two per-capita requests; RechargePresenter calls each with the parsed
 * RechargeBean and reports no failures here.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean;

public interface IRechargeView extends IBaseView {
    void perCapitaConsume(RechargeBean bean);

    void perCapitaRecharge(RechargeBean rechargeBean);
}
