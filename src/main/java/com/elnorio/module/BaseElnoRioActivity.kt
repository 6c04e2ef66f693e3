/*
 * Base activity that builds its view binding and view model from the subclass's type arguments,
 * sets the content view, then runs overridable setup hooks in a fixed order. The view model's
 * loading flag shows or hides a shared loading dialog, and its toast messages are shown through
 * AndroidHelper. Resume and pause are reported to Umeng analytics.
 */
package com.elnorio.module

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.android.common.AndroidHelper
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType

abstract class BaseElnoRioActivity<V : ViewBinding, T : BaseElnoRioViewModel> : AppCompatActivity() {

    /**
     * Reads the second type argument of the direct superclass, so a subclass must extend this
     * class directly with concrete types. ViewModelProvider keeps the instance across
     * configuration changes of this activity.
     */
    val viewModel: T by lazy {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val viewModelClass = type.actualTypeArguments[1] as Class<T>
        ViewModelProvider(this).get(viewModelClass)
    }

    val viewBinding: V by lazy {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val entityClass = type.actualTypeArguments[0] as Class<V>
        // Generated binding classes expose a static inflate(LayoutInflater), so the call takes
        // null as its receiver.
        val method = entityClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val any = method.invoke(null, layoutInflater)
        any as V
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here triggers the reflective inflate. The loading and custom
        // observers are registered only after the setup hooks have run.
        setContentView(viewBinding.root)
        setStatusBar()
        initViewData()
        initListener()
        initData()
        initLoadingObserver()
        initObserver()
    }

    private fun initLoadingObserver() {
        viewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.toastLiveData.observe(this) {
            AndroidHelper.showToast(it)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog so it does not stay open once the activity is gone.
        dismissLoading()
    }

    open fun setStatusBar() {}

    open fun initViewData() {}

    open fun initListener() {}

    open fun initData() {}

    open fun initObserver() {}

    open fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    open fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

}
