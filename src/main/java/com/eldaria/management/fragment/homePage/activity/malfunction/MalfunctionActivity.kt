/*
 * Shows a searchable list of breakdown projects and opens the details screen for a tapped row. One
 * shared page object carries the search text and page number into every presenter request. The
 * presenter answers through getBreakdownProjectList, which refills or extends the list that backs
 * the adapter. A new request is sent on start, after each edit of the search field and whenever
 * the activity restarts.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction

import android.text.Editable
import android.text.TextWatcher

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.fragment.homePage.activity.malfunction.adapter.MalfunctionAdapter
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import com.eldaria.management.fragment.homePage.activity.malfunction.presenter.MalfunctionPresenter
import com.eldaria.management.fragment.homePage.activity.malfunction.view.IMalfunctionView
import kotlinx.android.synthetic.main.activity_malfunction.*

class MalfunctionActivity : BaseMvpActivity<MalfunctionPresenter>(), IMalfunctionView {
    var adapter: MalfunctionAdapter? = null
    // The same object is passed on every request, so the name filter and current page persist
    // across reloads.
    var page = PageBean.Page()
    // Backs the adapter and is changed in place, so notifying the adapter is enough to show new
    // rows.
    var list = ArrayList<BreakdownBean>()
    override fun initView() {
        // The presenter must be assigned before the request below, because the safe call skips the
        // request while mPresenter is null.
        mPresenter = MalfunctionPresenter(this, this)
        mPresenter?.getBreakdownProjectList(page)
        initTitle("故障报修")
        adapter = MalfunctionAdapter(list)
        listView.adapter = adapter
        // The position indexes list directly because the adapter was built on that same list.
        listView.setOnItemClickListener { parent, view, position, id ->
            StartActivity.MalfunctionDetailsActivity(this, list[position])
        }
        // Touching the container takes focus away from the search field
        linear.setOnTouchListener { v, event ->
            linear.setFocusable(true)
            linear.setFocusableInTouchMode(true)
            linear.requestFocus()
            // Returning false leaves the touch unconsumed, so the container's normal touch
            // handling still runs.
            false
        }
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit sets the filter and resets to page 1, so the callback replaces the rows
            // instead of appending to them.
            override fun afterTextChanged(s: Editable?) {
                page.name = s.toString()
                page.current = 1
                mPresenter?.getBreakdownProjectList(page)
            }
        })
    }

    override fun onRestart() {
        // Reloads with the current filter and page when the user comes back from another screen.
        mPresenter?.getBreakdownProjectList(page)
        super.onRestart()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_malfunction
    }

    override fun initData() {
    }

    override fun getBreakdownProjectList(pageBean: PageBean<BreakdownBean>?) {
        // Page 1 replaces the rows, and any other page appends to them; with current = 2 the new
        // rows follow the existing ones.
        if (pageBean?.page?.current == 1) {
            list.clear()
        }
        // The result is assumed non-null here, because the non-null assertion throws on a null
        // result.
        list.addAll(pageBean!!.list)
        adapter?.notifyDataSetChanged()
    }
}
