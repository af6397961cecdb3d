/*
 * View contract for the password screen, adding a user LoginBean callback and a list of project
 * beans from the project activity package to IBaseView.
 */
package com.eldaria.management.fragment.myHome.activity.password.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.project.bean.ProjectBean;
import com.eldaria.management.login.bean.LoginBean;

import java.util.List;

public interface IPasswordView extends IBaseView {

    void getUserInfo(LoginBean bean);

    void getProjectList(List<ProjectBean> list);
}
