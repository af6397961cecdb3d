/*
 * Shows one fault report passed in through the intent, fills its text fields, switches the layout
 * by status, lists its pictures in a three-column grid and lets the user send a reply or call the
 * reporter. The Breakdown read in initView is kept in bean and reused by the click listeners. The
 * presenter is created before those listeners are set, so a click can forward the reply to
 * breakdownReply.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.recycler.layoutManager.FullyGridLayoutManager
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.adapter.FileAdapter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.presenter.RepairDetailPresenter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.view.IRepairDetailView

class RepairDetailActivity : BaseMvpActivity<RepairDetailPresenter>(),IRepairDetailView {
    var bean :Breakdown? =null
    override fun initView() {
        initTitle("详情")
        // Precondition: the intent carries a Breakdown under "bean"; without it this non-null cast
        // throws before any view is filled.
        bean = intent.getSerializableExtra("bean") as Breakdown

        mPresenter = RepairDetailPresenter(this,this)
        findViewById<TextView>(R.id.reply).text = bean!!.reply
        findViewById<TextView>(R.id.create_at).text = bean!!.create_at
        findViewById<TextView>(R.id.phone).text = bean!!.user_phone
        findViewById<TextView>(R.id.content).text = bean!!.content
        findViewById<TextView>(R.id.type_name).text = bean!!.type_name
        findViewById<TextView>(R.id.place).text = bean!!.place
        //已处理
        if ("2" == bean!!.status) {
            // Status "2" hides linear4 and the submit button so no reply can be sent; any other
            // value, null included, hides linear5 instead.
            findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE
            findViewById<TextView>(R.id.submit).visibility = View.GONE
            findViewById<ImageView>(R.id.status).setImageResource(R.mipmap.processed)
        } else {
            findViewById<ImageView>(R.id.status).setImageResource(R.mipmap.no_processed)
            findViewById<LinearLayout>(R.id.linear5).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = FullyGridLayoutManager(this,3)
        val adapter= FileAdapter(this, R.layout.item_malfunction_repair,
                bean?.pictures!!
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter



        findViewById<TextView>(R.id.submit).setOnClickListener {

            // TextUtils.isEmpty only rejects an empty string, so text made of spaces alone is
            // still sent along with the report id.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.contentEdit).text.toString())) {
                mPresenter?.breakdownReply(bean?.id
                        ,findViewById<EditText>(R.id.contentEdit).text.toString())
            } else {
                AppToast.showToast("请输入故障详情描述")
            }
        }

        findViewById<TextView>(R.id.dial).setOnClickListener {
            StartActivity.callPhone(this,bean?.user_phone)
        }

    }

    override fun getLayoutId(): Int {
      return  R.layout.activity_repairdetail
    }

    /**
     * Left empty: all setup happens in initView.
     */
    override fun initData() {

    }
}
