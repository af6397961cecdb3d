/*
 * Callback the device presenter uses to deliver one page of DeviceAddBean items fetched for a
 * project.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.common.constants.PageBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean;

public interface IDeviceView extends IBaseView {
    void getDeviceList(PageBean<DeviceAddBean> result);
}
