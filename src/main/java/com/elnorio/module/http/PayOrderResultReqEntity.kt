package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 查询支付结果请求参数
 * @fileName PayOrderResultReqEntity
 */
data class PayOrderResultReqEntity(
    private val orderNo: String,
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
