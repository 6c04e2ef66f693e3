/*
 * Adds the identifying headers "n" and "va" to each request passing through this OkHttp
 * interceptor.
 */
package com.elnorio.module.http

import com.elnorio.module.ElnoRioConfig
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // addHeader appends rather than replaces, so any same-named header already present is
        // kept.
        val request = original.newBuilder()
            .addHeader("n", ElnoRioConfig.uniqueIdentify)
            .addHeader("va", HttpParseHelper.toHeaderJson())
            .build()
        return chain.proceed(request)
    }
}
