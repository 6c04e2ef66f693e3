/*
 * Holds process-wide state that init sets: the debug switch, the application, and a private
 * preferences file named after the package.
 */
package com.android.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

object GlobalConfig {

    var isDebug: Boolean = false
        private set

    lateinit var share: SharedPreferences
        private set

    private lateinit var application: Application

    /**
     * Call this before reading share or applicationContext, because both throw until it has run.
     */
    fun init(application: Application, isDebug: Boolean) {
        GlobalConfig.application = application
        GlobalConfig.isDebug = isDebug
        share = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
    }

    val applicationContext: Context
        get() = application.applicationContext

}
