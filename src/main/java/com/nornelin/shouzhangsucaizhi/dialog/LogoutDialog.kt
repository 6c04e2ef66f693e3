/*
 * Asks the user to confirm logging out, in a BaseScanDialog styled with R.style.CommonDialogStyle.
 * The caller's confirmFun holds the actual logout work, so the dialog itself changes no account
 * state.
 */
package com.nornelin.shouzhangsucaizhi.dialog

import android.content.Context
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.DialogLogoutBinding
import com.elnorio.module.BaseScanDialog

/**
 * @description 退出登录弹窗
 */
class LogoutDialog(context: Context, private val confirmFun: () -> Unit) : BaseScanDialog<DialogLogoutBinding>(context, R.style.CommonDialogStyle) {
    /**
     * Only the logout text calls back; the cancel and close buttons just dismiss.
     */
    override fun initDialog() {
        super.initDialog()
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.textLogout.setOnClickListener {
            // Dismissing before confirmFun means the dialog is already gone when the callback
            // runs, even if it starts another screen.
            dismiss()
            confirmFun()
        }
        viewBinding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getWidthRatio(): Float {
        return 0.77f
    }
}
