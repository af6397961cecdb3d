/*
 * Loads details for one house by id: houseDetail returns a ProjectDetailsBean and countRoom
 * returns its room count. Both send the id as the house_id query parameter and report to a
 * RequestCallBack. Each echoes the url it was given without the parameter, so one receiver can
 * tell the two replies apart. Failures map to 0 with the server's info text, to the BaseCallBack
 * error code, or to -1 for I/O errors.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.buildingDetails.model;

import com.eldaria.management.common.constants.DataBean;
import com.eldaria.management.common.okhttp.BaseCallBack;
import com.eldaria.management.common.okhttp.BaseOkHttpClient;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

import java.io.IOException;

import okhttp3.Call;

public class BuildingDetailsModel {

    public void houseDetail(final String url, String houseId, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().get().url(url)

                .addParam("house_id",houseId)
                .build()
                .enqueue(new BaseCallBack<DataBean<ProjectDetailsBean>>() {
                    @Override
                    public void onSuccess(DataBean<ProjectDetailsBean> bean) {
                        // Only code "1" counts as success. A reply with any other code, or with no
                        // code, goes to onFailure with code 0.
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
                        // -1 marks an I/O failure rather than a server code, and the message may
                        // be null.
                        back.onFailure(-1, e.getMessage());
                    }
                });

    }

    /**
     * Hands back the room count for the house as an Integer. As with houseDetail, only a code "1"
     * reply reaches onSuccess; every other outcome reaches onFailure.
     */
    public void countRoom(final String url, String houseId, final RequestCallBack back){
        BaseOkHttpClient.newBuilder().get().url(url)

                .addParam("house_id",houseId)
                .build()
                .enqueue(new BaseCallBack<DataBean<Integer>>() {
                    @Override
                    public void onSuccess(DataBean<Integer> bean) {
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
