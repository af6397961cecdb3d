/*
 * Shows fault statistics for one breakdown project passed in through the intent. initView reads
 * the BreakdownBean extra and asks the presenter for the project's symptom data by project_id. The
 * presenter answers through getAnalyzeDataList. That callback writes the total count and fills up
 * to three fixed symptom slots with a name, a ratio and a progress value. It also builds one chart
 * entry list per slot from the recent_one_week counts and passes all three lists, with the project
 * name, to barChart.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData

import com.github.mikephil.charting.data.Entry
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.bean.SymptomBean
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.presenter.AnalyzeDataPresenter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.view.IAnalyzeDataView
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import kotlinx.android.synthetic.main.activity_analyzedata.*

class AnalyzeDataActivity : BaseMvpActivity<AnalyzeDataPresenter>(), IAnalyzeDataView {
    var bean: BreakdownBean? = null

    override fun initView() {
        initTitle("故障分析")
        // The extra must be present, because the non-null cast fails if it is missing.
        bean = intent.getSerializableExtra("bean") as BreakdownBean
        mPresenter = AnalyzeDataPresenter(this, this)
        mPresenter?.getAnalyzeDataList(bean?.project_id)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_analyzedata
    }

    override fun initData() {
    }

    override fun getAnalyzeDataList(pageBean: PageBean<SymptomBean>) {
        // The total is wrapped in full-width parentheses with a suffix, so a sum of 12 shows as
        // "（12条）".
        symptom_sum.setText("（" + pageBean.symptom_sum + "条）")

        // There is one entry list per slot, and a list stays empty when the result has fewer
        // symptoms, so barChart always receives three lists.
        val values = java.util.ArrayList<Entry>()
        val values1 = java.util.ArrayList<Entry>()
        val values2 = java.util.ArrayList<Entry>()
        // Slots are filled only up to the number of symptoms returned; a list of two fills the
        // first two slots and leaves the third untouched.
        if (pageBean.list.size >= 1) {
            symptom_name.setText(pageBean.list[0].symptom_name)
            symptom_ratio.setText(pageBean.list[0].symptom_ratio + "%")
            // The ratio arrives as a string and is parsed and then truncated for the progress bar,
            // so "37.8" becomes 37.
            symptom_ratioProgress.setProgress(pageBean.list[0].symptom_ratio!!.toDouble().toInt())
            name.setText(pageBean.list[0].symptom_name)
            for (i in 0 until pageBean.list[0].recent_one_week!!.size) {
                val e = Entry()
                // In each entry, x is the day index within the week, y is that day's count, and
                // the date string travels along as the entry's data.
                e.x = (i.toFloat())
                e.y = (pageBean.list[0].recent_one_week!![i].count!!.toFloat())
                e.data = pageBean.list[0].recent_one_week!![i].date
                values.add(e)
            }
        }

        // The second slot follows the same steps with its own views and list.
        if (pageBean.list.size >= 2) {
            symptom_name1.setText(pageBean.list[1].symptom_name)
            name1.setText(pageBean.list[1].symptom_name)
            symptom_ratio1.setText(pageBean.list[1].symptom_ratio + "%")
            symptom_ratioProgress1.setProgress(pageBean.list[1].symptom_ratio!!.toDouble().toInt())
            for (i in 0 until pageBean.list[1].recent_one_week!!.size) {
                val e = Entry()
                e.x = (i.toFloat())
                e.y = (pageBean.list[1].recent_one_week!![i].count!!.toFloat())
                e.data = pageBean.list[1].recent_one_week!![i].date
                values1.add(e)
            }
        }

        // The third slot follows the same steps.
        if (pageBean.list.size >= 3) {
            symptom_name2.setText(pageBean.list[2].symptom_name)
            name2.setText(pageBean.list[2].symptom_name)
            symptom_ratio2.setText(pageBean.list[2].symptom_ratio + "%")
            symptom_ratioProgress2.setProgress(pageBean.list[2].symptom_ratio!!.toDouble().toInt())
            for (i in 0 until pageBean.list[2].recent_one_week!!.size) {
                val e = Entry()
                e.x = (i.toFloat())
                e.y = (pageBean.list[2].recent_one_week!![i].count!!.toFloat())
                e.data = pageBean.list[2].recent_one_week!![i].date
                values2.add(e)
            }
        }
        // The project name comes from the bean read in initView, and all three lists are passed
        // even when some of them are empty.
        barChart(bean?.project_name, values, values1, values2)
    }
}
