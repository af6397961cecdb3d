/*
 * Holds one device type: its id and display name, both nullable.
 */
package com.eldaria.management.fragment.homePage.activity.registration.bean

class DeviceTypeBean {
    var type_id:String?=null  //id
    var name:String?=null
}
