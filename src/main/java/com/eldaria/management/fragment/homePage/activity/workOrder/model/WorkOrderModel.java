package com.eldaria.management.fragment.homePage.activity.workOrder.model;

/**
 * @Description:工单模块
 */
public class WorkOrderModel {

}
