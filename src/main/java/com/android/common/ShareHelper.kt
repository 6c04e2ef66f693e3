/*
 * Stores and reads single values in GlobalConfig.share. The typed SharedPreferences call is chosen
 * by the value's runtime type on write and by the reified type argument on read.
 */
package com.android.common

object ShareHelper {

    fun putShare(keyName : String, value : Any) {
        // Each branch opens its own editor and uses apply, which writes to disk asynchronously;
        // other types, such as Double, throw.
        when (value) {
            is Long -> GlobalConfig.share.edit().putLong(keyName, value).apply()
            is Int -> GlobalConfig.share.edit().putInt(keyName, value).apply()
            is String -> GlobalConfig.share.edit().putString(keyName, value).apply()
            is Float -> GlobalConfig.share.edit().putFloat(keyName, value).apply()
            is Boolean -> GlobalConfig.share.edit().putBoolean(keyName, value).apply()
            else -> throw IllegalArgumentException("sharedPreferences 类型错误")
        }
    }

    inline fun <reified T : Any?> getShare(keyName: String, defaultValue: T): T {
        return when(T::class) {
            // A defaultValue that is not of T's class falls back to 0, an empty string, 0L, 0F or
            // false. Read each key with the type it was written with.
            Int::class -> GlobalConfig.share.getInt(keyName, if (defaultValue is Int) defaultValue else 0) as T
            String::class -> GlobalConfig.share.getString(keyName, if (defaultValue is String) defaultValue else "") as T
            Long::class -> GlobalConfig.share.getLong(keyName, if (defaultValue is Long) defaultValue else 0L) as T
            Float::class -> GlobalConfig.share.getFloat(keyName, if (defaultValue is Float) defaultValue else 0F) as T
            Boolean::class -> GlobalConfig.share.getBoolean(keyName, if (defaultValue is Boolean) defaultValue else false) as T
            else -> throw IllegalArgumentException("sharedPreferences 类型错误")
        }
    }

}
