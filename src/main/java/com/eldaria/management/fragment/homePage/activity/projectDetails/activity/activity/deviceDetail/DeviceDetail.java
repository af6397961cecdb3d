/*
 * Declares an empty DeviceDetail class with no members.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail;

public class DeviceDetail {
}
