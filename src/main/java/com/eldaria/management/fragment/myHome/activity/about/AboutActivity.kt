/*
 * Shows the About screen, where three rows each open the same user agreement screen after writing
 * a different value into the shared Constants.selectId.
 */
package com.eldaria.management.fragment.myHome.activity.about

import android.widget.LinearLayout
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.activity.StartActivity
import com.eldaria.management.common.constants.Constants
import com.eldaria.management.fragment.myHome.activity.password.presenter.PasswordPresenter

class AboutActivity : BaseMvpActivity<PasswordPresenter?>() {
    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {}
    override fun initView() {
        initTitle("关于")
        findViewById<LinearLayout>(R.id.copyright).setOnClickListener {
            // The value is written before the screen is started, and the three handlers differ
            // only in this number.
            Constants.selectId = 7
            StartActivity.UserAgreementActivity(this)
        }
        findViewById<LinearLayout>(R.id.disclaimer).setOnClickListener {
            Constants.selectId = 1
            StartActivity.UserAgreementActivity(this)
        }
        findViewById<LinearLayout>(R.id.privacy_statement).setOnClickListener {
            Constants.selectId = 9
            StartActivity.UserAgreementActivity(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
