/*
 * Text view that can draw a rounded bar along its bottom edge, toggled by setShowUnderline. Its
 * bottom padding is enlarged by the bar height so the text stays clear of the bar.
 */
package com.nornelin.shouzhangsucaizhi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.AndroidHelper

class UnderlineTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    private var isShowUnderline = false

    private val underLineHeight = AndroidHelper.dp2px(3).toFloat()

    private val marginStartAndEnd = AndroidHelper.dp2px(5).toFloat()

    private val radius = AndroidHelper.dp2px(24).toFloat()

    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // Sets the height of the text view itself, not of the paint
            this@UnderlineTextView.setHeight(AndroidHelper.dp2px(30))
            color = Color.parseColor("#242222")
        }
    }

    fun setShowUnderline(isShow: Boolean) {
        isShowUnderline = isShow
        invalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Every padding change gets 3dp extra at the bottom, e.g. a requested 8dp becomes 11dp.
        super.setPadding(left, top, right, (bottom + underLineHeight).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowUnderline) {
            // The bar is inset 5dp on both sides and covers the bottom 3dp. For a view 60dp wide
            // and 30dp tall, it spans x 5 to 55dp and y 27 to 30dp.
            canvas.drawRoundRect(
                marginStartAndEnd,
                height - underLineHeight,
                width - marginStartAndEnd,
                height.toFloat(),
                radius, radius,
                linePaint
            )
        }
    }
}
