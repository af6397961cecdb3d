/*
 * Shows a paged list of principals that can be filtered by project. initView creates the presenter
 * and requests both the project list and the first unfiltered page. The presenter's results come
 * back through getProjectList and getPrincipalList, which fill fields shared with the click and
 * scroll listeners. The filter popup is built from projectlist. Picking an entry resets paging and
 * stores project_id. Scrolling to the end requests the next page with that same project_id, and
 * the new rows are appended to listPrincipal, which backs adapterDiary.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage

import android.widget.AbsListView
import android.widget.ListView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.common.utils.PopupWindowUtils
import com.eldaria.management.common.utils.SharedPreferencesBean
import com.eldaria.management.fragment.homePage.activity.diaryManage.adapter.DiaryManageAdapter
import com.eldaria.management.fragment.homePage.activity.diaryManage.adapter.DiaryManageAdapter1
import com.eldaria.management.fragment.homePage.activity.diaryManage.presenter.DiaryManagePresenter
import com.eldaria.management.fragment.homePage.activity.diaryManage.view.IDiaryManageView
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean
import com.eldaria.management.fragment.homePage.bean.ProjectBean

import kotlinx.android.synthetic.main.activity_diarymanage.*

/**
 * 日志管理列表页
 */
class DiaryManageActivity : BaseMvpActivity<DiaryManagePresenter>(), IDiaryManageView {
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diarymanage
    }

    override fun initView() {
        initTitle("人员名单");

        SharedPreferencesBean.getLoginBean();
        // The presenter is created before any request, so both calls below and every later call
        // use this instance.
        mPresenter = DiaryManagePresenter(this, this)
        // If a page arrives before adapterDiary is assigned further down, the safe call only skips
        // the refresh. The rows stay in listPrincipal and show once the adapter is attached.
        mPresenter?.getProjectList();
        mPresenter?.getPrincipalList("", page)

        text.text = "项目筛选"
        // The text works as a toggle. A tap while the popup is showing closes it and drops the
        // reference; otherwise it builds a fresh popup from the current projectlist.
        text.setOnClickListener {
            if (pop != null) {
                if (pop!!.isShowing) {
                    pop!!.dismiss()
                    pop = null
                    return@setOnClickListener
                }
            }
            pop = PopupWindowUtils(this, relative_layout, linear, R.layout.pop_diary_manage)
            var listView = pop?.getView<ListView>(R.id.listView)
            // Row 0 is "全部" (no filter), followed by the project names in projectlist order. So
            // row p maps to projectlist[p - 1]; with two projects, row 2 selects projectlist[1].
            val list = kotlin.collections.ArrayList<String>()
            list.add("全部")
            val size = projectlist.size
            for (i in 0 until size) {
                list.add(projectlist[i].name!!)
            }
            val adapter = DiaryManageAdapter1(list)
            listView!!.adapter = adapter
            listView.setOnItemClickListener { parent, view, position, id ->
                listPrincipal.clear()
                page.current = 1
                adapterDiary?.notifyDataSetChanged()
                if (list[position] == "全部") {
                    mPresenter?.getPrincipalList("", page)
                    // project_id is stored so later scroll-triggered requests keep the same
                    // filter; an empty string means all projects.
                    project_id = ""
                } else {
                    mPresenter?.getPrincipalList(projectlist[position - 1].project_id, page)
                    project_id = projectlist[position - 1].project_id!!
                }
                pop?.dismiss()
                pop = null
            }

        }

        adapterDiary = DiaryManageAdapter(listPrincipal)
        listView.adapter = adapterDiary
        listView.setOnItemClickListener { _, _, position, _ ->
            StartActivity.WorkDiaryListActivity(this, 1, listPrincipal[position])
        }
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(p0: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }

            // A new page is requested only when scrolling stops with the last row visible and
            // pages remain. For example, current 2 of 3 requests page 3, while 3 of 3 does
            // nothing.
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                when (scrollState) {
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> if (view!!.lastVisiblePosition == view.count - 1 && page.current < page.pages) {
                        page.current = page.current + 1
                        mPresenter?.getPrincipalList(project_id, page)
                    }
                }
            }

        })

    }

    override fun getProjectList(list: ArrayList<ProjectBean>) {
        // Each call appends to projectlist, so repeated calls accumulate entries.
        projectlist.addAll(list)
    }


    var adapterDiary: DiaryManageAdapter? = null;
    var pop: PopupWindowUtils? = null
    var listPrincipal: ArrayList<PrincipalBean> = ArrayList();
    var projectlist = ArrayList<ProjectBean>();
    var page = PageBean.Page();
    var project_id = "";
    // page is replaced with the response's paging data, so current and pages always come from the
    // latest result. A first page replaces the list; later pages append to it.
    override fun getPrincipalList(pageBean: PageBean<PrincipalBean>?) {
        page = pageBean!!.page!!;
        if (page.current == 1) {
            listPrincipal.clear()
        }
        listPrincipal.addAll(pageBean.list)
        adapterDiary?.notifyDataSetChanged();
    }
}
