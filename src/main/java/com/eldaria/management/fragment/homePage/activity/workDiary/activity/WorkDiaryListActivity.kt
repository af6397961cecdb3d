/*
 * Shows one user's work log entries for a chosen span of days, fetched through
 * WorkDiaryListPresenter into a ListView. Two tabs ask for 7 or 30 days and the spinner asks for
 * 60 or 90. Each choice clears the shared list, notifies the adapter and sends a new request, and
 * getDailyLogList appends what comes back. The user_id from the intent's PrincipalBean decides
 * whose logs load, and every request reuses one Page object.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.constants.PageBean
import com.eldaria.management.common.view.CircularImageView
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.adapter.WorkDiaryAdapter
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.presenter.WorkDiaryListPresenter
import com.eldaria.management.fragment.homePage.activity.workDiary.activity.view.IWorkDiaryListView
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.DailyLogBean
import com.eldaria.management.fragment.homePage.activity.workDiary.bean.PrincipalBean

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class WorkDiaryListActivity: BaseMvpActivity<WorkDiaryListPresenter>(),IWorkDiaryListView {
    var adapter:WorkDiaryAdapter? = null
    var page = PageBean.Page()
    var list = arrayListOf<DailyLogBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_workdiarylist
    }

    override fun initView() {
        initTitle("工作记录")
        // Each request asks for up to 1000 entries. No later page is requested here.
        page.limit = 1000
        val type = intent.getIntExtra("type", 0)
        // The launching intent must carry a PrincipalBean under "bean". If it is missing, the cast
        // throws and the screen fails to open.
        val bean = intent.getSerializableExtra("bean") as PrincipalBean
        // Type 0 is the user's own log, as sent by WorkDiaryActivity, so the name, phone and
        // avatar header is hidden. Any other value fills that header from the bean.
        if (type == 0){
            val linearManage = findViewById<LinearLayout>(R.id.linear_manage)
            linearManage.visibility = View.GONE
        }else{
            val name = findViewById<TextView>(R.id.name)
            name.text = bean.name
            val phone = findViewById<TextView>(R.id.phone)
            phone.text = bean.phone

            // The avatar is loaded only when headimg is non-empty; otherwise the view stays as
            // laid out.
            if (!TextUtils.isEmpty(bean.headimg)){
                Glide.with(this).load(bean.headimg).into(findViewById<CircularImageView>(R.id.headimg))
            }
        }
        val spinner = findViewById<NiceSpinner>(R.id.spinner)
        initSpinner(spinner, BaseData.getDiaryList())
        mPresenter = WorkDiaryListPresenter(this,this)
        mPresenter?.getDailyLogList(bean.user_id,7,page)
        adapter = WorkDiaryAdapter(list)

        val linear = findViewById<LinearLayout>(R.id.linear)
        linear.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Marks the 7-day tab as selected and the 30-day tab as not, then resets the
                // spinner. It empties the list before reloading so old entries don't mix with the
                // new span.
                setColor(findViewById(R.id.hebdomad),findViewById(R.id.view))
                setColor1(findViewById(R.id.january),findViewById(R.id.view1))

                val spinner = findViewById<NiceSpinner>(R.id.spinner)
                initSpinner(spinner, BaseData.getDiaryList())
                list.clear()
                adapter?.notifyDataSetChanged()
                mPresenter?.getDailyLogList(bean.user_id,7,page)

            }
        })

        val linear1 = findViewById<LinearLayout>(R.id.linear1)
        linear1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setColor1(findViewById(R.id.hebdomad),findViewById(R.id.view))
                setColor(findViewById(R.id.january),findViewById(R.id.view1))
                val spinner = findViewById<NiceSpinner>(R.id.spinner)
                initSpinner(spinner, BaseData.getDiaryList())
                list.clear()
                adapter?.notifyDataSetChanged()
                mPresenter?.getDailyLogList(bean.user_id,30,page)

            }
        })

        setColor(findViewById(R.id.hebdomad),findViewById(R.id.view))
        setColor1(findViewById(R.id.january),findViewById(R.id.view1))
        val listView = findViewById<ListView>(R.id.listView)
        listView.adapter = adapter



        spinner.onSpinnerItemSelectedListener = object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(
                parent: NiceSpinner?,
                view: View?,
                position: Int,
                id: Long
            ) {
                list.clear()
                adapter?.notifyDataSetChanged()
                // Compares the label at the chosen position with two fixed strings to load 60 or
                // 90 days. The list was already cleared above.
                if ("近两个月".equals(BaseData.getDiaryList().get(position))){
                    mPresenter?.getDailyLogList(bean.user_id,60,page)
                }else if ("近三个月".equals(BaseData.getDiaryList().get(position))){
                    mPresenter?.getDailyLogList(bean.user_id,90,page)
                }

            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun setColor(textView: TextView, view: View){
        textView.setTextColor(resources.getColor(R.color.text_ed))
        view.setBackgroundColor(resources.getColor(R.color.text_ed))
    }

    @SuppressLint("ResourceAsColor")
    fun setColor1(textView: TextView, view: View){
        textView.setTextColor(resources.getColor(R.color.color_6))
        view.setBackgroundColor(resources.getColor(R.color.white))
    }


    override fun getDailyLogList(pageBean: PageBean<DailyLogBean>?) {
        // Appends instead of replacing, so callers clear list first. A null pageBean throws here.
        list.addAll(pageBean!!.list)
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {

    }
}
