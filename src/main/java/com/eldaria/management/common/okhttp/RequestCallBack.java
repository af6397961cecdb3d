/*
 * Callback contract with a URL and result object on success, or a code and message on failure.
 */
package com.eldaria.management.common.okhttp;

public interface RequestCallBack {
    void onSuccess(String url,Object object);
    void onFailure(int code,String msg);
}
