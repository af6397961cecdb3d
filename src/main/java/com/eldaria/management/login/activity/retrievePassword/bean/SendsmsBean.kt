package com.eldaria.management.login.activity.retrievePassword.bean

/**
 * Reply data of sendsms; no field of it is read.
 */
class SendsmsBean
