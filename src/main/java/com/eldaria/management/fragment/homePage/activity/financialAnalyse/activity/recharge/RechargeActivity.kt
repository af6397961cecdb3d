/*
 * Shows a per-project breakdown as a pie chart and two lists, in one of two modes set by the
 * "type" intent extra: 1 for recharge counts, any other value for consumption amounts. initView
 * reads the project bean, creates the presenter, requests period 1 once, and wires four period
 * tabs that each re-request the same mode with their own code. The presenter answers through
 * perCapitaRecharge or perCapitaConsume, which render identically apart from the header text.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge

import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.adapter.Recharge1Adapter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.adapter.RechargeAdapter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean.RechargeBean
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.presenter.RechargePresenter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.view.IRechargeView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import kotlinx.android.synthetic.main.activity_recharge.*

class RechargeActivity : BaseMvpActivity<RechargePresenter>(), IRechargeView {
    // Filled in initView from the "bean" extra; the cast is non-nullable, so starting this screen
    // without that extra throws.
    var bean: AmountBean? = null
    // Defaults to 0 when the extra is absent, which selects consumption mode.
    var type: Int = 0

    // The bean, its list and each item's percentage are all asserted non-null. Each item becomes
    // one slice, so percentages 50, 30 and 20 give three slices in list order.
    override fun perCapitaConsume(bean: RechargeBean?) {
        this.all.text = "￥${bean?.projectConsume}"
        val pieEntrys: MutableList<PieEntry> = mutableListOf<PieEntry>()
        for (x in 0 until bean?.list!!.size) {
            pieEntrys.add(PieEntry(bean?.list!!.get(x).percentage!!))
        }
        // An empty list clears the chart, and both lists show it empty.
        if (pieEntrys.size > 0) {
            val pieData: PieData = getPieData(pieEntrys)
            initPieChart(pie_chart, pieData)
        } else {
            pie_chart.clear()
        }
        // Both adapters get the same list, so each colour row matches a detail row and a slice by
        // position.
        listColor.adapter = Recharge1Adapter(bean?.list)
        val adapter = RechargeAdapter(bean?.list!!)
        listView.adapter = adapter
    }

    // Same rendering as perCapitaConsume, but the header shows totalCount with a count suffix
    // instead of a currency amount.
    override fun perCapitaRecharge(bean: RechargeBean?) {
        this.all.text = "${bean?.totalCount}次"
        val pieEntrys: MutableList<PieEntry> = mutableListOf<PieEntry>()
        for (x in 0 until bean?.list!!.size) {
            pieEntrys.add(PieEntry(bean?.list!!.get(x).percentage!!))
        }
        if (pieEntrys.size > 0) {
            val pieData: PieData = getPieData(pieEntrys)
            initPieChart(pie_chart, pieData)
        } else {
            pie_chart.clear()
        }
        listColor.adapter = Recharge1Adapter(bean?.list)
        val adapter = RechargeAdapter(bean?.list!!)
        listView.adapter = adapter
    }

    override fun initData() {
    }

    override fun initView() {
        bean = intent.getSerializableExtra("bean") as AmountBean
        type = intent.getIntExtra("type", 0)
        // The presenter must exist before the first request below, because the safe call would
        // otherwise skip it without an error.
        mPresenter = RechargePresenter(this, this@RechargeActivity)
        // Only consumption mode relabels perConsume, so recharge mode keeps the layout's own
        // label.
        if (type == 1) {
            initTitle("人均充值")
        } else {
            perConsume.text = "金额（元）"
            initTitle("人均消费")
        }
        // Period codes: 1 = day, 2 = month, 3 = quarter, 4 = year
        if (type == 1) {
            // The first load uses the day code, but setText is not called on the day tab here.
            mPresenter?.perCapitaRecharge(1, bean?.project_id)
        } else {
            mPresenter?.perCapitaConsume(1, bean?.project_id)
        }
        // Each tab calls setText on itself and setText1 on the other three, then asks the
        // presenter again with its period code and the same project_id.
        day.setOnClickListener(View.OnClickListener {
            setText(day)
            setText1(month)
            setText1(quarter)
            setText1(year)
            if (type == 1) {
                mPresenter?.perCapitaRecharge(1, bean?.project_id)
            } else {
                mPresenter?.perCapitaConsume(1, bean?.project_id)
            }
        })
        // Month tab, code 2.
        month.setOnClickListener(View.OnClickListener {
            setText(month)
            setText1(day)
            setText1(quarter)
            setText1(year)
            if (type == 1) {
                mPresenter?.perCapitaRecharge(2, bean?.project_id)
            } else {
                mPresenter?.perCapitaConsume(2, bean?.project_id)
            }
        })
        // Quarter tab, code 3.
        quarter.setOnClickListener(View.OnClickListener {
            setText(quarter)
            setText1(month)
            setText1(day)
            setText1(year)
            if (type == 1) {
                mPresenter?.perCapitaRecharge(3, bean?.project_id)
            } else {
                mPresenter?.perCapitaConsume(3, bean?.project_id)
            }
        })
        // Year tab, code 4.
        year.setOnClickListener(View.OnClickListener {
            setText(year)
            setText1(month)
            setText1(day)
            setText1(quarter)
            if (type == 1) {
                mPresenter?.perCapitaRecharge(4, bean?.project_id)
            } else {
                mPresenter?.perCapitaConsume(4, bean?.project_id)
            }
        })
    }

    // The synthetic views used above (all, pie_chart, listColor, listView and the four tabs) come
    // from this layout.
    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

}
