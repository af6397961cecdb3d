/*
 * Holds recharge and consumption totals as strings, plus an optional list of per-device-type
 * breakdown items.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.recharge.bean

class RechargeBean {
    var projectConsume: String = ""
    var totalCount: String = ""
    var list: List<RechargeBeanItem>? = null

    class RechargeBeanItem {
        var percentage: Float? = null
        var device_type_text: String = ""
        var perConsume: String = ""
    }
}
