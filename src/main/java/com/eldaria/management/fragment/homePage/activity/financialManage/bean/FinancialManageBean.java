/*
 * Declares a class with no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.bean;

public class FinancialManageBean {
}
