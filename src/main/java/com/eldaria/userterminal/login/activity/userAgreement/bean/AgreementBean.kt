/*
 * Plain holder for an agreement's name and content, both null until set.
 */
package com.eldaria.userterminal.login.activity.userAgreement.bean

/**
 * content is HTML.
 */
class AgreementBean {
    var name: String? = null
    var content: String? = null
}
