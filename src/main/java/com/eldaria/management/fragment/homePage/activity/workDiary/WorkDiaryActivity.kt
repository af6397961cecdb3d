/*
 * Screen for writing today's work log. It shows the current time, lets the user open their own log
 * history, and sends a non-empty summary through WorkDiaryPresenter. The presenter is built at the
 * start of initView, before either click listener can fire, so the submit handler can reach it.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.common.utils.DateUtil
import com.eldaria.management.common.utils.SharedPreferencesBean
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean
import com.eldaria.management.fragment.homePage.activity.workDiary.presenter.WorkDiaryPresenter
import com.eldaria.management.fragment.homePage.activity.workDiary.view.IWorkDiaryView

class WorkDiaryActivity : BaseMvpActivity<WorkDiaryPresenter>(),IWorkDiaryView {

    override fun getLayoutId(): Int {
        return R.layout.activity_workdiary
    }

    override fun initView() {
        mPresenter = WorkDiaryPresenter(this,this)
        initTitle("工作日志")
        val time = findViewById<TextView>(R.id.time)
        time.text = DateUtil.getTime()
        val text = findViewById<TextView>(R.id.text)
        text.text = "日志记录"
        text.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only user_id is set here. Type 0 tells WorkDiaryListActivity to hide its header,
                // so the name, phone and avatar are never read.
                val bean = PrincipalBean()
                bean.user_id = SharedPreferencesBean.getLoginBean().id
                StartActivity.WorkDiaryListActivity(this@WorkDiaryActivity,0,bean)
            }
        })
        val submit = findViewById<TextView>(R.id.submit)
        submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val content = findViewById<EditText>(R.id.content)
                // TextUtils.isEmpty rejects only zero-length text, so a summary made only of
                // spaces is still submitted.
                if (TextUtils.isEmpty(content.text.toString())){
                    AppToast.showToast("请填写今日工作总结")
                    return
                }

                val bean = DailyLogBean()
                // The timestamp is taken when submit is tapped, not from the time shown at the top
                // of the screen.
                bean.create_time = DateUtil.getNowTime()
                bean.content = content.text.toString()
                mPresenter?.dailyLogAdd(bean)

            }
        })
    }

    override fun initData() {

    }

}
