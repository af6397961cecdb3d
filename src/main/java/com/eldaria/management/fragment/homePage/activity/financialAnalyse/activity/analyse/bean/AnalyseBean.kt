/*
 * Plain holder of six nullable text values for recharge, consume and balance plus three per-capita
 * figures. Each value is read and written only through its own hand-written getter and setter, and
 * every field starts as null.
 */
package com.eldaria.management.fragment.homePage.activity.financialAnalyse.activity.analyse.bean

class AnalyseBean{
    /**
     * Values are kept as strings, so callers do any numeric parsing or formatting. Passing null to
     * a setter clears that field.
     */
    private var recharge: String? = null
    private var consume: String? = null
    private var balance: String? = null
    private var perCapitaRecharge: String? = null
    private var perCapitaConsume: String? = null
    private var perCapitaUsedTimes: String? = null
    /**
     * Each getter returns null until its matching setter has stored a non-null value.
     */
    fun getRecharge(): String? {
        return recharge
    }

    fun setRecharge(recharge: String?) {
        this.recharge = recharge
    }

    fun getConsume(): String? {
        return consume
    }

    fun setConsume(consume: String?) {
        this.consume = consume
    }

    fun getBalance(): String? {
        return balance
    }

    fun setBalance(balance: String?) {
        this.balance = balance
    }

    fun getPerCapitaRecharge(): String? {
        return perCapitaRecharge
    }

    fun setPerCapitaRecharge(perCapitaRecharge: String?) {
        this.perCapitaRecharge = perCapitaRecharge
    }

    fun getPerCapitaConsume(): String? {
        return perCapitaConsume
    }

    fun setPerCapitaConsume(perCapitaConsume: String?) {
        this.perCapitaConsume = perCapitaConsume
    }

    fun getPerCapitaUsedTimes(): String? {
        return perCapitaUsedTimes
    }

    fun setPerCapitaUsedTimes(perCapitaUsedTimes: String?) {
        this.perCapitaUsedTimes = perCapitaUsedTimes
    }
}
