/*
 * Fetches the houses of a project for BuildingPresenter, turning each BaseCallBack outcome into a
 * RequestCallBack call tagged with the request url.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class BuildingModel {


    /**
     * Fetches the houses of one project, sent as "project_id". Only a reply with code "1" reaches
     * onSuccess, carrying the list and the same url; anything else reaches onFailure.
     */
    public void getHouseList(final String url, String projectId, final RequestCallBack back){
        // The url echoed to the receiver omits the project_id parameter, so BuildingPresenter
        // matches it against the plain Constants url.
        BaseOkHttpClient.newBuilder().get().url(url)

                .addParam("project_id",projectId)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<HouseBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<HouseBean>> bean) {
                        if("1".equals(bean.getCode())){
                            back.onSuccess(url,bean.getData());
                        } else {
                            // Code 0 with the server's info text marks a reply that the server
                            // answered but did not accept.
                            back.onFailure(0, bean.getInfo());
                        }

                    }

                    @Override
                    public void onError(int code) {
                        // The error code from BaseCallBack is passed on with a null message.
                        back.onFailure(code, null);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // -1 flags a transport failure, and the exception message may be null.
                        back.onFailure(-1, e.getMessage());
                    }
                });

    }
}
