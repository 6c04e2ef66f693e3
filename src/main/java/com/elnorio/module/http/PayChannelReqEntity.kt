package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 获取支付渠道请求参数
 * @fileName PayChannelReqEntity
 */
data class PayChannelReqEntity(
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
