/*
 * Lets the user change their password. The button checks that the new password is non-empty and
 * equals the confirmation field, then passes the old and new values to
 * PasswordPresenter.editPassword. The presenter is created in initView, before the listener is
 * attached. getProjectList and getUserInfo have empty bodies here.
 */
package com.eldaria.userterminal.fragment.myHome.activity.password

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.fragment.homePage.activity.project.bean.ProjectBean
import com.eldaria.management.fragment.myHome.activity.password.presenter.PasswordPresenter
import com.eldaria.management.fragment.myHome.activity.password.view.IPasswordView
import com.eldaria.management.login.bean.LoginBean

class PasswordActivity : BaseMvpActivity<PasswordPresenter>(), IPasswordView {
    override fun initData() {

    }

    override fun initView() {
        initTitle("修改密码")
        // mPresenter must be set before the button can be tapped. The safe call below skips the
        // request if it is null.
        mPresenter= PasswordPresenter(this, this)
        findViewById<TextView>(R.id.end_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only the new password is checked for emptiness. The old password field goes to
                // the presenter as typed, even if it is blank.
                if(!TextUtils.isEmpty(findViewById<EditText>(R.id.password).text.toString())){
                    // equals compares the exact text, so "abc" and "abc " count as different and
                    // show the mismatch toast.
                    if(findViewById<EditText>(R.id.password).text.toString().equals(findViewById<EditText>(R.id.password1).text.toString())){
                        mPresenter?.editPassword(findViewById<EditText>(R.id.old_password).text.toString(),findViewById<EditText>(R.id.password).text.toString())
                    }else{
                        AppToast.showToast("两次输入密码不一样")
                    }
                }else{
                    AppToast.showToast("请输入新密码")
                }
            }
        })

    }

    override fun getLayoutId() = R.layout.activity_password

    override fun getProjectList(list: MutableList<ProjectBean>?) {

    }

    override fun getUserInfo(bean: LoginBean?) {

    }

}
