package com.eldaria.management.common.utils;

import com.eldaria.management.base.App;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.login.bean.LoginBean;

public class SharedPreferencesBean {
    /**
     * The LoginBean saved under Constants.LOGIN, or null when none is saved.
     */
    public static LoginBean getLoginBean() {
        return (LoginBean) SharedPreferencesUtils.getBean(App.app, Constants.LOGIN);
    }
}
