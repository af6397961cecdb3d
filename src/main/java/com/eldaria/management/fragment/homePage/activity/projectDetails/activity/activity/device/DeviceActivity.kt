/*
 * Lists the devices of the current project. initView builds the presenter and requests the device
 * list for the project id held in FinancialManageActivity.projectBean. getDeviceList binds the
 * returned page's list to the ListView, and tapping a row opens the device detail screen for that
 * item. onRestart repeats the same request, so the list reloads on returning to this screen.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.fragment.homePage.activity.financialManage.FinancialManageActivity
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.adapter.DeviceAdapter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.presenter.DevicePresenter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device.view.IDeviceView
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean

class DeviceActivity : BaseMvpActivity<DevicePresenter>(), IDeviceView {
    var projectBean : AmountBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_device
    }

    override fun initView() {
        initTitle("设备列表")
        mPresenter = DevicePresenter(this, this)
        // Read once here; onRestart reuses this stored value rather than reading the shared field
        // again.
        projectBean = FinancialManageActivity.projectBean
        mPresenter?.getDeviceList(projectBean?.project_id)

    }

    override fun initData() {
    }

    override fun getDeviceList(pageBean: PageBean<DeviceAddBean>?) {
        // Both the page and its list must be non-null, or the !! throws.
        findViewById<ListView>(R.id.listView).adapter = DeviceAdapter(pageBean?.list!!)
        // The position i indexes the same list given to the adapter, so the tapped row maps to the
        // matching device.
        findViewById<ListView>(R.id.listView).setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            StartActivity.DeviceDetailActivity(
                this@DeviceActivity,
                pageBean?.list!![i]
            )
        }
    }

    /**
     * Reloads the list, for example after returning from the detail screen, using the project id
     * captured in initView.
     */
    override fun onRestart() {
        mPresenter?.getDeviceList(projectBean?.project_id)
        super.onRestart()
    }

}
