/*
 * Issues GET requests for project statistics through BaseOkHttpClient and passes each parsed
 * DataBean reply to a RequestCallBack. Every method has the same shape. The caller's url is both
 * the request target and the tag handed back in onSuccess, so one callback object can tell the
 * replies apart by url. Failure codes follow one scheme: 0 with the server's info text when the
 * reply code is not "1", the BaseCallBack error code with a null message, or -1 with the exception
 * message for an I/O failure.
 */
package com.eldaria.management.fragment.homePage.activity.project.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.project.bean.AmountBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ProjectModel {

    /**
     * Only a reply whose code is the string "1" reaches onSuccess; other codes, HTTP errors and
     * I/O failures reach onFailure.
     */
    public void getCount(final String url, final RequestCallBack back){
        // The reply is parsed as a single AmountBean, and the url is echoed so the receiver can
        // route it.
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<AmountBean>>() {
            @Override
            public void onSuccess(DataBean<AmountBean> bean) {
                if("1".equals(bean.getCode())){
                    back.onSuccess(url,bean.getData());
                } else {
                    back.onFailure(0, bean.getInfo());
                }

            }

            @Override
            public void onError(int code) {
                back.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() can be null, so the message passed on may be null as well.
                back.onFailure(-1, e.getMessage());
            }

        });
    }



    public void getProjectsDetail(final String url, final RequestCallBack back){
        // Same flow as getCount, but the data is parsed as a List of AmountBean, so the callback
        // receives a list rather than one bean.
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<List<AmountBean>>>() {
            @Override
            public void onSuccess(DataBean<List<AmountBean>> bean) {
                if("1".equals(bean.getCode())){
                    back.onSuccess(url,bean.getData());
                } else {
                    back.onFailure(0, bean.getInfo());
                }

            }
            @Override
            public void onError(int code) {
                back.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                back.onFailure(-1, e.getMessage());
            }
        });
    }



    public void getDeviceCountForType(final String url, final RequestCallBack back){
        // Handled exactly like getCount; only the url differs, and that is what lets the receiver
        // tell the two replies apart.
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(new BaseCallBack<DataBean<AmountBean>>() {
            @Override
            public void onSuccess(DataBean<AmountBean> bean) {
                if("1".equals(bean.getCode())){
                    back.onSuccess(url,bean.getData());
                } else {
                    back.onFailure(0, bean.getInfo());
                }

            }
            @Override
            public void onError(int code) {
                back.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                back.onFailure(-1, e.getMessage());
            }
        });
    }

    /**
     * The period type (1 day, 2 month, 3 quarter, 4 year) is sent as the "type" query parameter.
     */
    public void getProjectAmount(final String url ,int type, final RequestCallBack back){

        // The type parameter is added before build(). The url echoed to onSuccess is the url
        // argument without the parameter, so the receiver can still match it against the plain
        // constant.
        BaseOkHttpClient.newBuilder().url(url).get()

                .addParam("type",type)

                .build().enqueue(new BaseCallBack<DataBean<AmountBean>>() {


            @Override
            public void onSuccess(DataBean<AmountBean> bean) {
                if("1".equals(bean.getCode())){
                    back.onSuccess(url,bean.getData());
                } else {
                    back.onFailure(0, bean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                back.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                back.onFailure(-1, e.getMessage());
            }
        });

    }

}
