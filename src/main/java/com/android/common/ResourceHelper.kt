/*
 * Resolves colours, strings and drawables by resource id against GlobalConfig.applicationContext,
 * so callers need no Context of their own. It also applies a text style to a TextView through
 * TextViewCompat. The drawable lookup can return null.
 */
package com.android.common

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

object ResourceHelper {

    fun getColorRes(colorId: Int): Int {
        return ContextCompat.getColor(GlobalConfig.applicationContext, colorId)
    }

    fun getStringRes(stringId: Int): String {
        return GlobalConfig.applicationContext.getString(stringId)
    }

    fun getDrawableRes(drawableId: Int): Drawable? {
        return ContextCompat.getDrawable(GlobalConfig.applicationContext, drawableId)
    }

    fun setTextAppearance(textView: TextView, styleId: Int) {
        TextViewCompat.setTextAppearance(textView, styleId)
    }

}
