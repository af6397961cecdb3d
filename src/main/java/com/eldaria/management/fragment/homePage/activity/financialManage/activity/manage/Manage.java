/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage;

public class Manage {
}
