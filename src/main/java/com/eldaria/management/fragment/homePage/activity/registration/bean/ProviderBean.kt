/*
 * Holds one provider: its id and name, both nullable strings.
 */
package com.eldaria.management.fragment.homePage.activity.registration.bean

class ProviderBean {
    var provider_id:String? =null//ID
    var provider_name:String? =null
}
