package com.elnorio.module.http

import android.util.Base64

object JukeBase64 {

    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

}
