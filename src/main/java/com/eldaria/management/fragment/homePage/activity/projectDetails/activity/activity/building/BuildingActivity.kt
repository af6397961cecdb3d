/*
 * Lists the buildings of the current project. initView takes the project from
 * FinancialManageActivity's shared projectBean rather than from the Intent, then asks
 * BuildingPresenter for houses by project_id. getHouseList fills the ListView and opens a detail
 * screen for the tapped house.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building

import android.widget.ListView
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.adapter.BuildingAdapter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.presenter.BuildingPresenter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.view.IBuildingView
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean

class BuildingActivity : BaseMvpActivity<BuildingPresenter>(),
    IBuildingView {
    var projectBean: AmountBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_building
    }

    override fun initView() {
        initTitle("楼栋")
        // This screen relies on FinancialManageActivity.projectBean having been set earlier; if it
        // is null, the request goes out with a null project_id.
        projectBean = FinancialManageActivity.projectBean
        mPresenter = BuildingPresenter(
            this,
            this
        )
        if (mPresenter != null) {
            mPresenter!!.getHouseList(projectBean?.project_id)
        }
    }

    override fun initData() {}
    override fun getHouseList(list: List<HouseBean>) {
        findViewById<ListView>(R.id.listView).adapter = BuildingAdapter(
            list
        )
        // The position indexes the same list handed to the adapter, so a tap on row 2 opens
        // list[2]; each new list also replaces this listener.
        findViewById<ListView>(R.id.listView).setOnItemClickListener { parent, view, position, id ->
            StartActivity.BuildingDetailsActivity(
                this,
                list[position]
            )
        }
    }
}
