/*
 * Request body pairing an order number with a payment channel, account id, language and timestamp.
 */
package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * Defaults are evaluated per construction, so accountId comes from UserHelper at that moment.
 */
data class SubmitOrderReqEntity(
    private val orderNo: String,
    private val payChannel: String,
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
