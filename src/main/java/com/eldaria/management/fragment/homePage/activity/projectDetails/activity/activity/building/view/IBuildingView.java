/*
 * Receives the house list that BuildingPresenter obtains when the server reply carries code "1".
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;

import java.util.List;

public interface IBuildingView extends IBaseView {

    public void getHouseList(List<HouseBean> data);
}
