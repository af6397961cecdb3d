/*
 * Empty class that declares no members and extends nothing.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.adapter;

public class ManageAdapter {
}
