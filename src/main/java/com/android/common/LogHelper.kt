/*
 * Writes debug or error messages to logcat under a tag taken from the package name. Each message
 * is framed by rule lines and shows the epoch time in milliseconds, the thread name, and the
 * caller's class, method and line, found by walking the stack past LogHelper's own frames.
 */
package com.android.common

import android.util.Log

object LogHelper {

    private val tag: String by lazy {
        val packageName = GlobalConfig.applicationContext.packageName
        // Keeps the text after the last dot, so com.example.demo gives demo; a name without dots
        // is kept whole.
        packageName.substring(packageName.lastIndexOf(".") + 1)
    }

    private const val MIN_STACK_OFFSET = 3

    fun logDebug(vararg data: Any?) {
        // Debug output is dropped unless init set isDebug, while logError has no such check.
        if (!GlobalConfig.isDebug) {
            return
        }
        val builder = StringBuilder().apply {
            data.forEach {
                // Each value is followed by two spaces, and null is printed as null.
                this.append(it).append("  ")
            }
        }
        log(false, builder.toString())
    }

    fun logError(vararg data: Any?) {
        val builder = StringBuilder().apply {
            data.forEach {
                this.append(it).append("  ")
            }
        }
        log(true, builder.toString())
    }

    private fun log(isErrorLog: Boolean, data: String) {

        val stackTrace = Thread.currentThread().stackTrace
        val stackOffset = getStackOffset(stackTrace) + 1

        val builder = StringBuilder()
        val name =
            stackTrace[stackOffset].className + "." + stackTrace[stackOffset].methodName + " (line:" + stackTrace[stackOffset].lineNumber + ")"
        builder.append(" \n")
        builder.append("$tag >>> ============================================================================================================================")
        builder.append("\n")
        builder.append("$tag >>> Time: " + System.currentTimeMillis())
        builder.append("\n")
        builder.append("$tag >>> Thread：" + Thread.currentThread().name + "   \n" + tag + " >>> ")
        builder.append(name)
        builder.append("\n$tag >>> ")
        builder.append(data)
        builder.append("\n")
        builder.append("$tag >>> ============================================================================================================================")

        if (isErrorLog) {
            Log.e(tag, builder.toString())
        } else {
            Log.d(tag, builder.toString())
        }
    }

    private fun getStackOffset(trace: Array<StackTraceElement>): Int {
        // Scans from index 3 for the first frame outside LogHelper and returns the index before
        // it; log adds 1 to land on the caller. For example, a caller at 5 gives 4, then 5. With
        // no such frame, -1 becomes 0.
        for (i in MIN_STACK_OFFSET until trace.size) {
            val name = trace[i].className
            if (name != LogHelper::class.java.name) {
                return i - 1
            }
        }
        return -1
    }

}
