/*
 * Serves a list of fragments to a ViewPager, one page per entry, with optional titles matched to
 * pages by index. The constructor without titles only stores the list. The constructor with titles
 * goes through setFragments. That method removes every fragment in the current list from the
 * FragmentManager and runs the removal at once. It then swaps in the new list and tells the pager
 * to rebuild its pages.
 */
package com.eldaria.userterminal.common.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import java.util.ArrayList

class BaseFragmentAdapter : FragmentPagerAdapter {
    /**
     * Starts as an empty list, so the first setFragments call from the titled constructor finds
     * nothing to remove and commits an empty transaction.
     */
    private var fragmentList: List<Fragment>? = ArrayList()
    private var mTitles: List<String>? = null

    /**
     * @param fm           Fragment或Activity中直接可获得
     * @param fragmentList Fragment集合
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList
    }

    /**
     * @param fm           Fragment或Activity中直接可获得
     * @param fragmentList Fragment集合
     * @param mTitles      Title集合（注：一一对应）
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>, mTitles: List<String>) : super(fm) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)
    }

    private fun setFragments(fm: FragmentManager, fragments: List<Fragment>?, mTitles: List<String>?) {
        this.mTitles = mTitles
        if (fragmentList != null) {
            val transaction: FragmentTransaction = fm.beginTransaction()
            if (fragmentList != null) {
                for (f in fragmentList!!) {
                    transaction.remove(f)
                }
            }
            transaction?.commitAllowingStateLoss()
            // Runs the committed removals immediately rather than later, so they are finished
            // before the new list is installed and the pager is notified.
            fm.executePendingTransactions()
        }
        fragmentList = fragments
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // With titles, position must be valid for mTitles too, so a title list shorter than the
        // fragment list throws here; without titles every page gets an empty title.
        return if (mTitles != null) mTitles!![position] else ""
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }
}
