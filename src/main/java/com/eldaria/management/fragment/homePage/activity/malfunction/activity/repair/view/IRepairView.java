/*
 * Screen contract used by RepairPresenter. showDialog is called before the report list request and
 * hideDialog after every response, and each of the three data methods receives one request's
 * decoded result.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown;
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;

import java.util.List;

public interface IRepairView extends IBaseView {
    void hideDialog();//隐藏dialog
    void showDialog();//显示dialog
    void getProject(BreakdownBean result);//获取管理项目
    void getBreakdownList(PageBean<Breakdown> pageBean);//故障反馈列表
    void getDeviceTypeList(List<DeviceTypeBean> dataList);//设备类型列表
}
