/*
 * Callbacks that DeviceDetailPresenter uses to hand each fetched list to the screen, one per
 * request type; each receives the model's response after the presenter casts it to the list type
 * declared here.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean;
import com.eldaria.management.fragment.homePage.bean.ProjectBean;

import java.util.List;

/**
 * Implementations must accept whatever list the model returns for that request, since the
 * presenter makes no further checks.
 */
public interface IDeviceDetailView extends IBaseView {
    void getProjectList(List<ProjectBean> projectList);
    void getHouseList(List<HouseBean> houseList);
    void getHouseFloors(List<FloorBean> floorList);
    void getDeviceTypeList(List<DeviceTypeBean> deviceTypeList);
    void getProviderList(List<ProviderBean> providerList);
}
