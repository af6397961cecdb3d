package com.eldaria.management.main.presenter.impl;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.base.IBaseView;

/**
 * Presenter type of the screens that load nothing from the server.
 */
public class MainPresenter extends BasePresenter<IBaseView> {
}
