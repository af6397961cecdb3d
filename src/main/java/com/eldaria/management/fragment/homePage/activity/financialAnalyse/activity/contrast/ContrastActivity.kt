/*
 * Shows a list of AmountBean entries received through the intent in a ListView, and offers three
 * buttons that open the contrast details screen. In initView the entries are copied into the
 * activity's own list. That list then backs the ContrastAdapter and is handed to
 * StartActivity.ContrastDetailsActivity by each button.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.utils.LogUtil
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.adapter.ContrastAdapter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.presenter.ContrastPresenter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.view.IContrastView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean

class ContrastActivity : BaseMvpActivity<ContrastPresenter>(), IContrastView {
    override fun getLayoutId(): Int {
        return R.layout.activity_contrast
    }

    override fun initData() {
    }

    /**
     * Starts empty and is filled once in initView. The adapter and all three click handlers share
     * this same instance.
     */
    var list: ArrayList<AmountBean> = arrayListOf()
    override fun initView() {
        initTitle("财务分析")
        // A missing "list" extra makes the cast throw. The cast to ArrayList<AmountBean> is
        // unchecked, so the element types are not verified at this point.
        list.addAll(intent.getSerializableExtra("list") as ArrayList<AmountBean>)
        LogUtil.v(list.size)
        val contrastAdapter = ContrastAdapter(list)
        val listView: ListView = findViewById(R.id.listView)
        listView.adapter = contrastAdapter
        findViewById<LinearLayout>(R.id.recharge).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The integer selects the detail mode from the tapped button: 1 for recharge, 2
                // for consume and 3 for degree.
                StartActivity.ContrastDetailsActivity(this@ContrastActivity, 1, list)
            }
        })
        findViewById<LinearLayout>(R.id.consume).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StartActivity.ContrastDetailsActivity(this@ContrastActivity, 2, list)
            }
        })
        findViewById<LinearLayout>(R.id.degree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                StartActivity.ContrastDetailsActivity(this@ContrastActivity, 3, list)
            }
        })
    }
}
