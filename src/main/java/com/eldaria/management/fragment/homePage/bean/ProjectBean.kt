package com.eldaria.management.fragment.homePage.bean

/**
 * A project the user can pick; both fields may stay null.
 */
class ProjectBean {
    var name: String? = null
    var project_id: String? = null
}
