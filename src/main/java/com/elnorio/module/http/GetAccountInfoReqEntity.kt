package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 获取账户信息请求参数
 * @fileName GetAccountInfoReqEntity
 */
data class GetAccountInfoReqEntity(
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val timestamp: String = System.currentTimeMillis().toString()
)
