/*
 * Declares an empty DeviceDetailAdapter class with no members.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.adapter;

public class DeviceDetailAdapter {
}
