/*
 * Presenter for the financial management screen that turns view requests into ManageModel calls
 * and routes each reply back to the matching IManageView method. Every request passes a Constants
 * URL and this presenter as the callback. onSuccess then uses that same URL to choose the view
 * method and the cast for the payload.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.presenter;

import android.app.Activity;

import com.eldaria.management.base.BasePresenter;
import com.eldaria.management.common.constants.Constants;
import com.eldaria.management.common.okhttp.RequestCallBack;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaBean;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean.FinanciaDetailsBean;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.model.ManageModel;
import com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.view.IManageView;
import com.eldaria.management.fragment.homePage.activity.projectDetails.bean.ProjectDetailsBean;

public class ManagePresenter extends BasePresenter<IManageView> implements RequestCallBack {
    Activity activity;
    ManageModel model;
    public ManagePresenter(Activity activity,IManageView mView) {
        this.activity=activity;
        this.mView=mView;
        model=new ManageModel();
    }
    /**
     * Each public request method only picks the endpoint constant; its parameters go to the model
     * as given.
     */
    public void getProjectDetail(String projectId) {
        model.getProjectDetail(Constants.getProjectDetail,projectId,this);

    }
    public void user_num(String projectId){
        model.user_num(Constants.user_num,projectId,this);

    }

    /*
    * 充值金额数量
    * */
    public   void recharge_list(String projectId,int date_type){
        model.recharge_list(Constants.recharge_list,projectId,date_type,this);

    }
    /*
    * 消费金额数量
    * */
    public   void consume_list(String projectId,int date_type){
        model.consume_list(Constants.consume_list,projectId,date_type,this);
    }
    /*
    * 消费数量
    * */
    public   void consume_num(String projectId) {
      model.consume_num(Constants.consume_num,projectId,this);
    }
    /*
    * 退款
    * */
    public  void refund_num(String projectId){
        model.refund_num(Constants.refund_num,projectId,this);
    }
    /*
    * 充值数量
    * */
    public void recharge_num(String projectId){
        model.recharge_num(Constants.recharge_num,projectId,this);
    }
    @Override
    public void onSuccess(String url, Object data) {
        // When mView is null the reply is dropped before any cast, so a late response never
        // reaches a missing view.
        if (mView==null)return;
        // Dispatch relies on every Constants URL used here being distinct: if two were equal, the
        // first matching branch would take both replies and a cast could throw ClassCastException.
        // A URL that matches no branch is ignored.
        if (url.equals(Constants.getProjectDetail)){
            mView.getProjectDetail((ProjectDetailsBean) data);
        }else if (url.equals(Constants.user_num)){
            mView.user_num((FinanciaDetailsBean) data);
        } else  if (url.equals(Constants.recharge_num)){
            mView.recharge_num((FinanciaDetailsBean) data);
        } else  if (url.equals(Constants.refund_num)){
            mView.refund_num((FinanciaDetailsBean) data);
        }else  if (url.equals(Constants.consume_num)){
            mView.consume_num((FinanciaDetailsBean) data);
        }else  if (url.equals(Constants.recharge_list)){
            // recharge_list and consume_list both yield FinanciaBean, while the four count
            // requests yield FinanciaDetailsBean, matching the generic types used in ManageModel.
            mView.recharge_list((FinanciaBean) data);
        }else  if (url.equals(Constants.consume_list)){
            mView.consume_list((FinanciaBean) data);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
