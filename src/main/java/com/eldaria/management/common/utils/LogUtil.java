/*
 * Writes verbose logs under one fixed tag. postInterface joins a url, its request and its response
 * into one three-line entry.
 */
package com.eldaria.management.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "management";

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void postInterface(String url, String request, String response) {
        Log.v(TAG, "url: " + url + "\nrequest: " + request + "\nresponse: " + response);
    }
}
