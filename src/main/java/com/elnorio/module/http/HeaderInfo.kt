/*
 * Describes the app and device, and each default is read at construction, so every new instance
 * gets a fresh random uuid.
 */
package com.elnorio.module.http

import android.os.Build
import com.elnorio.module.ElnoRioConfig
import java.util.UUID

data class HeaderInfo(
    val appName: String = ElnoRioConfig.uniqueIdentify,
    val brand: String = Build.BRAND,
    val channel: String = ElnoRioConfig.channel,
    val deviceModel: String = Build.MODEL,
    val deviceType: String = "ANDROID",
    val uuid: String = UUID.randomUUID().toString(),
    val version: String = ElnoRioConfig.versionName
)
