package com.eldaria.management.login.activity.retrievePassword.view;

import com.eldaria.management.base.IBaseView;

/**
 * Adds nothing to IBaseView; the recovery presenter calls no view methods.
 */
public interface IRetrievePasswordView  extends IBaseView {

}
