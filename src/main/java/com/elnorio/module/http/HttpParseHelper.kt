/*
 * Unwraps the server's JSON envelope into its result text, and uses Gson to turn request objects
 * and header info into JSON.
 */
package com.elnorio.module.http

import com.android.common.LogHelper
import com.google.gson.Gson
import org.json.JSONObject

object HttpParseHelper {

    fun parseServerResponse(data: String): String {
        val jo = JSONObject(data)
        try {
            LogHelper.logDebug("网络请求服务返回数据:", data)
            // Only success true together with a result key returns a value. Anything else falls
            // through to the throw and is handled by the catch.
            if (jo.has("success") && jo.getBoolean("success")) {
                if (jo.has("result")) {
                    return jo.get("result").toString()
                }
            }
            throw Exception("网络请求失败")
        } catch (e: Exception) {
            LogHelper.logError("解析服务器返回数据出现异常:", e.localizedMessage)
            // The server's errorMsg is preferred when present. Input that is not a JSON object
            // throws from the constructor above, outside this catch.
            throw Exception(
                if (jo.has("errorMsg")) jo.getString("errorMsg") else "解析服务器返回数据失败," + e.localizedMessage
            )
        }
    }

    fun toRequestJson(data: Any): String {
        return Gson().toJson(data)
    }

    fun toHeaderJson(): String {
        return Gson().toJson(HeaderInfo())
    }

}
