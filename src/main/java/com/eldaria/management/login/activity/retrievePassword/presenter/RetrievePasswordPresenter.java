/*
 * Presenter for the password recovery screen. It forwards code requests and recovery submissions
 * to RetrievePasswordModel with their Constants urls and receives both replies as the
 * RequestCallBack. Replies are told apart by url: a successful recovery finishes the activity,
 * while a successful code request and every failure change nothing here.
 */
package com.eldaria.management.login.activity.retrievePassword.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.login.activity.retrievePassword.model.RetrievePasswordModel;
import com.eldaria.management.login.activity.retrievePassword.view.IRetrievePasswordView;
import com.eldaria.management.login.bean.LoginBean;

public class RetrievePasswordPresenter extends BasePresenter<IRetrievePasswordView> implements RequestCallBack {
    RetrievePasswordModel model = new RetrievePasswordModel();
    Activity activity;

    public RetrievePasswordPresenter(Activity activity, IRetrievePasswordView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /*获取验证码*/
    public void sendsms(String phone) {
        // The SendsmsBean that comes back for this url is ignored by onSuccess.
        model.sendsms(Constants.sendsms, phone, this);
    }

    /*找回密码*/
    public void retrievePassword(LoginBean loginBean) {
        model.retrievePassword(Constants.retrievePassword, loginBean, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        if (null == mView) {
            return;
        }
        // Only the recovery url closes the screen, so the screen stays open after a code is sent
        // for the user to enter it.
        if (Constants.retrievePassword.equals(url)) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
