/*
 * Declares a model class with no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.contrast.model;

public class ContrastModel {
}
