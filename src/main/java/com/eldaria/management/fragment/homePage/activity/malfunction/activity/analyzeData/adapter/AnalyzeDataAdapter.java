/*
 * Declares a class with no fields or methods.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.adapter;

public class AnalyzeDataAdapter {
}
