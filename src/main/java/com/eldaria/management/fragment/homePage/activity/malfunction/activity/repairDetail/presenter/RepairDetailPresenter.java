/*
 * Sends a reply for one breakdown through RepairDetailModel and closes the activity once the model
 * reports success. The presenter passes itself as the callback, so onSuccess tells requests apart
 * by comparing the returned url with Constants.breakdownReply. Failures are ignored and leave the
 * screen open.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.model.RepairDetailModel;
import com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail.view.IRepairDetailView;

public class RepairDetailPresenter extends BasePresenter<IRepairDetailView> implements RequestCallBack {

    Activity activity;
    RepairDetailModel model;

    public RepairDetailPresenter(Activity activity, IRepairDetailView mView) {
        this.activity = activity;
        this.mView = mView;
        model = new RepairDetailModel();
    }

    /**
     * Passes Constants.breakdownReply along with the ids so that onSuccess can recognise this
     * request's result by that same value.
     */
    public void breakdownReply(String breakdown_id, String reply) {
        model.breakdownReply(Constants.breakdownReply, breakdown_id, reply, this);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // If mView has been cleared, the activity is not finished even though the reply succeeded.
        if (mView == null) {
            return;
        }
        if (Constants.breakdownReply.equals(url)) {
            activity.finish();
        }

    }

    /**
     * Empty, so a failed reply neither closes the activity nor reaches the view.
     */
    @Override
    public void onFailure(int code, String msg) {
    }
}
