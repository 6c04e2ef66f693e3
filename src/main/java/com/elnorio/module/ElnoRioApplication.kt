/*
 * Application base that initialises GlobalConfig at startup with the debug flag each subclass
 * supplies.
 */
package com.elnorio.module

import android.app.Application
import com.android.common.GlobalConfig

abstract class ElnoRioApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        GlobalConfig.init(this, isDebug())
    }

    abstract fun isDebug(): Boolean

}
