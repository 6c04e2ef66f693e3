package com.elnorio.module

import android.content.Context
import com.elnorio.module.databinding.DialogLoadingBinding

/**
 * A spinning indicator shown while a view model's work runs; it can't be dismissed by the user.
 */
class LoadingDialog(context: Context) : BaseScanDialog<DialogLoadingBinding>(context) {

    override fun getWidthRatio() = 0.3f

    override fun canceledOnTouchOutside() = false

    override fun cancelable() = false
}
