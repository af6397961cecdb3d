/*
 * Supplies tab data. The fragment and title lists each hold two entries in the same order, home
 * then mine, and every getFragments call creates new fragment instances.
 */
package com.example.doctor.tablayout

import androidx.fragment.app.Fragment

import com.eldaria.management.R
import com.eldaria.userterminal.fragment.homePage.HomePageFragment
import com.eldaria.userterminal.fragment.myHome.MyHomeFragment

object ListVals {

    fun getFragments(): List<Fragment> {
        val mFragments = ArrayList<Fragment>()
        mFragments.add(HomePageFragment())
        mFragments.add(MyHomeFragment())
        return mFragments
    }

    fun getIcons(): IntArray {
        // Five drawables are returned.
        return intArrayOf(R.drawable.home_img,R.drawable.wallet_img,R.mipmap.tab_icon_scan,R.drawable.chattear_img,R.drawable.user_img)
    }

    fun getTitles(): MutableList<String> {
        val mTitles = kotlin.collections.ArrayList<String>()
        mTitles.add("首页")
        mTitles.add("我的")
        return mTitles
    }

}
