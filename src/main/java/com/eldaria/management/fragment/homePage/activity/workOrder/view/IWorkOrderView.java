package com.eldaria.management.fragment.homePage.activity.workOrder.view;

import com.eldaria.management.base.IBaseView;

/**
 * @Description:工单
 */
public interface IWorkOrderView extends IBaseView {

}
