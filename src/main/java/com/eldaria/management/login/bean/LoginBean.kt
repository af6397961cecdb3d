/*
 * Holds the fields of one logged-in account as nullable, mutable properties that all start null,
 * so a partly filled record is still a valid object; implementing Serializable lets the whole
 * record be written out or passed along as a single value.
 */
package com.eldaria.management.login.bean

import java.io.Serializable

class LoginBean : Serializable {
    var token: String? = null
    var id: String? = null
    var preschool_id: String? = null
    var project_name: String? = null
    var school_name: String? = null
    /**
     * This is the only field that is not a String, so null here means the flag was never set,
     * which is distinct from false.
     */
    var is_worker: Boolean? = null
    var bind_teacher_id: String? = null
    var status: String? = null
    var username: String? = null
    var password: String? = null
    var phone: String? = null
    var nickname: String? = null
    var sex: String? = null
    var id_card: String? = null
    var headimg: String? = null
    var region_province: String? = null
    var region_city: String? = null
    var region_area: String? = null
    var classroom_id: String? = null
    var classroom_name: String? = null
    var layer: String? = null
    var openid1: String? = null
    var openid2: String? = null
    var unionid: String? = null
    var verify: String? = null
    var base_height: String? = null
    var base_weight: String? = null
    var base_age: String? = null
    var base_birthday: String? = null
    var base_role: String? = null
    var set_bind_date: String? = null
    var buy_last_date: String? = null
    var order_amount_total: String? = null
    var create_at: String? = null
    var remark: String? = null
    var project_id: String? = null
}
