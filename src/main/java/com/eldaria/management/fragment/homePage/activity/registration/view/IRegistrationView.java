/*
 * Receives the lists that the registration presenter loads, one method per request, each called
 * with the reply data once its url has matched. No method exists for a device add, because the
 * presenter finishes the activity itself.
 */
package com.eldaria.management.fragment.homePage.activity.registration.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.List;

public interface IRegistrationView extends IBaseView {
    void getProjectList(List<ProjectBean> data);

    void getHouseList(List<HouseBean> data);

    void getHouseFloors(List<FloorBean> data);

    void getDeviceTypeList(List<DeviceTypeBean> data);

    void getProviderList(List<ProviderBean> data);
}
