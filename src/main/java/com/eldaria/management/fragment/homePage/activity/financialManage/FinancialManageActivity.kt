/*
 * Shows a searchable list of AmountBean projects and opens a detail screen for the row the user
 * taps. initView reads the "type" extra, creates the presenter, requests the first page and binds
 * the adapter to the shared list. Each edit of the name field rewrites the page filter and
 * requests again. The presenter answers through getProjectsDetail, which refills the list in
 * place. A tap first stores the row in the companion projectBean and then starts a detail
 * activity.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.fragment.homePage.activity.financialManage.adapter.FinancialManageAdapter
import com.eldaria.management.fragment.homePage.activity.financialManage.presenter.FinancialManagePresenter
import com.eldaria.management.fragment.homePage.activity.financialManage.view.IFinancialManageView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean
import kotlinx.android.synthetic.main.activity_malfunction.*

class FinancialManageActivity  : BaseMvpActivity<FinancialManagePresenter>(), IFinancialManageView {



    var adapter : FinancialManageAdapter? = null
    // Read from the "type" intent extra, defaulting to 0. Only 1 routes taps to the financial
    // details screen; any other value opens project details.
    var type  =  0
    companion object {
         /**
          * Lives in the companion object, so it is shared across instances. It keeps the last
          * tapped row until the next tap overwrites it.
          */
         var projectBean: AmountBean?=null
    }

    // The adapter wraps this same instance, so results must be copied into it rather than assigned
    // as a new list.
    var list = ArrayList<AmountBean>()
    // Carries the name filter and current page number sent with every presenter request.
    var page: PageBean.Page = PageBean.Page()
    override fun getLayoutId(): Int {
        return R.layout.activity_malfunction
    }

    override fun initView() {
        initTitle("项目列表")
        type = intent.getIntExtra("type",0)
        mPresenter = FinancialManagePresenter(this, this)
        mPresenter?.getProjectsDetail(page)
        adapter = FinancialManageAdapter(list)
        // Returns false so the touch is not consumed. Making the layout focusable and requesting
        // focus moves focus onto the layout.
        linear.setOnTouchListener(View.OnTouchListener { v, _ -> // 点击布局时让布局获取焦点
            linear.isFocusable = true
            linear.isFocusableInTouchMode = true
            linear.requestFocus()
            false
        })
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, i, l ->
            projectBean =    list[i]
            if(type==1){
                StartActivity.FinanciaDetailsActivity(this, list[i])
            }else{
                StartActivity.ProjectDetailsActivity(this,list[i])
            }

        }
        name.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                page.name = s.toString()
                // Resets to page 1 so that a new name filter starts from the first page.
                page.current = 1
                    mPresenter?.getProjectsDetail(page)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initData() {

    }

    // Presenter callback. It clears and then refills the list, so only the latest response is
    // shown, never an accumulation of pages.
    override fun getProjectsDetail(list: List<AmountBean>) {
         hideProgressDialog()
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
