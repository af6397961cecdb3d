/*
 * Callback through which the project details presenter hands a loaded ProjectDetailsBean to the
 * screen.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public interface IProjectDetailsView extends IBaseView {

    void getProjectDetail(ProjectDetailsBean data);
}
