/*
 * Shows a comparison screen for the projects passed in the launching intent: one colored legend
 * row per project, plus a line chart of average values by period. initView reads the "type" and
 * "list" extras and turns the project ids into a JSON array string. It then asks the presenter for
 * period code 1 through one of three endpoints, chosen by type. Four period buttons send the same
 * request with codes 1 to 4 and restyle the buttons. Each of the three callbacks hides the
 * progress dialog and turns the returned nested list into Entry series for barChartList.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.bean.ContrastDetailsBean
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.presenter.ContrastDetailsPresenter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrastDetails.view.IContrastDetailsView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean

/**
 * 对比详情：按日/月/季/年对比各项目的平均值曲线
 */
class ContrastDetailsActivity : BaseMvpActivity<ContrastDetailsPresenter>(), IContrastDetailsView {

    /**
     * Chooses the endpoint and the title: 1 gives recharge averages, 2 gives consumption averages,
     * and any other value gives per-use counts. A missing extra reads as 0, so it takes the third
     * branch.
     */
    var type = 0

    override fun initView() {
         type = intent.getIntExtra("type", 0)

        // The presenter must be set before the requests below, because each call goes through
        // mPresenter?. and does nothing while it is null.
        mPresenter = ContrastDetailsPresenter(this, this)

        // Both the id array and the legend rows come from this list, in the same order.
        val list = intent.getSerializableExtra("list") as ArrayList<AmountBean>

        var ids = arrayListOf<String>()
        for (item in list) {
            // The !! throws if an item or its project_id is null. Gson turns the collected ids
            // into a JSON array string such as ["7","9"].
            ids.add(item?.project_id!!)
        }

        // The first load uses period code 1, the same code the day button sends, so the screen
        // opens on that view.
        if (type == 1) {
            initTitle("平均充值")
            mPresenter?.recharge_compare_avg(Gson().toJson(ids), 1)
        } else if (type == 2) {
            initTitle("平均消费")
            mPresenter?.consumeCompareAvg(Gson().toJson(ids), 1)
        } else {
            initTitle("人均使用次数")
            mPresenter?.perUseAvg(Gson().toJson(ids), 1)
        }


        for (i in 0 until list.size) {
            val inflate = LayoutInflater.from(this).inflate(
                R.layout.item_contrast_details,
                null
            )
            val block = inflate.findViewById<View>(R.id.block)
            val title = inflate.findViewById<TextView>(R.id.title)
            // Colors are picked by position: row i takes the i-th entry of
            // BaseData.getColorList(). That list needs at least as many entries as there are
            // projects, or indexing throws.
            val projectBean = BaseData.getColorList()[i]
            block.setBackgroundResource(projectBean.color)
            title.text = list[i].name
            // Rows are appended to linear_layout in list order, so the legend matches the order of
            // the ids sent to the server.
            findViewById<LinearLayout>(R.id.linear_layout).addView(inflate)
        }

        val btDay = findViewById<TextView>(R.id.bt_day)
        val btMonth = findViewById<TextView>(R.id.bt_month)
        val btQuarter = findViewById<TextView>(R.id.bt_quarter)
        val btYear = findViewById<TextView>(R.id.bt_year)

        // setText styles the tapped button and setText1 styles the other three. The period codes
        // sent are 1 for day, 2 for month, 3 for quarter and 4 for year.
        btDay.setOnClickListener {
            setText(btDay)
            setText1(btMonth)
            setText1(btQuarter)
            setText1(btYear)
            if (type == 1) {
                initTitle("平均充值")
                mPresenter?.recharge_compare_avg(Gson().toJson(ids), 1)
            } else if (type == 2) {
                initTitle("平均消费")
                mPresenter?.consumeCompareAvg(Gson().toJson(ids), 1)
            } else {
                initTitle("人均使用次数")
                mPresenter?.perUseAvg(Gson().toJson(ids), 1)
            }
            // The dialog is hidden in each of the three result callbacks, or when a request fails.
            showProgressDialog("","")
        }

        btMonth.setOnClickListener {
            // Unlike the other three buttons, this one shows the progress dialog before it
            // restyles the buttons and sends the request.
            showProgressDialog("","")
            setText(btMonth)
            setText1(btDay)
            setText1(btQuarter)
            setText1(btYear)
            if (type == 1) {
                initTitle("平均充值")
                mPresenter?.recharge_compare_avg(Gson().toJson(ids), 2)
            } else if (type == 2) {
                initTitle("平均消费")
                mPresenter?.consumeCompareAvg(Gson().toJson(ids), 2)
            } else {
                initTitle("人均使用次数")
                mPresenter?.perUseAvg(Gson().toJson(ids), 2)
            }
        }

        btQuarter.setOnClickListener {
            setText(btQuarter)
            setText1(btMonth)
            setText1(btDay)
            setText1(btYear)
            if (type == 1) {
                initTitle("平均充值")
                mPresenter?.recharge_compare_avg(Gson().toJson(ids), 3)
            } else if (type == 2) {
                initTitle("平均消费")
                mPresenter?.consumeCompareAvg(Gson().toJson(ids), 3)
            } else {
                initTitle("人均使用次数")
                mPresenter?.perUseAvg(Gson().toJson(ids), 3)
            }
            showProgressDialog("","")
        }

        btYear.setOnClickListener {
            setText(btYear)
            setText1(btMonth)
            setText1(btDay)
            setText1(btQuarter)
            if (type == 1) {
                initTitle("平均充值")
                mPresenter?.recharge_compare_avg(Gson().toJson(ids), 4)
            } else if (type == 2) {
                initTitle("平均消费")
                mPresenter?.consumeCompareAvg(Gson().toJson(ids), 4)
            } else {
                initTitle("人均使用次数")
                mPresenter?.perUseAvg(Gson().toJson(ids), 4)
            }
            showProgressDialog("","")
        }
    }


    /**
     * Left empty, because all loading starts from initView.
     */
    override fun initData() {

    }

    override fun getLayoutId(): Int =R.layout.activity_contrastdetails

    /**
     * Each inner list becomes one series, and x is the index j inside it, so points are evenly
     * spaced no matter what their dates are. For example, two inner lists of three items give two
     * series with x values 0, 1 and 2. The date rides along in entry.data, and a null avg throws.
     */
    override fun recharge_compare_avg(pageBean: ContrastDetailsBean?) {
        hideProgressDialog()
        val mList=arrayListOf<ArrayList<Entry>>()
        for (i in 0 until pageBean!!.list!!.size) {
            val ll = arrayListOf<Entry>()
            for (j in 0 until pageBean.list!![i].size) {
                val entry= Entry()
                entry.x= j.toFloat()
                entry.y=pageBean.list!![i][j].avg!!.toFloat()
                entry.data=pageBean.list!![i][j].date
                ll.add(entry)
            }
            mList.add(ll)
        }
        // The series go to barChartList with an empty string argument and are drawn into the
        // LineChart whose id is bar.
        barChartList(findViewById<LineChart>(R.id.bar), "", mList)
    }

    /**
     * Builds the series the same way as the recharge callback: x is the position within each inner
     * list, and y is avg as a Float.
     */
    override fun consumeCompareAvg(pageBean: ContrastDetailsBean?) {
        hideProgressDialog()
        val mList=arrayListOf<ArrayList<Entry>>()
        for (i in 0 until pageBean!!.list!!.size) {
            val ll = arrayListOf<Entry>()
            for (j in 0 until pageBean.list!![i].size) {
                val entry= Entry()
                entry.x= j.toFloat()
                entry.y=pageBean.list!![i][j].avg!!.toFloat()
                entry.data=pageBean.list!![i][j].date
                ll.add(entry)
            }
            mList.add(ll)
        }
        barChartList(findViewById<LineChart>(R.id.bar), "", mList)
    }

    /**
     * Builds the per-use results into series the same way, so all three types share the same chart
     * layout.
     */
    override fun perUseAvg(pageBean: ContrastDetailsBean?) {
        hideProgressDialog()
        val mList=arrayListOf<ArrayList<Entry>>()
        for (i in 0 until pageBean!!.list!!.size) {
            val ll = arrayListOf<Entry>()
            for (j in 0 until pageBean.list!![i].size) {
                val entry= Entry()
                entry.x= j.toFloat()
                entry.y=pageBean.list!![i][j].avg!!.toFloat()
                entry.data=pageBean.list!![i][j].date
                ll.add(entry)
            }
            mList.add(ll)
        }
        barChartList(findViewById<LineChart>(R.id.bar), "", mList)
    }
}
