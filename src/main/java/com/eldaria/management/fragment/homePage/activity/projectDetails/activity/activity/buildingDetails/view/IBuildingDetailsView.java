/*
 * Callbacks the building details presenter invokes with a parsed reply: the room count for a
 * house, and the house detail bean.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public interface IBuildingDetailsView extends IBaseView {
    void countRoom(Integer roomCount);
    void houseDetail(ProjectDetailsBean result);
}
