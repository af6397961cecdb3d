/*
 * Empty class with no fields or methods in the work order package.
 */
package com.eldaria.management.fragment.homePage.activity.workOrder;

public class WorkOrder {

}
