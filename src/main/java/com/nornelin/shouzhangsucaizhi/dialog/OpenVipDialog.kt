/*
 * Builds the membership offer dialog. The close icon only dismisses it, while the open button
 * dismisses it and then calls openVip, so the caller's action runs after the dialog is gone.
 */
package com.nornelin.shouzhangsucaizhi.dialog

import android.content.Context
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.DialogOpenVipBinding
import com.elnorio.module.BaseScanDialog

/**
 * @description 会员弹窗
 */
class OpenVipDialog(context: Context, private val openVip:()->Unit) : BaseScanDialog<DialogOpenVipBinding>(context, R.style.CommonDialogStyle){
    override fun initDialog() {
        super.initDialog()
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.tvBtnOpenVip.setOnClickListener {
            dismiss()
            openVip()
        }
    }

    override fun getWidthRatio(): Float {
        return 0.9f
    }
}
