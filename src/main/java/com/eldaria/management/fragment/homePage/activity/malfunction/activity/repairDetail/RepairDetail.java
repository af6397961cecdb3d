/*
 * Declares an empty class with no fields and no methods.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repairDetail;

public class RepairDetail {
}
