/*
 * Holds mutable name and dosage strings; the no-argument constructor keeps the default name and a
 * blank dosage.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.building.bean

class BuildingEntity(name: String, dosage: String) {
    var name = "XXX学校热水泵1栋"

    var dosage = "3 吨"

    init {
        this.name = name
        this.dosage = dosage
    }

    constructor() : this("XXX学校热水泵1栋", "")


}
