/*
 * Pairs a name with an integer image value, both set at construction.
 */
package com.eldaria.management.fragment.homePage.bean

class HomePageEntity {
    var name = ""
    var img = 0

    constructor(name: String, img: Int) {
        this.name = name
        this.img = img
    }
}
