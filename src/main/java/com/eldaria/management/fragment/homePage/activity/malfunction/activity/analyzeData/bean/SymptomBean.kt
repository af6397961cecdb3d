/*
 * Holds one symptom's name, share, cumulative count and identifier as strings, plus per-date
 * counts for the past week.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.analyzeData.bean

class SymptomBean {

    var symptom_name: String? = null  // 症状名称
    var symptom_ratio: String? = null  // 占比
    var symptom_count: String? = null  // 累计症状数
    var symptom_id: String? = null  // 标识

    /**
     * 近一周
     */
    var recent_one_week: List<Recent_one_week>? = null

    class Recent_one_week {
        var date: String? = null
        /**
         * Starts at 0 rather than null, so an entry whose count is never set reads as zero.
         */
        var count: Int? = 0
    }
}
