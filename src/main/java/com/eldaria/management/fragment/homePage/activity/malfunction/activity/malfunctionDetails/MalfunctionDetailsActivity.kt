/*
 * Shows one project's malfunction details from a BreakdownBean passed in the launching intent. It
 * titles the page with the project name, shows an untreated-count badge unless the count is "0",
 * and sends that bean to the repair and analyze screens. The presenter is created in initView and
 * asked to reload the project on every restart. Its getProject callback repaints only the badge.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails

import android.view.View

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.presenter.MalfunctionDetailsPresenter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.malfunctionDetails.view.IMalfunctionDetailsView
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import kotlinx.android.synthetic.main.activity_malfunction_details.*

class MalfunctionDetailsActivity : BaseMvpActivity<MalfunctionDetailsPresenter>(), IMalfunctionDetailsView {

    var bean: BreakdownBean? = null


    override fun initView() {
        // The hard cast throws if the "bean" extra is missing or of another type.
        bean = intent.getSerializableExtra("bean") as BreakdownBean
        text1.visibility = View.GONE
        // A count of "3" shows the badge with "3", and "0" hides it; the !! throws when
        // breakdown_countlist is null.
        if ("0" == bean?.breakdown_countlist!!.untreated) {
            text1.visibility = View.GONE
        } else {
            text1.visibility = View.VISIBLE
            text1.text = bean?.breakdown_countlist!!.untreated
        }

        initTitle(bean?.project_name)
        // This must run before any getProject request, because onRestart reuses this presenter.
        mPresenter = MalfunctionDetailsPresenter(this, this)
        mPresenter?.getProject(bean?.project_id)


        repair.setOnClickListener {
            StartActivity.RepairActivity(this, bean)
        }

        analyze.setOnClickListener {
            StartActivity.AnalyzeDataActivity(this, bean)
        }

    }

    override fun initData() {

    }

    override fun onRestart() {
        // 返回本页时刷新数据
        mPresenter?.getProject(bean?.project_id)
        super.onRestart()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_malfunction_details
    }

    // Only the badge is updated; the field bean keeps the intent's copy, so the repair and analyze
    // screens still receive it.
    override fun getProject(bean: BreakdownBean) {

        text1.visibility = View.GONE
        if ("0" == bean.breakdown_countlist!!.untreated) {
            text1.visibility = View.GONE
        } else {
            text1.visibility = View.VISIBLE
            text1.text = bean.breakdown_countlist!!.untreated
        }
    }

}
