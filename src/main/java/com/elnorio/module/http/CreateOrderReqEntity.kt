package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 创建订单请求参数
 * @fileName CreateOrderReqEntity
 */
data class CreateOrderReqEntity(
    private val productId: String,
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
