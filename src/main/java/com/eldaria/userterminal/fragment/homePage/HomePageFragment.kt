/*
 * Builds the home screen from a banner pager, a three-column grid of menu entries and a project
 * picker. initView creates the presenter, asks it for banner images, and fills the grid from
 * BaseData's entry list for the current type. It then asks for projects, and the presenter answers
 * through the getSwipperList and getProjectList callbacks. The chosen project is kept in the
 * companion object, so it is shared by all instances. The 工单管理 entry reads it and does nothing
 * until a project has been set.
 */
package com.eldaria.userterminal.fragment.homePage

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.management.R
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.recycler.MultiItemTypeAdapter
import com.eldaria.management.common.utils.LogUtil
import com.eldaria.management.common.utils.SharedPreferencesBean
import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import com.eldaria.management.fragment.homePage.adapter.HomePageAdapter
import com.eldaria.management.fragment.homePage.bean.ProjectBean
import com.eldaria.management.fragment.homePage.bean.SwipperBean
import com.eldaria.management.fragment.homePage.presenter.HomePagePresenter
import com.eldaria.management.fragment.homePage.view.IHomePageView

import kotlinx.android.synthetic.main.fragment_home_page.*

class HomePageFragment : BaseModelFragment(), IHomePageView {
    // Selects which entry list BaseData returns, both when building the grid and when resolving a
    // click.
    var type:Int = 1
    var mPresenter: HomePagePresenter? =null

    override fun initView() {
        initTitle("首页")
        mPresenter = HomePagePresenter(activity, this)
        mPresenter?.getSwipperList()

        SharedPreferencesBean.getLoginBean()

        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        val mAdapter = HomePageAdapter(activity, R.layout.item_home_page, BaseData.getHomePageEntityList(type))
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }

            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Looks up the clicked entry by position in a fresh call with the same type, so
                // this list must come back in the same order the adapter was given.
                val entity = BaseData.getHomePageEntityList(type)[position]
                // Dispatches on the entry's display name, and a name not listed here falls through
                // and does nothing.
                when (entity.name) {
                    "工单管理" -> {
                        // a work order needs a selected project
                        if (projectBean == null) {
                            return
                        }
                        val breakdownBean = BreakdownBean()
                        breakdownBean.project_id = projectBean?.project_id
                        StartActivity.RepairActivity(activity, breakdownBean)
                    }
                    "故障报修" -> {
                        StartActivity.MalfunctionActivity(activity)
                    }
                    "项目汇总" -> {
                        StartActivity.ProjectActivity(activity)
                    }
                    "项目详情" -> {
                        // Both this entry and 财务管理 open the same screen and differ only in the
                        // integer passed, 0 here and 1 below.
                        StartActivity.FinancialManageActivity(activity, 0)
                    }
                    "财务管理" -> {
                        StartActivity.FinancialManageActivity(activity, 1)
                    }

                    "工作日志" -> {
                        StartActivity.WorkDiaryActivity(activity)
                    }
                    "日志管理" -> {
                        StartActivity.DiaryManageActivity(activity)
                    }
                    "设备登记" -> {
                        StartActivity.RegistrationActivity(activity)
                    }
                    "财务分析" -> {
                        StartActivity.FinancialAnalyseActivity(activity)
                    }
                }
            }

        })

        // Requested last, and the answer arrives in getProjectList, which sets projectBean and
        // fills the spinner.
        mPresenter?.getProjectList()
    }


    override fun getSwipperList(list: MutableList<SwipperBean>) {
        val bannerUrl = ArrayList<String>()
        for (i in list.indices) {
            // Keeps the banner order from the list, and a banner with a null path throws here.
            bannerUrl.add(list[i].path!!)
            LogUtil.v(list[i].path!!)
        }
        viewPager.interval = 10000
        LogUtil.v("===========" + bannerUrl.size)
        viewPager.setUrlList(bannerUrl)
    }


    override fun getProjectList(list: MutableList<ProjectBean>) {
        val nameList = ArrayList<String>()
        for (i in list.indices){
            nameList.add(list[i].name!!)
        }
        if (list.size>0) {
            // Preselects the first project so a work order can be opened without touching the
            // spinner; an empty list leaves the previous shared value as it was.
            projectBean = list[0]
        }

        // nameList is built in the same order as list, so a spinner position indexes straight back
        // into list.
        initSpinner(spinner,nameList)

        // For example, picking the third name sets projectBean to list[2].
        spinner.setOnSpinnerItemSelectedListener { parent, view, position, id ->
            projectBean = list[position]
        }
    }

    companion object{
        /**
         * Null until a non-empty project list arrives, and written both by getProjectList and by
         * spinner selection.
         */
        var projectBean:ProjectBean? = null
    }

    override fun observeModel() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }

}
