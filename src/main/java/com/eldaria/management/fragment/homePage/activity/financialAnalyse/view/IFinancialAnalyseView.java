/*
 * View contract for financial analysis; it adds nothing beyond IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.view;

import com.eldaria.management.base.IBaseView;

public interface IFinancialAnalyseView extends IBaseView {
}
