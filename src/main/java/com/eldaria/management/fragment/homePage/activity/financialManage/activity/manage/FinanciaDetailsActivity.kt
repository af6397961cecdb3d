/*
 * Shows one project's financial details, for a project passed in through the launching Intent as
 * an AmountBean. initView reads that bean, fills the header counts and a horizontal device-type
 * list, and asks the presenter for the project's details. initData wires four tabs to four content
 * panels, then requests the user, recharge, consume and refund summaries plus the first recharge
 * and consume lists with period 1. The overridden IManageView methods take those results and write
 * each field into a view found by id. The recharge and consume panels each have day, month,
 * quarter and year selectors that re-request their own list with periods 1 to 4, and each list
 * result redraws its chart and rebuilds its list adapter.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.view.WrapContentListView
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.adapter.ConsumeAdapter
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.adapter.VoucherAdapter
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaBean
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.presenter.ManagePresenter
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.view.IManageView
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.DeviceCountAdapter
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean

/**
 * Fields and listeners are set up across initView and initData, and the view callbacks below
 * depend on both having run.
 */
class FinanciaDetailsActivity : BaseMvpActivity<ManagePresenter>(), IManageView{
    override fun getLayoutId(): Int {

        return R.layout.activity_manage
    }
    /**
     * Set once in initView; the later code reads it with bean!! and bean?.project_id.
     */
    var bean: AmountBean? = null
   override fun initView() {
       // The cast is non-null, so it throws if the "bean" extra is missing or holds another type.
       bean = intent.getSerializableExtra("bean") as AmountBean
       initTitle("财务管理")
       // initData also calls mPresenter, so it must be assigned here first; if it were null, the
       // safe calls would skip every request without an error.
       mPresenter = ManagePresenter(this,this)
       mPresenter?.getProjectDetail(bean?.project_id)
       val name = findViewById<TextView>(R.id.name)
       val allDeviceCount = findViewById<TextView>(R.id.all_device_count)
       name.text = bean!!.name
       // Appends the 台 unit to the raw count, so 12 shows as "12台".
       allDeviceCount.text = "${bean!!.all_device_count}台"
       val allHumanCount = findViewById<TextView>(R.id.all_human_count)
       val rechargeSum = findViewById<TextView>(R.id.recharge_sum)
       val consumeSum = findViewById<TextView>(R.id.consume_sum)
       allHumanCount.text = bean!!.all_human_count
       rechargeSum.text = bean!!.recharge_sum
       consumeSum.text = bean!!.consume_sum
       val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
       // Lays the per-type device counts out side by side in one scrolling row.
       recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
       recyclerView.adapter = DeviceCountAdapter(this,R.layout.item_device_type,bean!!.project_type_device_count)


    }
    /**
     * linears holds the tab headers and linearList the panels they show; selectLinear pairs them
     * by index, so both lists need the same order and the same size.
     */
    var linears = ArrayList<LinearLayout>()
    var linearList = ArrayList<LinearLayout>()
    override fun initData() {
        linearList.add(findViewById(R.id.people))
        linearList.add(findViewById(R.id.voucher))
        linearList.add(findViewById(R.id.consume))
        linearList.add(findViewById(R.id.refund))
        linears.add(findViewById(R.id.linear))
        linears.add(findViewById(R.id.linear1))
        linears.add(findViewById(R.id.linear2))
        linears.add(findViewById(R.id.linear4))
        // Each listener captures its own i, so tapping header 2 always selects panel 2.
        for (i in 0 until linears.size) {

            linears.get(i).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    pos = i
                    selectLinear(i)
                }

            })
        }
        // Opens on the first tab, which shows the people panel.
        selectLinear(0)
        mPresenter?.user_num(bean?.project_id)
        mPresenter?.recharge_num(bean?.project_id)
        mPresenter?.consume_num(bean?.project_id)
        mPresenter?.refund_num(bean?.project_id)
        // These two calls assign voucherBar and consumeBar, which recharge_list and consume_list
        // pass to barChartGet, so they run before the list requests below.
        voucher()
        consume()
        // Period 1 matches the day selector, so the first data loaded is the daily view.
        mPresenter?.recharge_list(bean?.project_id,1)
        mPresenter?.consume_list(bean?.project_id,1)
    }

    /**
     * Each chart is looked up inside its own panel in voucher() and consume(), and it stays null
     * until those run.
     */
    var voucherBar: LineChart? = null
    var consumeBar: LineChart? = null
    /**
     * The panel is looked up again for each view because the voucher panel uses the same ids;
     * searching inside R.id.consume picks this panel's copies. Each selector passes itself to
     * setText and the other three to setText1, then requests consume_list with its own period
     * code: day 1, month 2, quarter 3, year 4.
     */
    fun consume(){
        val day = findViewById<LinearLayout>(R.id.consume).findViewById<TextView>(R.id.day)
        val month = findViewById<LinearLayout>(R.id.consume).findViewById<TextView>(R.id.month)
        val quarter = findViewById<LinearLayout>(R.id.consume).findViewById<TextView>(R.id.quarter)
        val year = findViewById<LinearLayout>(R.id.consume).findViewById<TextView>(R.id.year)
        consumeBar = findViewById<LinearLayout>(R.id.consume).findViewById(R.id.barChart)
        day.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(day)
                setText1(month)
                setText1(quarter)
                setText1(year)
                mPresenter?.consume_list(bean?.project_id,1)
            }

        })
        month.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(month)
                setText1(day)
                setText1(quarter)
                setText1(year)
                mPresenter?.consume_list(bean?.project_id,2)
            }

        })
        quarter.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(quarter)
                setText1(month)
                setText1(day)
                setText1(year)
                mPresenter?.consume_list(bean?.project_id,3)
            }

        })
        year.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(year)
                setText1(month)
                setText1(day)
                setText1(quarter)
                mPresenter?.consume_list(bean?.project_id,4)
            }

        })
    }
    /**
     * Works the same way as consume(), but inside the R.id.voucher panel, and its selectors
     * request recharge_list with periods 1 to 4.
     */
    fun voucher(){
        val day = findViewById<LinearLayout>(R.id.voucher).findViewById<TextView>(R.id.day)
        val month = findViewById<LinearLayout>(R.id.voucher).findViewById<TextView>(R.id.month)
        val quarter = findViewById<LinearLayout>(R.id.voucher).findViewById<TextView>(R.id.quarter)
        val year = findViewById<LinearLayout>(R.id.voucher).findViewById<TextView>(R.id.year)
        voucherBar = findViewById<LinearLayout>(R.id.voucher).findViewById(R.id.barChart)
        day.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(day)
                setText1(month)
                setText1(quarter)
                setText1(year)
                mPresenter?.recharge_list(bean?.project_id,1)
            }

        })
        month.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(month)
                setText1(day)
                setText1(quarter)
                setText1(year)
                mPresenter?.recharge_list(bean?.project_id,2)
            }

        })
        quarter.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(quarter)
                setText1(month)
                setText1(day)
                setText1(year)
                mPresenter?.recharge_list(bean?.project_id,3)
            }

        })
        year.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                setText(year)
                setText1(month)
                setText1(day)
                setText1(quarter)
                mPresenter?.recharge_list(bean?.project_id,4)
            }

        })
    }

    /**
     * Holds the index of the last tab tapped; 0 matches the tab that initData opens on.
     */
    var pos = 0
    /**
     * First resets every tab, then marks only the chosen one. Each header's child 0 must be a
     * TextView and child 1 its indicator. For index 2, all four headers get color_6 and all
     * indicators and panels are hidden, then header 2 gets text_ed and its indicator and the
     * consume panel become visible.
     */
    fun selectLinear(index:Int){
        for (i in 0 until linears.size) {
            val textView = linears.get(i).getChildAt(0) as TextView
            textView.setTextColor(getColor(R.color.color_6))
           val view = linears.get(i).getChildAt(1)
            view.visibility = View.GONE
            linearList.get(i).visibility = View.GONE
            if (i == index){
                linearList.get(i).visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                textView.setTextColor(getColor(R.color.text_ed))
            }
        }
    }

    /**
     * Each count gets the 个 suffix; a null value shows as "null个" because of the string template.
     */
    override fun user_num(bean: FinanciaDetailsBean?) {
        findViewById<TextView>(R.id.total_num).text = "${bean?.total_num}个"
        findViewById<TextView>(R.id.use_total_num).text = "${bean?.use_total_num}个"
        findViewById<TextView>(R.id.man_total_num).text = "${bean?.man_total_num}个"
        findViewById<TextView>(R.id.woman_total_num).text = "${bean?.woman_total_num}个"
        // The cancelled total is the sum of the male and female cancelled counts, so 3 and 4 show
        // as "7个". The !! operators throw if bean or either count is null.
        findViewById<TextView>(R.id.cancel_total_num).text = "${bean?.cancel_man_total_num!!+bean?.cancel_woman_total_num!!}个"
        findViewById<TextView>(R.id.cancel_man_total_num).text = "${bean?.cancel_man_total_num}个"
        findViewById<TextView>(R.id.cancel_woman_total_num).text = "${bean?.cancel_woman_total_num}个"
    }

    /**
     * Shows the recharge figures as plain text, with no unit or currency sign.
     */
    override fun recharge_num(bean: FinanciaDetailsBean?) {
        findViewById<TextView>(R.id.total_balance).text = "${bean?.total_balance}"
        findViewById<TextView>(R.id.total_recharge).text = "${bean?.total_recharge}"
        findViewById<TextView>(R.id.recharge_num).text = "${bean?.recharge_num}"
        findViewById<TextView>(R.id.recharge_avg).text = "${bean?.recharge_avg}"
    }

    /**
     * Assigns the string fields as they are, with no suffix added.
     */
    override fun consume_num(bean: FinanciaDetailsBean?) {
        findViewById<TextView>(R.id.consume_total).text = bean?.consume_total
        findViewById<TextView>(R.id.man_use_num).text = bean?.man_use_num
        findViewById<TextView>(R.id.man_use_num_avg).text = bean?.man_use_num_avg
        findViewById<TextView>(R.id.woman_use_num).text = bean?.woman_use_num
        findViewById<TextView>(R.id.woman_use_num_avg).text = bean?.woman_use_num_avg
        findViewById<TextView>(R.id.use_total).text = bean?.use_total
    }

    /**
     * Each amount gets a leading ￥, and a null value shows as "￥null".
     */
    override fun refund_num(bean: FinanciaDetailsBean?) {
        findViewById<TextView>(R.id.start_apply_money).text = "￥"+bean?.start_apply_money
        findViewById<TextView>(R.id.end_apply_money).text = "￥"+bean?.end_apply_money
        findViewById<TextView>(R.id.total_money).text = "￥"+bean?.total_money
    }

    /**
     * Builds two series that share the same x positions. x is the item's index, y is amount_real
     * or presented_money converted with toFloat, and the item's date goes into the entry's data.
     * For items with amounts 10 and 20, the first series is (0,10) and (1,20).
     */
    override fun recharge_list(pageBean: FinanciaBean?) {
        findViewById<TextView>(R.id.total_amount_real).text = "￥"+pageBean?.total_amount_real
        findViewById<TextView>(R.id.total_presented_money).text = "￥"+pageBean?.total_presented_money
        var xChartList = ArrayList<Entry>()
        var xChartList1 = ArrayList<Entry>()
        // Throws if the response or its list is null, before the chart or the list is touched.
        for (i in 0 until pageBean!!.list?.size!!) {
            val entry = Entry()
            entry.x = i.toFloat()
            entry.y = pageBean?.list?.get(i)?.amount_real!!.toFloat()
            entry.data = pageBean?.list?.get(i)?.date

            val entry1 = Entry()
            entry1.y = pageBean?.list?.get(i)?.presented_money!!.toFloat()
            entry1.x = i.toFloat()
            entry1.data = pageBean?.list?.get(i)?.date

            xChartList.add(entry)
            xChartList1.add(entry1)

        }
        // Passes an empty third series, so only the two built above hold points.
        barChartGet(voucherBar,"",xChartList,xChartList1, ArrayList<Entry>())
        val listVoucher = findViewById<WrapContentListView>(R.id.listVoucher)
        // Each response gets a new adapter, which replaces the rows shown for the previous period.
        listVoucher.adapter = VoucherAdapter(pageBean!!.list!!)
    }

    /**
     * Works like recharge_list, but the two series are the male and female consumption totals per
     * item, and the result goes to consumeBar and listConsume.
     */
    override fun consume_list(pageBean: FinanciaBean?) {
        findViewById<TextView>(R.id.man_consume_total).text = "￥"+pageBean?.man_consume_total
        findViewById<TextView>(R.id.woman_consume_total).text ="￥"+ pageBean?.woman_consume_total
        findViewById<TextView>(R.id.consume_total1).text = "￥"+pageBean?.consume_total

        var xChartList = ArrayList<Entry>()
        var xChartList1 = ArrayList<Entry>()
        // Throws if the response or its list is null, the same as in recharge_list.
        for (i in 0 until pageBean!!.list?.size!!) {
            val entry = Entry()
            entry.x = i.toFloat()
            entry.y = pageBean?.list?.get(i)?.man_consume_total!!.toFloat()
            entry.data = pageBean?.list?.get(i)?.date

            val entry1 = Entry()
            entry1.y = pageBean?.list?.get(i)?.woman_consume_total!!.toFloat()
            entry1.x = i.toFloat()
            entry1.data = pageBean?.list?.get(i)?.date

            xChartList.add(entry)
            xChartList1.add(entry1)

        }
        barChartGet(consumeBar,"",xChartList,xChartList1, ArrayList<Entry>())
        val listConsume = findViewById<WrapContentListView>(R.id.listConsume)
        listConsume.adapter = ConsumeAdapter(pageBean!!.list!!)
    }

    /**
     * Answers the getProjectDetail request made in initView by filling in the creation time and
     * the place.
     */
    override fun getProjectDetail(bean: ProjectDetailsBean?) {
        findViewById<TextView>(R.id.project_createtime).text = bean?.project_createtime
        findViewById<TextView>(R.id.project_place).text = bean?.project_place
    }
}
