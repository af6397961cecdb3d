/*
 * Holds four nullable string fields; time_order and msg_order start as "1".
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.activity.repair.bean

class RepairBean{
    var status:String? = null
    var type_id:String? = null
    var time_order:String? = "1"
    var msg_order:String? = "1"
}
