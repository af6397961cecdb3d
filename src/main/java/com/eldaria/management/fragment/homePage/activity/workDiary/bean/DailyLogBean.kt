package com.eldaria.management.fragment.homePage.activity.workDiary.bean

/**
 * One work log: create_time is sent when adding, create_at comes back in the list.
 */
class DailyLogBean {
    var create_time: String? = null
    var create_at: String? = null
    var content: String? = null
}
