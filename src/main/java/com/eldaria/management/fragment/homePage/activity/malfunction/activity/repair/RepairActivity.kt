/*
 * Shows a project's malfunction records as a filterable list with tabs for all, pending and
 * handled records, plus a time-order toggle, a message filter and a device-type spinner. Every
 * filter writes into the shared repairBean, and the next RepairPresenter.getBreakdownList request
 * sends that bean. Results come back through the IRepairView callbacks. initView must run first:
 * it reads the intent's bean, creates the presenter and requests the project and the device types.
 * The first list load only happens once getDeviceTypeList has answered.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.common.recycler.OnItemClick
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.adapter.RepairAdapter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.Breakdown
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean.RepairBean
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.presenter.RepairPresenter
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.view.IRepairView
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class RepairActivity : BaseMvpActivity<RepairPresenter>(), IRepairView {
    /**
     * Page settings sent with every list request; initView raises the limit to 1000.
     */
    var page = PageBean.Page()
    /**
     * Filter state for time order, status, message order and device type, shared by every handler
     * below.
     */
    var repairBean:RepairBean = RepairBean()
    /**
     * Backing list handed to the adapter by reference, so clearing or filling it followed by
     * notifyDataSetChanged changes the rows on screen.
     */
    var list: ArrayList<Breakdown> = ArrayList()
    var adapter: RepairAdapter? =null
    /**
     * Starts as the record passed in the intent under "bean" and is replaced by the presenter's
     * getProject result; each request takes project_id from it.
     */
    var bean: BreakdownBean? =null
    override fun getLayoutId(): Int {
        return R.layout.activity_repair
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle("故障处理")
        // The limit of 1000 is sent with every request.
        page.limit=1000
        bean = intent.getSerializableExtra("bean") as BreakdownBean
        val tv = findViewById<TextView>(R.id.all)
        val view = findViewById<View>(R.id.view)
        // The "all" tab starts highlighted; setColor marks the selected tab and setColor1 dims the
        // others.
        setColor(tv, view)
        val tv1 = findViewById<TextView>(R.id.untreated)
        val view1 = findViewById<View>(R.id.view1)
        setColor1(tv1, view1)
        val tv2 = findViewById<TextView>(R.id.completed)
        val view2 = findViewById<View>(R.id.view2)
        setColor1(tv2, view2)
        mPresenter = RepairPresenter(this,this)
        // No list is requested here: the first getBreakdownList call is made in getDeviceTypeList
        // once the device types arrive.
        mPresenter?.getProject(bean?.project_id)
        mPresenter?.getDeviceTypeList()
        list.clear()
        adapter = RepairAdapter(list)
        val listView=findViewById<ListView>(R.id.listView)
        listView.adapter = adapter
        adapter?.setOnItemClick(object :OnItemClick{
            override fun setItemClick(view: View?, position: Int) {
                // The position indexes the same list the adapter shows, so the opened record is
                // the tapped row.
                StartActivity.RepairDetailActivity(this@RepairActivity, list.get(position))
            }
        })
        findViewById<ImageView>(R.id.time_order).setOnClickListener {
            // Flips time_order between "1" and "2". Any value other than "1", including the bean's
            // initial one, becomes "1". The label and the arrow icon change with it.
            if ("1".equals(repairBean.time_order)) {
                repairBean.time_order = "2"
                findViewById<TextView>(R.id.time).text = "时间正序"
                findViewById<ImageView>(R.id.time_order).setImageResource(R.mipmap.b_ic_info_down)
            } else {
                repairBean.time_order = "1"
                findViewById<TextView>(R.id.time).text = "时间倒序"
                findViewById<ImageView>(R.id.time_order).setImageResource(R.mipmap.b_ic_info_up)
            }
            list.clear()
            adapter?.notifyDataSetChanged()
            mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
        }
        // The three tab handlers differ only in which tab is highlighted and in status: "" for
        // all, "1" for pending and "2" for handled.
        findViewById<LinearLayout>(R.id.linear).setOnClickListener {
            list.clear()
            adapter?.notifyDataSetChanged()
            val tv = findViewById<TextView>(R.id.all)
            val view = findViewById<View>(R.id.view)
            setColor(tv, view)
            val tv1 = findViewById<TextView>(R.id.untreated)
            val view1 = findViewById<View>(R.id.view1)
            setColor1(tv1, view1)
            val tv2 = findViewById<TextView>(R.id.completed)
            val view2 = findViewById<View>(R.id.view2)
            setColor1(tv2, view2)
            repairBean.status = ""
            mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
        }
        findViewById<LinearLayout>(R.id.linear1).setOnClickListener {
            list.clear()
            adapter?.notifyDataSetChanged()
            val tv = findViewById<TextView>(R.id.all)
            val view = findViewById<View>(R.id.view)
            setColor1(tv, view)
            val tv1 = findViewById<TextView>(R.id.untreated)
            val view1 = findViewById<View>(R.id.view1)
            setColor(tv1, view1)
            val tv2 = findViewById<TextView>(R.id.completed)
            val view2 = findViewById<View>(R.id.view2)
            setColor1(tv2, view2)
            repairBean.status = "1"
            mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
        }
        findViewById<LinearLayout>(R.id.linear2).setOnClickListener {
            list.clear()
            adapter?.notifyDataSetChanged()
            val tv = findViewById<TextView>(R.id.all)
            val view = findViewById<View>(R.id.view)
            setColor1(tv, view)
            val tv1 = findViewById<TextView>(R.id.untreated)
            val view1 = findViewById<View>(R.id.view1)
            setColor1(tv1, view1)
            val tv2 = findViewById<TextView>(R.id.completed)
            val view2 = findViewById<View>(R.id.view2)
            setColor(tv2, view2)
            repairBean.status = "2"
            mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
        }
        initSpinner(findViewById(R.id.msg_order), BaseData.getMsg_orderList())
        findViewById<NiceSpinner>(R.id.msg_order)
                .setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
                    override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                        // Only the entry whose label matches this text gives msg_order "1"; every
                        // other position gives "2". Unlike the other handlers, this one does not
                        // clear the list first and relies on getBreakdownList clearing it when
                        // page 1 comes back.
                        if ("全部消息".equals(BaseData.getMsg_orderList()[position])) {
                            repairBean.msg_order = "1"
                        }else{
                            repairBean.msg_order = "2"
                        }
                        mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
                    }
                })

    }

    override fun getProject(bean: BreakdownBean?) {
        // Replaces the intent's bean, so later requests use the project_id the presenter returned.
        this.bean=bean
    }

    override fun showDialog() {
        showProgressDialog("", "")
    }

    override fun hideDialog() {
        hideProgressDialog()
    }

    override fun getDeviceTypeList(list2: MutableList<DeviceTypeBean>) {
        // Clears type_id before the loop copies in the placeholder's type_id.
        repairBean.type_id=""
        // Prepend a placeholder entry shown as the spinner's first item
        var deviceTypeBean=DeviceTypeBean()
        deviceTypeBean.name="设备筛选"
        // The placeholder is inserted into list2 itself, so spinner positions line up with list2
        // indices. For example, with 3 server types list2 holds 4 entries, and position 2 maps to
        // the second server type.
        list2.add(0,deviceTypeBean)
        var typeList=ArrayList<String>()
        for (i in list2.indices){
            typeList.add(list2[i].name!!)
            if (i==0){
                // Only index 0 is copied, so the first request filters by the placeholder's
                // type_id.
                repairBean.type_id=list2[i].type_id
            }
        }
        initSpinner(findViewById(R.id.deviceType), typeList)
        // The first list load of the screen, made only after the type filter is set.
        mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
        findViewById<NiceSpinner>(R.id.deviceType)
                .setOnSpinnerItemSelectedListener(object:OnSpinnerItemSelectedListener{
                    override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                        // Reads type_id from the list2 captured by this listener, which includes
                        // the placeholder at index 0.
                        repairBean.type_id=list2[position].type_id
                        list.clear()
                        adapter?.notifyDataSetChanged()
                        mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
                    }
                })
    }

    /**
     * Runs when returning to this screen, for example from the detail page. It fetches the project
     * again and reloads the list with the current filters.
     */
    override fun onRestart() {
        super.onRestart()
        list.clear()
        mPresenter?.getProject(bean?.project_id)
        adapter?.notifyDataSetChanged()
        mPresenter?.getBreakdownList(bean?.project_id, repairBean, page)
    }

    override fun getBreakdownList(pageBean: PageBean<Breakdown>?) {
        // A response for page 1 replaces the list; any other page is appended to what is already
        // shown.
        if (pageBean != null&&pageBean.page?.current==1) {
            list.clear()
            adapter?.notifyDataSetChanged()
        }
        list.addAll(pageBean!!.list!!)
        adapter?.notifyDataSetChanged()
        // The tab labels show the counts from the response's status object, whatever filter is
        // active.
        findViewById<TextView>(R.id.all).text="全部(${pageBean.status?.all})"
        findViewById<TextView>(R.id.untreated).text="待处理(${pageBean.status?.pending})"
        findViewById<TextView>(R.id.completed).text="已处理(${pageBean.status?.completed})"
    }
    /**
     * Selected-tab style: the text and the underline view both take text_ed.
     */
    fun setColor(textView: TextView, view: View) {
        textView.setTextColor(resources.getColor(R.color.text_ed))
        view.setBackgroundColor(resources.getColor(R.color.text_ed))

    }

    /**
     * Unselected-tab style: the text takes color_6 and the underline turns white.
     */
    fun setColor1(textView: TextView, view: View) {
        textView.setTextColor(resources.getColor(R.color.color_6))
        view.setBackgroundColor(resources.getColor(R.color.white))
    }
}
