/*
 * Callbacks that ProjectPresenter invokes with parsed replies, each named after the request that
 * produced it. Three take one AmountBean; getProjectsDetail takes the list.
 */
package com.eldaria.management.fragment.homePage.activity.project.view;

import com.eldaria.management.base.IBaseView;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.util.List;

public interface IProjectView extends IBaseView {

    public void getProjectAmount(AmountBean bean);

    public void getCount(AmountBean bean);

    public void getDeviceCountForType(AmountBean bean);

    public void getProjectsDetail(List<AmountBean> data);
}
