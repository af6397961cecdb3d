package com.eldaria.management.fragment.homePage.bean

/**
 * One banner entry; path is the image url.
 */
class SwipperBean {
    var path: String? = null
}
