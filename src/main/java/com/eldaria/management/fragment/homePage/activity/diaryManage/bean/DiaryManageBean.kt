/*
 * An empty class that declares no properties, so it holds nothing.
 */
package com.eldaria.management.fragment.homePage.activity.diaryManage.bean

class DiaryManageBean
