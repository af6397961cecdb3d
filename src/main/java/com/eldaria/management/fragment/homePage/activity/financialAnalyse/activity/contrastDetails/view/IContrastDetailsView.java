/*
 * Success callbacks for the three comparison requests, each given the parsed ContrastDetailsBean;
 * ContrastDetailsPresenter never reports failures through them.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean;

public interface IContrastDetailsView extends IBaseView {

    void recharge_compare_avg(ContrastDetailsBean contrastDetailsBean);

    void consumeCompareAvg(ContrastDetailsBean contrastDetailsBean);

    void perUseAvg(ContrastDetailsBean contrastDetailsBean);
}
