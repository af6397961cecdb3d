/*
 * Declares an empty Device class with no members.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.device;

public class Device {
}
