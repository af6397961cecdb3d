/*
 * Declares an empty class that has no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.workDiary.activity;

public class WorkDiaryList {
}
