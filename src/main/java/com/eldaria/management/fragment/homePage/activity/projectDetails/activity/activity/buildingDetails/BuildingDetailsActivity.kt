/*
 * Shows the details of one house. initView reads a HouseBean from the intent, takes the shared
 * project bean from FinancialManageActivity, builds the presenter and asks it for that house's
 * details by id. The results come back through the view callbacks: houseDetail fills in the
 * project name, a horizontal list of device types and the room count, and countRoom can later
 * replace the room count text.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.presenter.BuildingDetailsPresenter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.view.IBuildingDetailsView
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean

class BuildingDetailsActivity : BaseMvpActivity<BuildingDetailsPresenter>(),
    IBuildingDetailsView {
    var bean: HouseBean? = null
    var projectBean : AmountBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_building_details
    }

    override fun initView() {
        initTitle("楼栋详情")
        // The "bean" extra must be present, since the cast to the non-null HouseBean fails on
        // null.
        bean = intent.getSerializableExtra("bean") as HouseBean
        projectBean = FinancialManageActivity.projectBean
        // The presenter must be assigned before the request on the next line, or the safe call
        // skips the request.
        mPresenter = BuildingDetailsPresenter(this, this)
        mPresenter?.houseDetail(bean?.id)
    }

     public override fun initData() {}



    override fun houseDetail(bean: ProjectDetailsBean?) {
        findViewById<TextView>(R.id.project_name).text = bean?.project_name

        // Horizontal, so device types scroll sideways in a single row.
        var layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager2
        // The detail bean and its house_device_list must both be non-null here, or the !! calls
        // throw.
        var deviceCountAdapter =
            DeviceCountAdapter(
                this,
                R.layout.item_device_type,
                bean!!.house_device_list!!
            )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = deviceCountAdapter
        findViewById<TextView>(R.id.num).text = "房间数：${bean.room_count}间"
    }


    /**
     * Writes the same TextView as houseDetail, so whichever callback runs last sets the shown room
     * count.
     */
    override fun countRoom(roomCount: Int?) {
        findViewById<TextView>(R.id.num).text = "房间数：${roomCount}间"
    }
}
