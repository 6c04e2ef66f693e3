/*
 * Logs each request's method, URL, headers and body, then passes it down the chain. It then logs
 * the response's URL, code, elapsed milliseconds and body, and returns the response unchanged. The
 * body is read from a buffered copy, so the caller can still read it.
 */
package com.elnorio.module.http

import com.android.common.LogHelper
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

//日志输出控制类
class LogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        var rBody = ""
        if (body != null) {
            val buffer = Buffer()
            // Writes the request body into a separate buffer only so it can be logged as text.
            body.writeTo(buffer) //写入
            val mediaType = body.contentType() //获得contentType
            // The charset comes from the content type, with UTF-8 as the fallback; e.g.
            // "application/json; charset=utf-8" decodes as UTF-8.
            val charset = mediaType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
            rBody = buffer.readString(charset)
        }
        LogHelper.logDebug(
            "request: ",
            "method-> ${request.method}",
            "url-> ${request.url}",
            "\nheaders-> ${request.headers}",
            "body -> $rBody"
        )
        val startNs = System.nanoTime() //开始时间
        val response = chain.proceed(request)
        // Covers the rest of the chain, including the network; e.g. 250,000,000 ns becomes 250 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs) //获得收到响应的时间并计算
        val responseBody = response.body

        var resp = ""
        if (responseBody != null) {
            val source = responseBody.source()
            // Pulls the whole response body into memory so it can be logged without consuming the
            // stream.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val type = responseBody.contentType() //获得contentType
            var charset: Charset
            try {
                charset = if (type != null) type.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8") else Charset.forName(
                    "UTF-8"
                )
            } catch (e: Exception) {
                charset = Charset.forName("UTF-8")
            }
            // Reading a clone leaves the source buffer intact for the caller's later body read.
            val clone = buffer.clone()
            resp = clone.readString(charset)
        }
        LogHelper.logDebug(
            "response:",
            "url-> ${response.request.url}",
            "code-> ${response.code}",
            "time-> $tookMs",
            "body-> $resp"
        )
        return response
    }
}
