/*
 * Builds the membership-success dialog. Its single confirm button dismisses the dialog and then
 * calls confirmDialog, which this file calls from nowhere else.
 */
package com.nornelin.shouzhangsucaizhi.dialog

import android.content.Context
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.DialogOpenVipSuccessBinding
import com.elnorio.module.BaseScanDialog

/**
 * @description 开通会员成功弹窗
 */

class OpenVipSuccessDialog(context: Context, private val confirmDialog: ()->Unit) : BaseScanDialog<DialogOpenVipSuccessBinding>(context, R.style.CommonDialogStyle){
    override fun initDialog() {
        super.initDialog()

        viewBinding.btnConfirm.setOnClickListener {
            dismiss()
            confirmDialog()
        }
    }

    override fun getWidthRatio(): Float {
        return 0.77f
    }
}
