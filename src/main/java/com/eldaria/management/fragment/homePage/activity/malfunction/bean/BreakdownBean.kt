/*
 * Serializable data holder for one project's device total, its fault counts and its per-type
 * device counts. Both nested types are Serializable too, so Java serialization of the outer object
 * can reach them.
 */
package com.eldaria.management.fragment.homePage.activity.malfunction.bean

import java.io.Serializable

class BreakdownBean : Serializable{

    var project_id: String? = null
    var project_name: String? = null
    var project_device_count: String? = null
    var breakdown_countlist: Breakdown_countlist? = null
    /**
     * This field is serialized only if the runtime List implementation is itself Serializable.
     */
    var project_type_device_count: List<Project_type_device>? = null

    override fun toString(): String {
        return "BreakdownBean(project_id=$project_id, project_name=$project_name, project_device_count=$project_device_count, project_type_device_count=$project_type_device_count, breakdown_countlist=$breakdown_countlist)"
    }


    class Breakdown_countlist : Serializable {

        var pending: String? = null
        var all: String? = null
        var untreated: String? = null
        var completed: String? = null

        override fun toString(): String {
            // Only all, untreated and completed appear in the string; pending is not printed.
            return "Breakdown_countlist(all=$all, untreated=$untreated, completed=$completed)"
        }
    }

    class Project_type_device : Serializable {

        var type_id: String? = null
        var type_name: String? = null
        var device_count: String? = null

        override fun toString(): String {
            return "Project_type_device(type_id=$type_id, type_name=$type_name, device_count=$device_count)"
        }


    }
}
