/*
 * Shows an agreement fetched through UserAgreementPresenter. initView creates the presenter and
 * calls user_agreement(), and the presenter's reply comes back through user_agreement(bean), which
 * fills the screen.
 */
package com.eldaria.userterminal.login.activity.userAgreement

import android.text.Html
import android.widget.TextView
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.login.activity.userAgreement.presenter.UserAgreementPresenter
import com.eldaria.management.login.activity.userAgreement.view.IUserAgreementView
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean

class UserAgreementActivity : BaseMvpActivity<UserAgreementPresenter>(), IUserAgreementView {
    override fun initData() {

    }

    override fun initView() {
        mPresenter= UserAgreementPresenter(this, this)
        mPresenter?.user_agreement()
    }

    override fun getLayoutId() = R.layout.activity_user_agreement
    /**
     * The title comes from bean.name. The content is parsed as HTML, so its tags render as styled
     * text rather than raw markup. A null bean passes null to both calls.
     */
    override fun user_agreement(bean: AgreementBean?) {
        initTitle(bean?.name)
        findViewById<TextView>(R.id.content).setText(Html.fromHtml(bean?.content))
    }


}
