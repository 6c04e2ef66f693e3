package com.nornelin.shouzhangsucaizhi

import com.android.common.AndroidHelper
import com.android.common.ResourceHelper
import com.elnorio.module.ElnoRioApplication
import com.elnorio.module.ElnoRioConfig
import com.elnorio.module.ElnoRioWebViewActivity
import com.elnorio.module.UserHelper

class App : ElnoRioApplication() {
    /**
     * Constant, so this app never reports debug mode to ElnoRioApplication.
     */
    override fun isDebug(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // Arguments are positional and mostly strings, so a swapped key, URL or version still
        // compiles; keep their order in step with ElnoRioConfig.init.
        ElnoRioConfig.init("otherKey",
            BuildConfig.BASE_URL,
            "otherKey",
            ResourceHelper.getStringRes(R.string.app_name),
            ResourceHelper.getStringRes(R.string.channel_name),
            "1.0.5",
            webViewConfig
        )
        // Runs only after ElnoRioConfig.init has returned.
        UserHelper.initUM()
    }

    /**
     * Built on first read, inside onCreate after super.onCreate, then reused.
     */
    private val webViewConfig by lazy {
        ElnoRioWebViewActivity.ElnoRioWebViewActivityUiConfig(
            statusBarBackgroundColor = R.color.white,
            statusBarIsLight = true,
            toolbarEndPadding = AndroidHelper.dp2px(8),
            toolbarTopPadding = AndroidHelper.dp2px(9),
            toolbarBottomPadding = AndroidHelper.dp2px(9),
            toolbarStartPadding = AndroidHelper.dp2px(8),
            toolbarBackgroundResId = R.color.white,
            titleTextStyle = R.style.WebViewTitleStyle,
            imageBackgroundResId = R.mipmap.ic_back
        )
    }
}
