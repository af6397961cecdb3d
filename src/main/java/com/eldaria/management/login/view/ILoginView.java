package com.eldaria.management.login.view;

import com.eldaria.management.base.IBaseView;

/**
 * Adds nothing to IBaseView, because the presenter stores the login and opens the main screen
 * itself.
 */
public interface ILoginView extends IBaseView {

}
