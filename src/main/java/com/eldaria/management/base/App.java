/*
 * Keeps the running Application in the static app field and initialises AppToast with it at
 * startup.
 */
package com.eldaria.management.base;

import android.app.Application;

import com.eldaria.management.common.utils.AppToast;

/**App class**/
public class App extends Application {
    public static App app;
    public static int start=1;
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppToast.init(this);
    }

}
