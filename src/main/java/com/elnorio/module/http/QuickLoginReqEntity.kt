/*
 * Request body holding a token, optional invite code, language and a timestamp fixed when the
 * object is created.
 */
package com.elnorio.module.http

data class QuickLoginReqEntity(
    private val token: String,
    private val inviteCode: String ="",
    private val language: String = "cn",
    private val timestamp: String = System.currentTimeMillis().toString()
)
