package com.eldaria.management.fragment.homePage.activity.workOrder.adapter;

/**
 * @Description: 工单
 */
public class WorkOrderAdapter {

}
