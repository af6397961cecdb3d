/*
 * A serializable holder of a single check flag, which is false by default.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.bean

import java.io.Serializable

class AnalyseBean :Serializable{
    var isCheck=false
}
