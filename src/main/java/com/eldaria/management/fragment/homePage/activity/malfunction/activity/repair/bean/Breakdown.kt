package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean

import java.io.Serializable

/**
 * One fault report. status "2" means handled. Serializable, so it can travel as an Intent extra.
 */
class Breakdown : Serializable {
    var id: String? = null
    var reply: String? = null
    var create_at: String? = null
    var user_phone: String? = null
    var content: String? = null
    var type_name: String? = null
    var place: String? = null
    var status: String? = null
    var pictures: List<String>? = null
}
