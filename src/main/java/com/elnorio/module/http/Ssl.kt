/*
 * Builds a new TLS socket factory on each call, seeded with a fresh SecureRandom.
 */
package com.elnorio.module.http

import com.android.common.LogHelper

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * 创建SSLSocket
 */
fun createSSLSocketFactory(): SSLSocketFactory? {
    var ssfFactory: SSLSocketFactory? = null
    try {
        val sc = SSLContext.getInstance("TLS")
        // Default trust managers: server certificates are validated by the platform
        sc.init(null, null, SecureRandom())
        ssfFactory = sc.socketFactory
    } catch (e: Exception) {
        LogHelper.logError("SSLSocketFactory出现异常", e.localizedMessage)
    }
    return ssfFactory
}
