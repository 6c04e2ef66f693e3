/*
 * Logout request whose account id and millisecond timestamp default to values read at
 * construction.
 */
package com.elnorio.module.http

import com.elnorio.module.UserHelper

data class LogoutReqEntity(
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val timestamp: String = System.currentTimeMillis().toString(),
)
