/*
 * Lists projects fetched through FinancialManagePresenter in a ListView and lets the user pick two
 * or three of them for a side-by-side comparison. Typing in the name field resets paging to the
 * first page and asks the presenter again. The presenter answers through getProjectsDetail, which
 * refills the same list the adapter was built with. In comparison mode, tapping a row through the
 * adapter's OnItemClick toggles its isCheck flag, and submit passes the checked beans to
 * ContrastActivity. A plain ListView row click opens AnalyseDetailsActivity for that bean instead.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.common.recycler.OnItemClick
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.adapter.FinancialAnalyseAdapter
import com.eldaria.management.fragment.homePage.activity.financialManage.presenter.FinancialManagePresenter
import com.eldaria.management.fragment.homePage.activity.financialManage.view.IFinancialManageView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean

class FinancialAnalyseActivity : BaseMvpActivity<FinancialManagePresenter>(), IFinancialManageView {
    var list = ArrayList<AmountBean>()
    var adapter: FinancialAnalyseAdapter? = null
    /**
     * Holds the name filter and current page sent with every getProjectsDetail request.
     */
    var page = PageBean.Page()
    override fun getLayoutId(): Int {
        return R.layout.activity_financialanalyse
    }

    override fun initView() {
        initTitle("项目列表")
        mPresenter = FinancialManagePresenter(this, this)
        // The first fetch starts before the adapter exists; if the reply comes first, the list is
        // already filled when the adapter is built from it.
        mPresenter?.getProjectsDetail(page)
        adapter = FinancialAnalyseAdapter(list)
        adapter?.setOnItemClick(object : OnItemClick {
            override fun setItemClick(view: View?, position: Int) {
                // Only flips the flag on the shared bean; the submit handler reads these flags
                // back to build the selection.
                list[position].isCheck = !list[position].isCheck
                adapter?.notifyDataSetChanged()
            }
        })
        val listView = findViewById<ListView>(R.id.listView)
        listView.adapter = adapter
        findViewById<TextView>(R.id.comparison).setOnClickListener {
            // Flips comparison mode, then sets the label and submit visibility from the new state
            // so they stay in step.
            adapter?.setShow(!(adapter?.isShow()!!))
            if (adapter?.isShow()!!) {
                findViewById<TextView>(R.id.comparison).text = "批量处理"
                findViewById<TextView>(R.id.submit).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.comparison).text = "批量对比"
                findViewById<TextView>(R.id.submit).visibility = View.GONE
            }
            adapter?.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.submit).text = "确定"
        // Submit stays hidden until comparison mode is switched on.
        findViewById<TextView>(R.id.submit).visibility = View.GONE
        findViewById<TextView>(R.id.submit).setOnClickListener {
            var number = 0
            var listSubmit = ArrayList<AmountBean>()
            // number always equals listSubmit.size; both count the checked beans in list order.
            for (i in 0 until list.size) {
                if (list[i].isCheck) {
                    number++
                    listSubmit.add(list[i])
                }
            }
            // Example: one checked shows the minimum toast, four shows the maximum toast, and two
            // or three open ContrastActivity.
            if (number >= 2) {
                if (number <= 3) {
                    StartActivity.ContrastActivity(this@FinancialAnalyseActivity, listSubmit)
                } else {
                    AppToast.showToast("不能超过3个项目")
                }
            } else {
                AppToast.showToast("最少选择两个项目对比")
            }
        }

        // This is the ListView's own row listener, separate from the adapter's OnItemClick used
        // for checking.
        findViewById<ListView>(R.id.listView).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                StartActivity.AnalyseDetailsActivity(this@FinancialAnalyseActivity, list[position])
            }
        }

        // Touching the layout makes it focusable and takes focus, drawing focus away from the name
        // EditText. Returning false leaves the touch unconsumed.
        findViewById<LinearLayout>(R.id.linear).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                findViewById<LinearLayout>(R.id.linear).isFocusable = true;
                findViewById<LinearLayout>(R.id.linear).isFocusableInTouchMode = true;
                findViewById<LinearLayout>(R.id.linear).requestFocus();
                return false;
            }
        })

        findViewById<EditText>(R.id.name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, clearing included, so each keystroke sends one request for page
            // 1 with the new name.
            override fun afterTextChanged(s: Editable?) {
                page.name= s.toString()
                page.current=1
                mPresenter?.getProjectsDetail(page)
            }
        })
    }

    override fun initData() {

    }

    /**
     * Clears and refills in place rather than replacing list, so the instance handed to the
     * adapter keeps showing the current data.
     */
    override fun getProjectsDetail(list: List<AmountBean>) {
        hideProgressDialog()
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
