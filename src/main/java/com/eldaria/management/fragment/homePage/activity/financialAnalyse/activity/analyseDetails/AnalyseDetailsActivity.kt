/*
 * Shows one project's figures, taken from a serialized AmountBean in the intent, and asks
 * AnalyseDetailsPresenter for further project detail. That reply arrives in getProjectDetail,
 * which fills in the creation time and place. The bean is read in initView before the presenter
 * call because its project_id is the request key. The recharge, consume and analyse buttons pass
 * the same bean on to StartActivity helpers.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.presenter.AnalyseDetailsPresenter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.view.IAnalyseDetailsView
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean

class AnalyseDetailsActivity : BaseMvpActivity<AnalyseDetailsPresenter>(), IAnalyseDetailsView {
    /**
     * Set once in initView from the "bean" extra. The click handlers read this field when clicked,
     * not a copy taken at setup.
     */
    var bean: AmountBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_analysedetails
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle("财务分析")
        // The cast is to a non-null type, so a missing "bean" extra throws here before anything is
        // shown.
        bean = intent.getSerializableExtra("bean") as AmountBean
        mPresenter = AnalyseDetailsPresenter(this, this)
        mPresenter?.getProjectDetail(bean?.project_id)
        val list: MutableList<String> = mutableListOf()
        list.add(bean?.project_id!!)

        val name: TextView = findViewById(R.id.name)
        val all_device_count: TextView = findViewById(R.id.all_device_count)
        val consume_per_capita: TextView = findViewById(R.id.consume_per_capita)
        val usedtimes_per_capita: TextView = findViewById(R.id.usedtimes_per_capita)
        name.text = bean!!.name
        // Values are shown as received text, with a unit suffix added here and a currency prefix
        // added on the next lines.
        all_device_count.text = bean!!.all_device_count + "台"
        consume_per_capita.text = "￥" + bean!!.consume_per_capita
        usedtimes_per_capita.text = bean!!.usedtimes_per_capita + "次"

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // The horizontal orientation makes the device-type counts scroll sideways in a single row.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each entry of the bean's project_type_device_count is rendered with the item_device_type
        // row layout.
        val deviceCountAdapter = DeviceCountAdapter(this, R.layout.item_device_type, bean!!.project_type_device_count)
        recyclerView.adapter = deviceCountAdapter

        findViewById<LinearLayout>(R.id.recharge).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both the recharge and consume buttons open the same helper. The third argument
                // tells them apart: 1 here and 2 for consume.
                StartActivity.RechargeActivity(this@AnalyseDetailsActivity, bean, 1)
            }
        })
        findViewById<LinearLayout>(R.id.consume).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StartActivity.RechargeActivity(this@AnalyseDetailsActivity, bean, 2)
            }
        })
        findViewById<LinearLayout>(R.id.analyse).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StartActivity.AnalyseActivity(this@AnalyseDetailsActivity, bean)
            }
        })

    }

    override fun recharge_compare_avg(bean: ContrastDetailsBean?) {
    }

    /**
     * Callback for the request made in initView. If the bean is null, both TextViews are given
     * null text and show nothing.
     */
    override fun getProjectDetail(bean: ProjectDetailsBean?) {
        val project_createtime: TextView = findViewById(R.id.project_createtime)
        val project_place: TextView = findViewById(R.id.project_place)
        project_createtime.text = bean?.project_createtime
        project_place.text = bean?.project_place
    }

}
