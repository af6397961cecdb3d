package com.eldaria.management.fragment.homePage.activity.registration.bean

import java.io.Serializable

/**
 * Serializable, so it can travel as an Intent extra.
 */
class HouseBean : Serializable {
    var id: String? = null
    var name: String? = null
}
