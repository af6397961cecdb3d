/*
 * Declares an adapter class here that has no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails.adapter;

public class AnalyseDetailsAdapter {
}
