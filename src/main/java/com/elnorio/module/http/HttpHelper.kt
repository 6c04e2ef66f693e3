/*
 * Sends blocking GET and JSON POST requests through one shared OkHttp client and returns the
 * response body as text. Each call passes HeaderInterceptor, then LogInterceptor, in the order
 * they were added. A POST adds a scdyToken header only when a non-blank token is stored. A
 * non-success status or a missing body is thrown as an exception.
 */
package com.elnorio.module.http

import com.elnorio.module.UserHelper
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object HttpHelper {
    /**
     * 60 * 1000 = 60000 ms, so one minute, used for both the read and write timeouts.
     */
    private val TIME_OUT = 60 * 1000L // 超时（毫秒）

    /**
     * The client is built on the first request, and every later call reuses that same instance.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LogInterceptor())
            .build()
    }

    fun sendGetRequest(url: String): String {
        val request = Request.Builder().url(url).build()
        // execute() blocks until the reply arrives, so callers must stay off the Android main
        // thread.
        return executeRequest(request)
    }

    fun sendPostJsonRequest(url: String, jsonData: String): String {
        val request = kotlin.run {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonData.toRequestBody(mediaType)
            // A null or blank token gives a plain POST with no token header.
            if (UserHelper.getToken().isNullOrBlank()) {
                //不带token
                Request.Builder().url(url).post(body).build()
            } else {
                Request.Builder()
                    .url(url)
                    .header("scdyToken", UserHelper.getToken())
                    .post(body)
                    .build()
            }
        }
        return executeRequest(request)
    }

    private fun executeRequest(request: Request): String {
        val response = httpClient.newCall(request).execute()
        return if (response.isSuccessful) {
            response.body?.string() ?: throw Exception()
        } else {
            // The message carries the status and reason, e.g. "404, Not Found".
            throw Exception("${response.code}, ${response.message}")
        }
    }

}
