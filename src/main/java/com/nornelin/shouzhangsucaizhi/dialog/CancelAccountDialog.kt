/*
 * Builds the account-cancellation confirmation dialog. initDialog fills the notice text first,
 * then wires the buttons. The close icon and the cancel button only dismiss the dialog. The
 * cancel-account text dismisses it and then calls confirmFun, so the caller's action runs once the
 * dialog is gone. setNoticeContent shows one part of the notice in red, without an underline,
 * through a ClickableSpan that needs LinkMovementMethod on the TextView.
 */
package com.nornelin.shouzhangsucaizhi.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.DialogCancelAccountBinding
import com.elnorio.module.BaseScanDialog

/**
 * @description 注销账号弹窗
 */
class CancelAccountDialog(context: Context, private val confirmFun:()->Unit) : BaseScanDialog<DialogCancelAccountBinding>(context, R.style.CommonDialogStyle){
    override fun initDialog() {
        super.initDialog()
        setNoticeContent()
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.textCancelAccount.setOnClickListener {
            dismiss()
            confirmFun()
        }
        viewBinding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setNoticeContent() {
        // A transparent highlight stops the TextView from painting a press background over the
        // span when it is tapped.
        viewBinding.textContent.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        //高亮文字样式，点击无操作
        val highlightClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF3333")
                ds.isUnderlineText = false
            }
            override fun onClick(widget: View) {
            }
        }
        // The span offsets 17 and 55 count from the start of this string, including its leading
        // spaces, so editing the text moves the highlighted part, and an end past the text length
        // makes setSpan throw.
        val text  ="      账号一旦注销成功，我们将清除当前APP的所有数据（包括但不限于您的会员权益、APP内所有资产信息），您将再也无法使用此账号注册/登录当前APP。\n" +
                "      同时也无法享受以及使用当前APP提供的任何服务。"
        val ssb = SpannableString(text)
        //高亮部分
        ssb.setSpan(highlightClickableSpan,17, 55, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        //高亮部分设置字体颜色
        ssb.setSpan(Color.parseColor("#FF3333"), 17, 55, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        viewBinding.textContent.text = ssb
        //设置点击事件
        viewBinding.textContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getWidthRatio(): Float {
        return 0.77f
    }
}
