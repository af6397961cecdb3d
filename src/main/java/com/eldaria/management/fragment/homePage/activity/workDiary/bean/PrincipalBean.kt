package com.eldaria.management.fragment.homePage.activity.workDiary.bean

import java.io.Serializable

/**
 * A staff member whose logs are listed. Serializable, so it can travel as an Intent extra.
 */
class PrincipalBean : Serializable {
    var user_id: String? = null
    var name: String? = null
    var phone: String? = null
    var headimg: String? = null
}
