/*
 * Sends HTTP requests through one shared OkHttpClient and hands each result back to a BaseCallBack
 * on the Android main thread. Each request method builds the call from a BaseOkHttpClient and
 * enqueues it, so the response is read on an OkHttp worker thread. The callback's mType decides
 * whether the body is delivered as raw text or parsed by Gson. Every outcome is posted through the
 * main-looper Handler as onSuccess, onError(code) or onFailure, and the error paths may show a
 * toast. The overloads differ only in which build method makes the request and in what gets
 * logged.
 */
package com.eldaria.management.common.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.eldaria.management.common.utils.AppToast;
import com.eldaria.management.common.utils.LogUtil;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpManage {
    private OkHttpClient mClient;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a half-built instance.
     */
    private static volatile OkHttpManage mInstance;
    /**
     * Bound to the main looper, so every BaseCallBack method runs on the UI thread even though
     * OkHttp delivers results on its own threads.
     */
    private Handler mHnadler;
    private Gson mGson;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from building two clients.
     */
    public static OkHttpManage getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManage.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManage();
                }
            }
        }
        return mInstance;
    }

    private OkHttpManage() {
        initOkHttp();
        mHnadler = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private void initOkHttp() {
        // Each limit is 20 seconds. A request that runs past any of them ends in an IOException,
        // which reaches onFailure with the timeout toast.
        mClient = new OkHttpClient().newBuilder()
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//写入超时时间
                .build();
    }

    /**
     * A null callback throws NullPointerException here on the caller's thread, before anything is
     * enqueued. The request comes from buildRequest().
     */
    public void request(BaseOkHttpClient client, final BaseCallBack mcallBack) {
        Objects.requireNonNull(mcallBack, " callback is null");
        mClient.newCall(client.buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Covers failed connections, timeouts and cancelled calls.
                sendonFailureMessage(mcallBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = readBody(mcallBack, call, response);
                // A null result means the body read failed and onFailure was already posted, so
                // returning here keeps the callback from getting a second result.
                if (jsonData == null) return;
                // Calls buildRequest() twice more just to log the URL and the request text next to
                // the response text.
                LogUtil.postInterface(client.buildRequest().url().toString(),client.buildRequest().toString(),jsonData);
                //这个操作在子线程，结果经Handler切换到主线程回调
                if (response.isSuccessful()) {
                    try {
                        // A null mType or String.class gets the raw text. Any other type is parsed
                        // by Gson. A parse failure is logged and reaches onError with the HTTP
                        // code, without a toast.
                        if (mcallBack.mType == null || mcallBack.mType == String.class)
                            sendonSuccessMessage(mcallBack, jsonData);
                        else
                            sendonSuccessMessage(mcallBack, mGson.fromJson(jsonData, mcallBack.mType));

                        if(response.body()!=null){
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常："+e.toString());
                        // Example: a 200 response whose text doesn't fit mType reaches
                        // onError(200).
                        sendonErrorMessage(mcallBack, response.code(), "");
                    }
                } else {
                    // A non-2xx body becomes the toast text unless the code is 401. For example, a
                    // 500 with body text shows that text, and a 404 with an empty body shows no
                    // toast.
                    sendonErrorMessage(mcallBack, response.code(), jsonData);
                }
            }

        });
    }

    /**
     * Sends the caller's body through buildRequest3(body), and logs that body string instead of
     * the request text.
     */
    public void request(BaseOkHttpClient client, final BaseCallBack mcallBack,String body) {
        Objects.requireNonNull(mcallBack, " callback is null");
        mClient.newCall(client.buildRequest3(body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendonFailureMessage(mcallBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = readBody(mcallBack, call, response);
                if (jsonData == null) return;
                // The logged URL comes from buildRequest(), not from the buildRequest3 request
                // that was actually sent.
                LogUtil.postInterface(client.buildRequest().url().toString(),body,jsonData);
                //这个操作在子线程，结果经Handler切换到主线程回调
                if (response.isSuccessful()) {
                    try {
                        if (mcallBack.mType == null || mcallBack.mType == String.class)
                            sendonSuccessMessage(mcallBack, jsonData);
                        else
                            sendonSuccessMessage(mcallBack, mGson.fromJson(jsonData, mcallBack.mType));

                        if(response.body()!=null){
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常："+e.toString());
                        sendonErrorMessage(mcallBack, response.code(), "");
                    }
                } else {
                    sendonErrorMessage(mcallBack, response.code(), jsonData);
                }
            }

        });
    }


    /**
     * Behaves like the body overload, but it logs only the URL, does so before enqueueing, and
     * logs nothing when the response arrives.
     */
    public void request4(BaseOkHttpClient client, final BaseCallBack mcallBack,String body) {
        // Runs on the caller's thread, and it runs before the callback null check.
        LogUtil.v(client.buildRequest().url().toString());
        Objects.requireNonNull(mcallBack, " callback is null");
        mClient.newCall(client.buildRequest3(body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendonFailureMessage(mcallBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = readBody(mcallBack, call, response);
                if (jsonData == null) return;
                //这个操作在子线程，结果经Handler切换到主线程回调
                if (response.isSuccessful()) {
                    try {
                        if (mcallBack.mType == null || mcallBack.mType == String.class)
                            sendonSuccessMessage(mcallBack, jsonData);
                        else
                            sendonSuccessMessage(mcallBack, mGson.fromJson(jsonData, mcallBack.mType));

                        if(response.body()!=null){
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常："+e.toString());
                        sendonErrorMessage(mcallBack, response.code(), "");
                    }
                } else {
                    sendonErrorMessage(mcallBack, response.code(), jsonData);
                }
            }

        });
    }
    /**
     * Builds the request with buildRequest2(). The rest of the response handling matches request.
     */
    public void request2(BaseOkHttpClient client, final BaseCallBack mcallBack) {
        Objects.requireNonNull(mcallBack, " callback is null");
        mClient.newCall(client.buildRequest2()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendonFailureMessage(mcallBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = readBody(mcallBack, call, response);
                if (jsonData == null) return;
                // Builds the request again through buildRequest2() only to log the text of its
                // body object.
                LogUtil.postInterface(client.buildRequest().url().toString(),client.buildRequest2().body().toString(),jsonData);
                //这个操作在子线程，结果经Handler切换到主线程回调
                if (response.isSuccessful()) {
                    try {
                        if (mcallBack.mType == null || mcallBack.mType == String.class)
                            sendonSuccessMessage(mcallBack, jsonData);
                        else
                            sendonSuccessMessage(mcallBack, mGson.fromJson(jsonData, mcallBack.mType));

                        if(response.body()!=null){
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常："+e.toString());
                        sendonErrorMessage(mcallBack, response.code(), "");
                    }
                } else {
                    sendonErrorMessage(mcallBack, response.code(), jsonData);
                }
            }

        });
    }

    /**
     * Reads the body, which can be read only once. A read that breaks off goes to onFailure and
     * gives null.
     */
    private String readBody(BaseCallBack mcallBack, Call call, Response response) {
        try {
            // string() reads the whole body into memory in one go.
            return response.body().string();
        } catch (IOException e) {
            sendonFailureMessage(mcallBack, call, e);
            return null;
        }
    }

    /**
     * object is the raw String or the Gson result, as chosen by mType.
     */
    private void sendonSuccessMessage(final BaseCallBack mcallBack, final Object object) {
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                mcallBack.onSuccess(object);
            }
        });
    }

    private void sendonFailureMessage(final BaseCallBack mcallBack, final Call call, final IOException e) {
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                // onFailure runs first, then the same fixed toast is shown whatever caused the
                // IOException.
                mcallBack.onFailure(call, e);
                AppToast.showToast("连接网络超时，请稍后再试");
            }
        });
    }

    private void sendonErrorMessage(BaseCallBack mcallBack, final int code, final String param) {
        // Logs on the worker thread, before the UI work is posted.
        LogUtil.v("数据异常时返回:"+code + param);
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                // A 401 always shows the fixed login toast and ignores param. Other codes show
                // param only when it is non-empty. onError runs in every case.
                if(code==401){
                    AppToast.showToast("登录已过期，请重新登录");
                }else if (!TextUtils.isEmpty(param)){
                    AppToast.showToast(param);
                }
                mcallBack.onError(code);
            }
        });
    }

}
