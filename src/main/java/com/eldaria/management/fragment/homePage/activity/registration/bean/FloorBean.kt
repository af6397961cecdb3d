/*
 * Holds one floor entry: a floor value and its display name.
 */
package com.eldaria.management.fragment.homePage.activity.registration.bean

class FloorBean {
    var floor:String? = null
    var floor_name:String? = null
}
