/*
 * Holds one project's summary figures, most of them kept as nullable strings, plus a list of
 * Amount rows. Both classes implement Serializable, so the whole object can travel as an Intent
 * extra; ProjectDetailsActivity reads it under "bean".
 */
package com.eldaria.management.fragment.homePage.activity.project.bean

import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean
import java.io.Serializable

class AmountBean : Serializable {
    var list: List<Amount>? = null
    var isCheck = false
    var user_count: String? = null
    var project_id: String? = null
    var consume_sum: String? = null
    var project_place: String = ""
    var consume_per_capita: String? = null
    var recharge_sum: String? = null
    var project_createtime: String = ""
    var all_device_count: String? = null
    var all_human_count: String? = null
    var name: String? = null
    var usedtimes_per_capita: String? = null
    var project_device_count: String? = null
    var project_type_device_count: List<BreakdownBean.Project_type_device>? = null

    /**
     * The nested rows must be Serializable too, because the list entries are serialized along with
     * the parent object; their numeric fields default to zero.
     */
    class Amount : Serializable {
        var ratio = 0f
        var consume_sum = 0f
        var recharge_sum = 0f
        var date: String? = null
        var type_id = 0f
        var type_name: String = ""
        var device_count = 0
    }
}
