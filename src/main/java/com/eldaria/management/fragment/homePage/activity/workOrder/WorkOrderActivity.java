/*
 * Work order screen that gives activity_workorder as its layout id to BaseMvpActivity, is typed to
 * WorkOrderPresenter and acts as its IWorkOrderView. initView and initData are empty, so it loads
 * no data.
 */
package com.eldaria.management.fragment.homePage.activity.workOrder;

import com.eldaria.management.R;
import com.eldaria.management.base.BaseMvpActivity;
import com.eldaria.management.fragment.homePage.activity.workOrder.presenter.WorkOrderPresenter;
import com.eldaria.management.fragment.homePage.activity.workOrder.view.IWorkOrderView;

public class WorkOrderActivity extends BaseMvpActivity<WorkOrderPresenter> implements IWorkOrderView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_workorder;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
