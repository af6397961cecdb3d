/*
 * Base for models that send HTTP requests through BaseOkHttpClient and translate its BaseCallBack
 * outcomes into RequestCallBack calls. Each method enqueues the call and returns at once, so
 * results arrive later through the callback.
 */
package com.eldaria.management.base;

import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.common.okhttp.ResultsEntity;

import java.io.IOException;

import okhttp3.Call;

public class BaseModel {
    /**
     * Success passes the results on; an HTTP error or a network failure reaches onFailure.
     */
    public void getRequest(String url,RequestCallBack callBack){
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<ResultsEntity>() {
                    @Override
                    public void onSuccess(ResultsEntity entity) {
                        // The request url is passed back so that one callback shared by several
                        // requests can tell which one finished.
                        callBack.onSuccess(url,entity.getResults());
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Error codes arrive with a null message, so callers must not assume msg
                        // is non-null.
                        callBack.onFailure(errorCode, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // An I/O failure has no response code, so -1 is passed along with the
                        // exception message.
                        callBack.onFailure(-1, e.getMessage());
                    }
                });
    }
    public void postRequest(String url,String params,RequestCallBack callBack){
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<ResultsEntity>() {
                    @Override
                    public void onSuccess(ResultsEntity entity) {
                        callBack.onSuccess(url,entity.getResults());
                    }

                    @Override
                    public void onError(int errorCode) {
                        callBack.onFailure(errorCode, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        callBack.onFailure(-1, e.getMessage());
                    }
                },params);
    }
}
