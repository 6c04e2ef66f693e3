package com.elnorio.module.http

/**
 * @description 手机号登录请求参数
 * @fileName PhoneLoginReqEntity
 */
data class PhoneLoginReqEntity(
    private val mobile: String,
    private val verifyCode: String,
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
