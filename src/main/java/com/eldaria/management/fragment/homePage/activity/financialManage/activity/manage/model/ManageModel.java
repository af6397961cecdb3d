/*
 * Issues the financial management screen's GET requests through BaseOkHttpClient, each with a
 * project_id query parameter and, for the two list calls, a date_type. Every method follows the
 * same pattern: it enqueues the call, and on a response whose code is "1" it passes the requested
 * url and the payload to back.onSuccess; otherwise it reports through back.onFailure. Because the
 * url is handed back unchanged, one RequestCallBack can serve all seven requests and tell the
 * replies apart by that string.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaBean;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

import java.io.IOException;

import okhttp3.Call;

public class ManageModel {

    /**
     * Requests a single FinanciaDetailsBean for the project; unlike the list calls, it sends no
     * date_type.
     */
    public void user_num(String url,String projectId, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaDetailsBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaDetailsBean> dataBean) {
                // Written as "1".equals so that a null code does not throw. Any other code, or
                // null, goes to back.onFailure instead.
                if ("1".equals(dataBean.getCode())) {
                    // url here is the same string the caller passed in, captured by the anonymous
                    // callback.
                    back.onSuccess(url, dataBean.getData());
                } else {
                    // A server-side rejection is reported with code 0 and the server's info text,
                    // which keeps it apart from the -1 used for I/O failures and from whatever
                    // codes onError passes.
                    back.onFailure(0, dataBean.getInfo());
                }
            }

            @Override
            public void onError(int code) {
                // No message is available here, so the callback receives null and must cope with
                // it.
                back.onFailure(code, null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks an IOException; the message comes from the exception and may itself be
                // null.
                back.onFailure(-1, e.getMessage());
            }
        });
    }

    /**
     * Same request and error mapping as user_num; ManagePresenter supplies Constants.recharge_num
     * as the url.
     */
    public void recharge_num(String url,String projectId, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaDetailsBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaDetailsBean> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
     * Identical in shape to user_num; only the url differs, so the reply can be told apart by that
     * string alone.
     */
    public void refund_num(String url,String projectId, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaDetailsBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaDetailsBean> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
     * Same pattern again, with ManagePresenter supplying Constants.consume_num as the url.
     */
    public void consume_num(String url,String projectId, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaDetailsBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaDetailsBean> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
     * date_type is forwarded unchanged as a query parameter, and this model places no range on it.
     * The payload is a FinanciaBean with totals and a row list, not a single details record.
     */
    public void consume_list(String url,String projectId,int date_type, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).addParam("date_type",date_type).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaBean> dataBean) {
                // A payload reaches back.onSuccess only with code "1"; the data itself may still
                // be null and is not checked here.
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
     * Same as consume_list but for the recharge endpoint; both decode into FinanciaBean, so the
     * caller must choose its cast by url, not by type.
     */
    public void recharge_list(String url,String projectId,int date_type, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).addParam("date_type",date_type).
                        build().enqueue(new BaseCallBack<DataBean<FinanciaBean>>() {
            @Override
            public void onSuccess(DataBean<FinanciaBean> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
     * Fetches project details as a ProjectDetailsBean, reusing the bean type from the project
     * details screen; errors are mapped exactly as in the other requests.
     */
    public void getProjectDetail(String url,String projectId, RequestCallBack back) {
        BaseOkHttpClient.newBuilder().url(url).get()
                .addParam("project_id",projectId).
                        build().enqueue(new BaseCallBack<DataBean<ProjectDetailsBean>>() {
            @Override
            public void onSuccess(DataBean<ProjectDetailsBean> dataBean) {
                if ("1".equals(dataBean.getCode())) {
                    back.onSuccess(url, dataBean.getData());
                } else {
                    back.onFailure(0, dataBean.getInfo());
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
