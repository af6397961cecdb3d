/*
 * Marker view for the repair-detail screen; it adds nothing to IBaseView.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.view;

import com.eldaria.management.base.IBaseView;

public interface IRepairDetailView extends IBaseView {
}
