/*
 * Shows one project's detail screen. initView reads the AmountBean passed under the "bean" extra,
 * builds the presenter and asks it for details by project_id. getProjectDetail, the
 * IProjectDetailsView callback, writes the returned ProjectDetailsBean into text views and a
 * horizontal list of device types. Two rows open the building and device screens without passing
 * the project along.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.presenter.ProjectDetailsPresenter
import com.eldaria.management.fragment.homePage.activity.projectDetails.view.IProjectDetailsView

class ProjectDetailsActivity : BaseMvpActivity<ProjectDetailsPresenter>(),
    IProjectDetailsView {
    var projectBean: AmountBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_project_details
    }

    override fun initView() {
        initTitle("项目详情")
        // The cast targets a non-null type, so starting this screen without a "bean" extra throws
        // an exception here; callers must put an AmountBean under that key.
        projectBean = this.intent.getSerializableExtra("bean") as AmountBean
        mPresenter = ProjectDetailsPresenter(
            this,
            this
        )
        // mPresenter is assigned just above, so this check passes; a null project_id is handed to
        // the presenter as it is.
        if (mPresenter != null) {
            mPresenter!!.getProjectDetail(projectBean?.project_id)
        }
        findViewById<LinearLayout>(R.id.building).setOnClickListener {
            StartActivity.BuildingActivity(
                this
            )
        }
        findViewById<LinearLayout>(R.id.device).setOnClickListener {
            StartActivity.DeviceActivity(
                this
            )
        }
    }

    override fun initData() {}

    override fun getProjectDetail(bean: ProjectDetailsBean) {
        findViewById<TextView>(R.id.project_name).text = bean.project_name
        findViewById<TextView>(R.id.project_createtime).text = bean.project_createtime
        findViewById<TextView>(R.id.project_place).text = bean.project_place
        findViewById<TextView>(R.id.all_user_count).text = bean.all_user_count
        findViewById<TextView>(R.id.used_user_count).text = bean.used_user_count
        findViewById<TextView>(R.id.male_user_count).text = bean.male_user_count
        findViewById<TextView>(R.id.female_user_count).text = bean.female_user_count
        findViewById<TextView>(R.id.recharge_sum).text = bean.recharge_sum
        findViewById<TextView>(R.id.consume_sum).text = bean.consume_sum
        // Wraps the count in full-width brackets, so "12" shows as "（12个）"; a null count is joined
        // in as the text "null".
        findViewById<TextView>(R.id.all_device_count).text = "（" + bean.all_device_count + "个）"
        findViewById<TextView>(R.id.house_count).text = bean.house_count
        val manager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        // type_list is asserted non-null, so a response without it throws here instead of showing
        // an empty list.
        val adapter = DeviceCountAdapter(
            this,
            R.layout.item_device_type,
            bean.type_list!!
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }
}
