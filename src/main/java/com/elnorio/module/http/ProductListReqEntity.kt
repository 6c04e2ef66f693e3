package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 获取产品列表请求参数
 * @fileName ProductListReqEntity
 */
data class ProductListReqEntity(
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
