/*
 * Carries one project's summary for its details screen: device, user, house and room counts, user
 * counts by sex and in use, consumption and recharge totals, and name, place and creation time,
 * all as nullable strings, plus two device lists that share the breakdown bean's project-type
 * device entry.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.bean

import com.eldaria.management.fragment.homePage.activity.malfunction.bean.BreakdownBean

class ProjectDetailsBean {
    var all_device_count: String? = null    //设备总数
    var all_user_count: String? = null  //用户总数
    var consume_sum: String? = null //累计消费
    var female_user_count: String? = null   //女性用户数量
    var house_count: String? = null //房屋数量
    var house_device_list: List<BreakdownBean.Project_type_device>? = null   //房屋设备列表
    var male_user_count: String? = null //    男性用户数量
    var project_createtime: String? = null  //项目创建时间
    var project_name: String? = null    //项目名称
    var project_place: String? = null   //项目所在地
    var recharge_sum: String? = null    //    累计充值
    var room_count: String? = null  //房间数量
    var type_list: List<BreakdownBean.Project_type_device>? = null  //设备列表
    var used_user_count: String? = null //在用用户
}
