/*
 * Fills the profile screen from the saved login record, shows a menu list built from
 * BaseData.getMyHomeEntityList(), and sends taps to other screens. Row 0 opens the password
 * screen, row 1 opens the about screen, and the quit label logs the user out. observeModel is
 * empty, so this fragment watches no model.
 */
package com.eldaria.userterminal.fragment.myHome

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.management.R
import com.eldaria.management.base.App
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.constants.Constants
import com.eldaria.management.common.utils.SharedPreferencesBean
import com.eldaria.management.common.utils.SharedPreferencesUtils
import com.eldaria.management.common.view.WrapContentListView
import com.eldaria.management.fragment.myHome.adapter.MyHomeAdapter

class MyHomeFragment :BaseModelFragment() {
    override fun initView() {
        // loginBean may be null. The safe calls then set the name and phone text to null and skip
        // the avatar.
        val loginBean = SharedPreferencesBean.getLoginBean()
        root.findViewById<TextView>(R.id.name).text = loginBean?.nickname
        root.findViewById<TextView>(R.id.phone).text = loginBean?.phone
        // Glide is called only when headimg is non-empty, so a missing avatar leaves the layout's
        // own image in place.
        if (!TextUtils.isEmpty(loginBean?.headimg)) {
            Glide.with(activity!!).load(loginBean?.headimg).into(root.findViewById<android.widget.ImageView>(R.id.headimg))
        }
        root.findViewById<WrapContentListView>(R.id.listView).adapter = MyHomeAdapter(BaseData.getMyHomeEntityList())
        root.findViewById<WrapContentListView>(R.id.listView).onItemClickListener = object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the order of BaseData.getMyHomeEntityList(), and any position
                // other than 0 or 1 does nothing. Reordering that list changes which screen each
                // row opens.
                when(position){
                    0->{
                        StartActivity.PasswordActivity(activity)
                    }
                    1->{
                        StartActivity.AboutActivity(activity)
                    }
                }
            }
        }
        root.findViewById<TextView>(R.id.quit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The order is: App.start is set to 2, then the Constants.LOGIN entry is removed,
                // then the login screen starts. Because of this order, the saved record is already
                // gone when the login screen opens.
                App.start=2
                SharedPreferencesUtils.remove(activity, Constants.LOGIN)
                StartActivity.LoginActivity(activity)
            }
        })
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_home
    }
    override fun observeModel() {

    }


}
