/*
 * Serializable record for a device being registered: its project and house, type and provider ids,
 * a scanned code string, and where it sits. toString prints every field except id.
 */
package com.eldaria.management.fragment.homePage.activity.registration.bean

import java.io.Serializable

class DeviceAddBean: Serializable {

    var id: String? = null
    var project_id:String? = null
    var project_name:String? = null
    var house_id:String? = null
    var house_name:String? = null
    var type_id:String? = null
    var provider_id:String? =null
    var qrcode_str:String? =null
    var device_floor:String? =null //楼层
    var device_location:String? =null  //楼号
    var device_room:String? =null //房间号
    var device_name:String? =null


    /**
     * Each null field prints as the text null.
     */
    override fun toString(): String {
        return "DeviceAddBean(project_id=$project_id, project_name=$project_name, house_id=$house_id, house_name=$house_name, type_id=$type_id, provider_id=$provider_id, qrcode_str=$qrcode_str, device_floor=$device_floor, device_location=$device_location, device_room=$device_room, device_name=$device_name)"
    }

}
