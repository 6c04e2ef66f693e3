/*
 * Request body holding a mobile number, language and a timestamp fixed when the object is created.
 */
package com.elnorio.module.http

data class SendSmsVerifyCodeReqEntity(
    private val mobile: String,
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
