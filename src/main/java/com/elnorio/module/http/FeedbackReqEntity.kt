package com.elnorio.module.http

import com.elnorio.module.UserHelper

/**
 * @description 意见反馈请求参数
 * @fileName FeedbackReqEntity
 */
data class FeedbackReqEntity(
    private val type: String,
    private val content: String,
    private val accountId: String = UserHelper.getLoginAccountId(),
    private val timestamp: String = System.currentTimeMillis().toString()
)
