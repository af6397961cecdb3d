/*
 * Holds one project's recharge, usage and consumption statistics for a date range. Every field is
 * a nullable string except the two cancellation counts, which are nullable Ints.
 */
package com.eldaria.management.fragment.homePage.activity.financialManage.activity.manage.bean

class FinanciaDetailsBean {
    var project_id: String? = null//项目ID
    var project_name: String? = null//项目名称
    var date: String? = null//数据时间区间

    /**
     * This field and the others without a label sit beside labelled totals. Nothing here defines
     * how they relate.
     */
    var total_recharge_money: String? = null
    var total_recharge: String? = null//总充值人数
    var user_num: String? = null//总使用人数（去重）
    var total_money: String? = null//充值金额（收入）
    var avg: String? = null
    var start_apply_money: String? = null
    var end_apply_money: String? = null

    var use_total: String? = null
    var consume_total: String? = null
    var consume_total_num: String? = null//总使用人次
    var consume_total_money: String? = null//总消费金额
    var total_balance: String? = null//总结余金额
    var amount_real: String? = null//实收金额
    var presented_money: String? = null//赠送金额
    var recharge_num: String? = null//充值人数（初次）
    var recharge_avg: String? = null
    var total_num: String? = null
    var man_total_num: String? = null//男洗菜人次
    var woman_total_num: String? = null//女洗菜人次
    var man_use_num: String? = null//男使用人数
    var woman_use_num: String? = null//女使用人数
    var man_use_num_avg: String? = null//男平均使用次数
    var woman_use_num_avg: String? = null//女平均使用次数
    var man_consume_total: String? = null//男消费金额
    var woman_consume_total: String? = null//女消费金额

    /**
     * Carries the same label as consume_total_num, yet both are kept as separate fields.
     */
    var use_total_num : String? = null//总使用人次
    /**
     * These are the only typed numeric fields, so null here means the value is absent.
     */
    var cancel_man_total_num: Int? = null//男取消人次
    var cancel_woman_total_num: Int? = null//女取消人次



}
