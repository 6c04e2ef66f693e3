/*
 * Base dialog that inflates its view binding reflectively from the first type argument, sizes its
 * window against the screen, and applies cancel behaviour supplied by overridable hooks. onCreate
 * fixes the order: binding, content view, size, cancel flags, then initDialog for subclass setup.
 */
package com.elnorio.module

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.android.common.AndroidHelper
import java.lang.reflect.ParameterizedType

abstract class BaseScanDialog<V : ViewBinding>
@JvmOverloads
constructor(
    context: Context,
    themeResId: Int = R.style.CustomDialogStyle,
) : Dialog(context, themeResId) {

    lateinit var viewBinding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        setContentView(viewBinding.root)
        initDialogSize()
        setCancelable(cancelable())
        setCanceledOnTouchOutside(canceledOnTouchOutside())
        initDialog()
    }

    private fun initViewBinding() {
        // As in the activity base, the subclass must extend this class directly with a concrete
        // binding type.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val entityClass = type.actualTypeArguments[0] as Class<V>
        val method = entityClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val any = method.invoke(null, layoutInflater)
        viewBinding = any as V
        setContentView(viewBinding.root)
    }

    /**
     * Width is the screen width times getWidthRatio, e.g. 1080 × 0.7 = 756 px. Height wraps the
     * content unless getHeightRatio returns a ratio of the screen height.
     */
    private fun initDialogSize() {
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = (AndroidHelper.getScreenSize().width * getWidthRatio()).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            getHeightRatio()?.let {
                layoutParams.height = (AndroidHelper.getScreenSize().height * it).toInt()
            }
            attributes = layoutParams
            setGravity(getGravity())
        }
    }

    open fun getGravity() = Gravity.CENTER

    open fun initDialog() {

    }

    open fun getWidthRatio() = 0.7f

    open fun getHeightRatio(): Float? = null

    open fun canceledOnTouchOutside() = true

    open fun cancelable() = true
}
