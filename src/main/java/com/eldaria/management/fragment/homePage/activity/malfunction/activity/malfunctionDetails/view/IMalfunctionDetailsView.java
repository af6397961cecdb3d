/*
 * View contract extending IBaseView that receives the fault-handling page data as a single
 * BreakdownBean.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;

public interface IMalfunctionDetailsView extends IBaseView {
    void getProject(BreakdownBean breakdownBean);//查询故障排除页数据
}
