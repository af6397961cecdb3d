/*
 * Declares a view interface that adds nothing to IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.view;

import com.eldaria.management.base.IBaseView;

public interface IContrastView extends IBaseView {
}
