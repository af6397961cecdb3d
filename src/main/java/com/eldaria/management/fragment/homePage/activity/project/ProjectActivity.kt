/*
 * Builds a project summary screen from four presenter requests: an amount series by period,
 * overall counts, device counts by type and per-project details. initView wires four period tabs
 * and then fires all four requests. Each result arrives through an IProjectView override that
 * fills its own views: a pie chart and legend for device types, a two-series chart for amounts,
 * and list adapters for details. Selecting a tab only repeats the amount request with that
 * period's code.
 */
package com.eldaria.management.fragment.homePage.activity.project

import android.widget.ListView
import android.widget.TextView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.view.WrapContentListView
import com.eldaria.management.fragment.homePage.activity.project.adapter.Project1Adapter
import com.eldaria.management.fragment.homePage.activity.project.adapter.ProjectAdapter
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.project.bean.ProjectBean
import com.eldaria.management.fragment.homePage.activity.project.presenter.ProjectPresenter
import com.eldaria.management.fragment.homePage.activity.project.view.IProjectView

class ProjectActivity : BaseMvpActivity<ProjectPresenter>() , IProjectView{
    override fun initView() {
        initTitle("项目汇总")
        mPresenter = ProjectPresenter(this,this)

        list.addAll(BaseData.getColorList())
        // Each tab passes itself to setText and the other three to setText1, then requests amounts
        // with its code: day 1, month 2, quarter 3, year 4.
        findViewById<TextView>(R.id.day).setOnClickListener {
            setText(findViewById(R.id.day))
            setText1(findViewById(R.id.month))
            setText1(findViewById(R.id.quarter))
            setText1(findViewById(R.id.year))
            mPresenter?.getProjectAmount(1)
        }

        findViewById<TextView>(R.id.month).setOnClickListener {
            setText(findViewById(R.id.month))
            setText1(findViewById(R.id.day))
            setText1(findViewById(R.id.quarter))
            setText1(findViewById(R.id.year))
            mPresenter?.getProjectAmount(2)
        }

        findViewById<TextView>(R.id.quarter).setOnClickListener {
            setText(findViewById(R.id.quarter))
            setText1(findViewById(R.id.month))
            setText1(findViewById(R.id.day))
            setText1(findViewById(R.id.year))
            mPresenter?.getProjectAmount(3)
        }

        findViewById<TextView>(R.id.year).setOnClickListener {
            setText(findViewById(R.id.year))
            setText1(findViewById(R.id.month))
            setText1(findViewById(R.id.day))
            setText1(findViewById(R.id.quarter))
            mPresenter?.getProjectAmount(4)
        }
        // The first load uses code 1, matching the day tab.
        mPresenter?.getProjectAmount(1)
        mPresenter?.getCount()
        mPresenter?.getDeviceCountForType()
        mPresenter?.getProjectsDetail()
    }

    override fun getDeviceCountForType(bean: AmountBean?) {

        val entries = ArrayList<PieEntry>()
        // bean and its list must be non-null; each item's ratio becomes one unlabeled pie slice in
        // list order.
        for (i in bean!!.list!!.indices) {

            entries.add(PieEntry(bean.list!![i].ratio))

        }

        // An empty list leaves pie_chart and listColor as they were but still updates the total,
        // e.g. all_device_count "12" shows "（12台）".
        if (entries.size > 0) {
            initPieChart(findViewById(R.id.pie_chart),
                    getPieData(entries))

            findViewById<ListView>(R.id.listColor).adapter =
                    ProjectAdapter(bean.list)
        }

        findViewById<TextView>(R.id.all_device_count).text = "（" + bean!!.all_device_count + "台）"
    }

    var list = ArrayList<ProjectBean>()

    override fun getProjectsDetail(bean: List<AmountBean>?) {
        // A new adapter replaces the old one on each call.
        findViewById<WrapContentListView>(R.id.listView).adapter =
                Project1Adapter(bean)
    }
    override fun getProjectAmount(pageBean: AmountBean) {
        val yVals1 = ArrayList<Entry>()
        val yVals2 = ArrayList<Entry>()

        // Both series share x = index, so three items give x 0, 1, 2 in each; date rides along as
        // entry data.
        for (i in pageBean.list!!.indices) {
            val rechargeEntry = Entry()
            rechargeEntry.x =i.toFloat()
            rechargeEntry.y = pageBean.list!![i].recharge_sum
            rechargeEntry.data = pageBean.list!![i].date

            val consumeEntry = Entry()
            consumeEntry.y = pageBean.list!![i].consume_sum
            consumeEntry.x = i.toFloat()
            consumeEntry.data = pageBean.list!![i].date
            yVals1.add(rechargeEntry)
            yVals2.add(consumeEntry)
        }

        // Called with an empty title and an empty third series.
        barChart("",yVals1,yVals2,ArrayList())

    }

    override fun getCount(bean: AmountBean?) {
        // A null bean sets all three texts to null.
        findViewById<TextView>(R.id.user_count).text = bean?.user_count
        findViewById<TextView>(R.id.consume_sum).text = bean?.consume_sum
        findViewById<TextView>(R.id.recharge_sum).text = bean?.recharge_sum
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_project
    }

    /**
     * Left empty: loading starts from initView.
     */
    override fun initData() {

    }
}
