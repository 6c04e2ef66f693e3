/*
 * Small UI helpers that all read the application context from GlobalConfig, so GlobalConfig.init
 * must run first: a long toast, status bar colour and icon style for an activity, the default
 * display size, and sp/dp to pixel conversion that rounds to the nearest pixel.
 */
package com.android.common

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.View
import android.widget.Toast
import android.view.WindowManager

object AndroidHelper {

    // 展示一个吐司
    fun showToast(msg: String) {
        Toast.makeText(GlobalConfig.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    // 设置状态栏颜色
    fun setStatusBarColor(activity: Activity?, colorId: Int) {
        // A null activity makes the call do nothing.
        activity?.run {

            val window = activity.window

            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 设置状态栏颜色
            window.statusBarColor = ResourceHelper.getColorRes(colorId)
        }
    }

    // 设置状态栏字体颜色
    fun setStatusBarFontColor(activity: Activity?, isLight: Boolean = true) {
        activity?.run {
            val decorView = activity.window.decorView
            // The value is assigned rather than OR-ed, so either branch clears any other
            // visibility flags on the decor view; false leaves only LAYOUT_STABLE.
            if (isLight) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    fun getScreenSize() : Size {
        val wm = GlobalConfig.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        return Size(point.x, point.y)
    }

    fun sp2px(spValue: Float): Int {
        val mScale = GlobalConfig.applicationContext.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10sp at
        // scaledDensity 2.75 gives 27.5 + 0.5 = 28.
        return (spValue * mScale + 0.5f).toInt()
    }

    fun sp2px(spValue: Int): Int {
        val mScale = GlobalConfig.applicationContext.resources.displayMetrics.scaledDensity
        return (spValue * mScale + 0.5f).toInt()
    }

    fun dp2px(dpValue: Float): Int {
        // Same rounding with density, which leaves out the font scale that scaledDensity includes:
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        val scale = GlobalConfig.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dp2px(dpValue: Int): Int {
        val scale = GlobalConfig.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
