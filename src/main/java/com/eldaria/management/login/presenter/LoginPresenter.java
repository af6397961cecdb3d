/*
 * Starts a login through LoginModel and acts as its RequestCallBack. On a success for the login
 * url, it saves the returned data under Constants.LOGIN, where SharedPreferencesBean.getLoginBean
 * reads it back, and then calls StartActivity.MainActivity. The view is used only to check that
 * the screen is still attached.
 */
package com.eldaria.management.login.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.activity.StartActivity;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.utils.SharedPreferencesUtils;
import com.eldaria.management.login.model.LoginModel;
import com.eldaria.management.login.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> implements RequestCallBack {
    LoginModel model = new LoginModel();
    Activity activity;

    public LoginPresenter(Activity activity, ILoginView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /*登录*/
    public void login(String user, String password) {
        model.login(user, password, Constants.login, this);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // With no view attached, the reply is ignored, so nothing is stored and no new screen
        // opens.
        if (null == mView) {
            return;
        }
        // The stored bean carries the token that later requests send.
        if (Constants.login.equals(url)) {
            // putBean needs the data to be Serializable. Otherwise nothing is stored and the error
            // is only logged.
            SharedPreferencesUtils.putBean(activity, Constants.LOGIN, data);
            StartActivity.MainActivity(activity);
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
