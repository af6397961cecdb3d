/*
 * Presenter for the agreement screen. user_agreement asks UserAgreementModel for the agreement at
 * Constants.user_agreement, and as the RequestCallBack it passes the AgreementBean from a
 * successful reply to the view. Failures, the 404 case included, do nothing here.
 */
package com.eldaria.management.login.activity.userAgreement.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.login.activity.userAgreement.model.UserAgreementModel;
import com.eldaria.management.login.activity.userAgreement.view.IUserAgreementView;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

public class UserAgreementPresenter extends BasePresenter<IUserAgreementView> implements RequestCallBack {
    Activity activity;
    UserAgreementModel model;

    public UserAgreementPresenter(Activity activity, IUserAgreementView mView) {
        this.activity = activity;
        this.mView = mView;
        // The model is built here so it exists before user_agreement can be called.
        model = new UserAgreementModel();
    }

    /*協議*/
    public void user_agreement() {
        model.user_agreement(Constants.user_agreement, this);
    }


    @Override
    public void onSuccess(String url, Object data) {
        if (null == mView) {
            return;
        }
        if (Constants.user_agreement.equals(url)) {
            // The cast holds because the model calls onSuccess for this url only with the data of
            // a DataBean<AgreementBean>.
            mView.user_agreement((AgreementBean) data);
        }

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
