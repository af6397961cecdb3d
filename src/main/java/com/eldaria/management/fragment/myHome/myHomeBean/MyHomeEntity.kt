package com.eldaria.management.fragment.myHome.myHomeBean

/**
 * A label with a number: a drawable id on the my page, a period code in BaseData.getDate().
 */
class MyHomeEntity {
    var name = ""
    var msg = 0

    constructor(name: String, msg: Int) {
        this.name = name
        this.msg = msg
    }
}
