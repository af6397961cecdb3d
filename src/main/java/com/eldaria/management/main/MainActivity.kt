/*
 * Builds the main screen from a ViewPager of ListVals' fragments and two tab TextViews. initView
 * gives each tab the title and top icon at its own index, plus a click that turns the pager to
 * that page, and every page change recolours the tabs through selectTab. ListVals must supply at
 * least two titles and icons, since both are read by tab index.
 */
package com.eldaria.management.main

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.main.presenter.impl.MainPresenter
import com.eldaria.userterminal.common.viewpager.BaseFragmentAdapter
import com.example.doctor.tablayout.ListVals

/**
 * 主页：首页、我的 两个页签
 */
class MainActivity : BaseMvpActivity<MainPresenter>() {
    var tabs = ArrayList<TextView>()

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.mainViewPager)
        viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, ListVals.getFragments(), ListVals.getTitles())
        tabs.add(findViewById(R.id.tab_home))
        tabs.add(findViewById(R.id.tab_my))
        for (i in 0 until tabs.size) {
            tabs[i].text = ListVals.getTitles()[i]
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, ListVals.getIcons()[i], 0, 0)
            tabs[i].setOnClickListener { viewPager.currentItem = i }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // onPageSelected does not fire for the page shown at start, so page 0's colours are set
        // here by hand.
        selectTab(0)
    }

    fun selectTab(position: Int) {
        for (i in 0 until tabs.size) {
            tabs[i].setTextColor(resources.getColor(if (i == position) R.color.text_ed else R.color.color_6))
        }
    }

    override fun initData() {

    }
}
