/*
 * Empty class with no fields, constructors or methods declared here.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage;

public class FinancialManage {
}
