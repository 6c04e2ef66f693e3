/*
 * Request for a new account id. Each default is read when the object is built, and mobile is empty
 * when no account info is stored.
 */
package com.elnorio.module.http

import com.elnorio.module.UserHelper

data class NewAccountIdReqEntity(
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString(),
    private val token: String = UserHelper.getToken(),
    private val mobile: String = UserHelper.getLoginAccountInfo()?.mobile ?: "",
)
