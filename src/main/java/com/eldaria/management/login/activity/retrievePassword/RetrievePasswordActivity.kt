/*
 * Runs a two-step password reset where select picks the step: 0 shows the phone and code fields,
 * and 1 shows the new-password fields. The send button checks the phone number, starts the
 * countdown shown on that button and asks the presenter to send an SMS. The two tabs switch steps
 * directly. On step 0, end_btn moves to step 1; on step 1, it sends the phone, code and new
 * password to the presenter as a LoginBean.
 */
package com.eldaria.management.login.activity.retrievePassword

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.utils.AppToast
import com.eldaria.management.common.utils.MyCountDownTimer
import com.eldaria.management.common.utils.PhoneUtil
import com.eldaria.management.login.activity.retrievePassword.presenter.RetrievePasswordPresenter
import com.eldaria.management.login.activity.retrievePassword.view.IRetrievePasswordView
import com.eldaria.management.login.bean.LoginBean

class RetrievePasswordActivity : BaseMvpActivity<RetrievePasswordPresenter?>(), IRetrievePasswordView {
    override fun getLayoutId(): Int {
        return R.layout.activity_retrieve_password
    }

    override fun initData() {}

    /**
     * 0 is the phone step and 1 is the password step, and each handler below sets the views and
     * this value together.
     */
    var select = 0
    var timer : MyCountDownTimer ?= null
    override fun initView() {
        initTitle("找回密码")
        mPresenter = RetrievePasswordPresenter(this, this)

        // The timer is tied to send_verify once here, so each start call drives that same button.
        timer = MyCountDownTimer()
        timer?.setBtn_djs(findViewById<TextView>(R.id.send_verify))
        findViewById<View>(R.id.send_verify).setOnClickListener {
            val editText = findViewById<EditText>(R.id.phone)
            if(!PhoneUtil.isPhoneNumber(editText.getText().toString())){
                AppToast.showToast("请输入正确的手机号")
            }else{
                // The countdown starts before the SMS request, independent of whether the request
                // succeeds.
                timer?.start()
                mPresenter?.sendsms(findViewById<EditText>(R.id.phone).getText().toString())
            }
        }

        findViewById<View>(R.id.login_bg1).setOnClickListener { v ->
            select = 0
            findViewById<RelativeLayout>(R.id.login_bg1).setBackgroundResource(R.mipmap.login_bg1)
            findViewById<RelativeLayout>(R.id.login_bg2).setBackgroundResource(R.mipmap.login_bg2)
            findViewById<TextView>(R.id.verify_phone).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.new_password).setTextColor(resources.getColor(R.color.color_9c))
            // GONE also removes the hidden panel from layout, so only one step's fields take
            // space.
            findViewById<LinearLayout>(R.id.verify_phone_linear).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.new_password_linear).visibility = View.GONE
            findViewById<TextView>(R.id.end_btn).text = "下一步"
        }
        findViewById<View>(R.id.login_bg2).setOnClickListener { v ->
            select = 1
            findViewById<RelativeLayout>(R.id.login_bg1).setBackgroundResource(R.mipmap.login_bg11)
            findViewById<RelativeLayout>(R.id.login_bg2).setBackgroundResource(R.mipmap.login_bg22)
            findViewById<TextView>(R.id.new_password).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.verify_phone).setTextColor(resources.getColor(R.color.color_9c))
            findViewById<LinearLayout>(R.id.verify_phone_linear).visibility = View.GONE
            findViewById<LinearLayout>(R.id.new_password_linear).visibility = View.VISIBLE
            findViewById<TextView>(R.id.end_btn).text = "提交"
        }

        // On step 0 this applies the same view changes as the login_bg2 tab, with no check of the
        // entered code.
        findViewById<View>(R.id.end_btn).setOnClickListener { v ->
            if(select == 0){
                select = 1
                findViewById<RelativeLayout>(R.id.login_bg1).setBackgroundResource(R.mipmap.login_bg11)
                findViewById<RelativeLayout>(R.id.login_bg2).setBackgroundResource(R.mipmap.login_bg22)
                findViewById<TextView>(R.id.new_password).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.verify_phone).setTextColor(resources.getColor(R.color.color_9c))
                findViewById<LinearLayout>(R.id.verify_phone_linear).visibility = View.GONE
                findViewById<LinearLayout>(R.id.new_password_linear).visibility = View.VISIBLE
                findViewById<TextView>(R.id.end_btn).text = "提交"
            }else{
                // An empty password does nothing and shows no message, while a mismatch with
                // password1 shows a toast.
                val editText = findViewById<EditText>(R.id.password)
                if(!TextUtils.isEmpty(editText.getText().toString())){
                    // The comparison is exact, so a trailing space or a different case counts as a
                    // mismatch.
                    if(findViewById<EditText>(R.id.password).getText().toString().equals(findViewById<EditText>(R.id.password1).getText().toString())){
                        val loginBean = LoginBean()
                        loginBean.password = findViewById<EditText>(R.id.password).getText().toString()
                        // The step 0 fields are only hidden with GONE, so the phone and code typed
                        // there can still be read here.
                        loginBean.verify = findViewById<EditText>(R.id.verify).getText().toString()
                        loginBean.phone = findViewById<EditText>(R.id.phone).getText().toString()

                        mPresenter?.retrievePassword(loginBean)
                    }else{
                        AppToast.showToast("两次密码输入不一样")
                    }
                }
            }
        }
    }
}
