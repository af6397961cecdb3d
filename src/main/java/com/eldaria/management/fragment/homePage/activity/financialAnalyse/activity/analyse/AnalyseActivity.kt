/*
 * Shows a report for one project, passed in as the "bean" extra, for a chosen year and report
 * type. Types come from the names in BaseData.getDate through a NiceSpinner, and years come from
 * BaseData.getYear. The arrow buttons step through the year list. Every change of year or type
 * goes through setText, which asks AnalysePresenter for projectReport. The presenter calls back
 * projectReport to fill the figures.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.bean.AnalyseBean
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.presenter.AnalysePresenter
import com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.view.IAnalyseView
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class AnalyseActivity : BaseMvpActivity<AnalysePresenter>(), IAnalyseView {
    var bean: AmountBean? = null
    var year: Int = 0
    var listYear = ArrayList<Int>()
    /**
     * Replaced by the first spinner name before the first request, so this initial value is never
     * sent.
     */
    var type =  "年"

    override fun getLayoutId(): Int {
        return R.layout.activity_analyse
    }

    override fun initView() {
        initTitle("分析报表")
        mPresenter = AnalysePresenter(this, this)
        // Casting to a non-null type throws if the extra is absent.
        bean= intent.getSerializableExtra("bean") as AmountBean
        var list1 = BaseData.getDate()
        var list =  ArrayList<String>()
        for (i in 0 until list1.size){
            list.add(list1[i].name)
        }
        initSpinner(findViewById<NiceSpinner>(R.id.spinner), list)
        findViewById<NiceSpinner>(R.id.spinner).setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                type=list[position]
                setText()
            }

        })
        listYear.addAll(BaseData.getYear())
        // Starts at index 0 of listYear. The left arrow moves to higher indices and the right
        // arrow to lower ones.
        year=listYear[0]
        type=list[0]
        setText()
        findViewById<ImageView>(R.id.arrows_left).setOnClickListener {
            // Index 4 is treated as the last year, so listYear needs at least five entries for
            // this to work.
            if(year!=listYear[4]){
                getListLeft()
            }else{
                AppToast.showToast("已到最后")
            }
        }
        findViewById<ImageView>(R.id.arrows_right).setOnClickListener {
            if(year!=listYear[0]){
                getListRight()
            }else{
                AppToast.showToast("已到最后")
            }
        }
    }

    /**
     * Finds the current year's index and takes the next one. Example: with year at index 1, it
     * becomes listYear[2]. The caller's guard keeps the index below 4.
     */
    fun getListLeft(){
        for (i in 0 until listYear.size){
            if(year==listYear[i]){
                year=listYear[i+1]
                break
            }
        }
        setText()
    }
    /**
     * Mirror of getListLeft. The caller's guard keeps the index above 0, so i-1 never goes
     * negative.
     */
    fun getListRight(){
        for (i in 0 until listYear.size){
            if(year==listYear[i]){
                year=listYear[i-1]
                break
            }
        }
        setText()
    }

    /**
     * Every year or type change shows the dialog and refetches. projectReport, or a failed request,
     * hides it again.
     */
    fun setText(){
        showProgressDialog("","")
        findViewById<TextView>(R.id.yearTv).text = "${year}年"
        mPresenter?.projectReport(year,type,bean?.project_id)
    }
    /**
     * With a null bean, the three plain fields get null text, while the templated ones show the
     * literal null before the unit.
     */
    override fun projectReport(bean: AnalyseBean?) {
        hideProgressDialog()
        findViewById<TextView>(R.id.recharge).text=bean?.getRecharge()
        findViewById<TextView>(R.id.consume).text=bean?.getConsume()
        findViewById<TextView>(R.id.balance).text=bean?.getBalance()
        findViewById<TextView>(R.id.perCapitaRecharge).text="${bean?.getPerCapitaRecharge()}元"
        findViewById<TextView>(R.id.perCapitaConsume).text="${bean?.getPerCapitaConsume()}元"
        findViewById<TextView>(R.id.perCapitaUsedTimes).text=bean?.getPerCapitaUsedTimes()
    }

    override fun initData() {

    }
}
