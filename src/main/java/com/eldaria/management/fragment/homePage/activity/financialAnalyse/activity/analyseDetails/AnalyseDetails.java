/*
 * Declares a class in this package with no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyseDetails;

public class AnalyseDetails {
}
