/*
 * Presenter for the password change screen. editPassword hands the request to PasswordModel with
 * the Constants.editPassword url and receives the reply itself as the RequestCallBack. A success
 * for that url finishes the activity, and failures do nothing here.
 */
package com.eldaria.management.fragment.myHome.activity.password.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.myHome.activity.password.model.PasswordModel;
import com.eldaria.management.fragment.myHome.activity.password.view.IPasswordView;

public class PasswordPresenter extends BasePresenter<IPasswordView> implements RequestCallBack {
    Activity activity;
    PasswordModel model = new PasswordModel();


    public PasswordPresenter(Activity activity, IPasswordView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /*修改密码*/
    public void editPassword(String pw, String newPw) {
        model.editPassword(Constants.editPassword, pw, newPw, this);
    }


    @Override
    public void onSuccess(String url, Object data) {
        // With no view attached, the reply is dropped before the activity is touched.
        if (null == mView) {
            return;
        }
        // The url tells which request succeeded, and only the password change closes the screen.
        if (Constants.editPassword.equals(url)) {
            activity.finish();
        }

    }

    @Override
    public void onFailure(int code, String message) {
    }
}
