/*
 * Fetches one project's details with an asynchronous GET that carries project_id, and relays the
 * outcome to a RequestCallBack. The reply is typed as a DataBean wrapping a ProjectDetailsBean.
 * The url passed in is handed back unchanged with the data, so the receiver can tell which request
 * answered.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

import java.io.IOException;

import okhttp3.Call;

public class ProjectDetailsModel {

    public void getProjectDetail(final String url, String projectId, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .url(url)
                .get()
                .addParam("project_id",projectId)
                .build()
                .enqueue(new BaseCallBack<DataBean<ProjectDetailsBean>>() {
                    @Override
                    public void onSuccess(DataBean<ProjectDetailsBean> bean) {
                        // Only a response code of "1" reaches onSuccess. Any other code, an
                        // HTTP error or a network failure reaches onFailure.
                        if ("1".equals(bean.getCode())){
                            back.onSuccess(url,bean.getData());
                        } else {
                            // A server-side rejection is reported with code 0 and the server's
                            // info text, which keeps it apart from HTTP status codes and from the
                            // -1 used for I/O failures.
                            back.onFailure(0, bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(int response_code) {
                        // An HTTP error passes its status code with a null message.
                        back.onFailure(response_code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // -1 marks an I/O failure, and the exception's own message is passed as
                        // the text.
                        back.onFailure(-1, e.getMessage());
                    }
                });
    }

}
