/*
 * Empty model with no fields or methods; FinancialAnalysePresenter only instantiates it.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.model;

public class FinancialAnalyseModel {

}
