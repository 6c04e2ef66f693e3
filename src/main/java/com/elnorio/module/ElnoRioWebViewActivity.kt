/*
 * Shows one of two bundled HTML pages in a WebView under a toolbar styled from app config. Callers
 * start it through the companion launchers, which put a "type" extra that initViewData later reads
 * to pick the page and title. onCreate inflates the layout first, because the lazy view properties
 * look up views in it. It then styles the views, enables JavaScript, loads the page and wires the
 * back button and page-finished callback. Each finished page is then passed the app name through a
 * script call.
 */
package com.elnorio.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.common.AndroidHelper
import com.android.common.ResourceHelper

class ElnoRioWebViewActivity : AppCompatActivity() {

    private val webView: WebView by lazy { findViewById(R.id.web_view) }
    private val toolbar: FrameLayout by lazy { findViewById(R.id.frame_tool_bar) }
    private val imageBack: ImageView by lazy { findViewById(R.id.img_back) }
    private val textTitle: TextView by lazy { findViewById(R.id.title) }

    companion object {
        /**
         * These values travel as the "type" intent extra, and initViewData compares against them
         * to choose the page.
         */
        private const val open_url_type_user_agree = "user_agree"
        private const val open_url_type_privacy = "privacy"

        fun launchAgree(context: Context) {
            val intent = Intent(context, ElnoRioWebViewActivity::class.java)
            intent.putExtra("type", open_url_type_user_agree)
            context.startActivity(intent)
        }

        fun launchPrivacy(context: Context) {
            val intent = Intent(context, ElnoRioWebViewActivity::class.java)
            intent.putExtra("type", open_url_type_privacy)
            context.startActivity(intent)
        }
    }

    /**
     * setContentView must run before any init step, since each lazy view property calls
     * findViewById on first access and the layout must already exist then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elnorio_base_web_view)
        initView()
        initWebView()
        initViewData()
        initListener()
    }

    private fun initView() {
        val config = ElnoRioConfig.getElnoRioWebViewConfig()
        AndroidHelper.setStatusBarColor(this, config.statusBarBackgroundColor)
        AndroidHelper.setStatusBarFontColor(this, config.statusBarIsLight)

        // setPadding takes left, top, right, bottom, so the start and end values land on left and
        // right whatever the layout direction.
        toolbar.setPadding(
            config.toolbarStartPadding,
            config.toolbarTopPadding,
            config.toolbarEndPadding,
            config.toolbarBottomPadding
        )


        ResourceHelper.setTextAppearance(textTitle, config.titleTextStyle)

        toolbar.setBackgroundResource(config.toolbarBackgroundResId)
        imageBack.setBackgroundResource(config.imageBackgroundResId)
        webView.setBackgroundResource(config.webViewBackgroundResId)
    }

    private fun initWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
    }

    /**
     * A missing or empty extra falls back to the user-agreement page; any other unmatched value
     * loads nothing and leaves the title unchanged.
     */
    private fun initViewData() {
        var type = intent.getStringExtra("type")
        if (type.isNullOrEmpty()) type = open_url_type_user_agree
        if (type == open_url_type_user_agree) {
            webView.loadUrl("file:///android_asset/yhxy.htm")
            textTitle.text = "用户协议"
        }

        if (type == open_url_type_privacy) {
            webView.loadUrl("file:///android_asset/ysxy.htm")
            textTitle.text = "隐私政策"
        }
    }

    private fun initListener() {
        imageBack.setOnClickListener {
            // Back steps through WebView history first and finishes the activity only when there
            // is none left.
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        webView.webViewClient = object : WebViewClient() {
            // Called after every page load, including pages reached by links or going back, so the
            // app name is sent each time.
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hands the app name to the loaded page's script
                webView.loadUrl("javascript:setAppName('${ElnoRioConfig.appName}')")
            }
        }
    }

    /**
     * Read field by field in initView; webViewBackgroundResId defaults to 0 when not given.
     */
    data class ElnoRioWebViewActivityUiConfig(
        val statusBarBackgroundColor: Int,
        val statusBarIsLight: Boolean,
        val toolbarTopPadding: Int,
        val toolbarStartPadding: Int,
        val toolbarEndPadding: Int,
        val toolbarBottomPadding: Int,
        val toolbarBackgroundResId: Int,
        val titleTextStyle: Int,
        val imageBackgroundResId: Int,
        val webViewBackgroundResId: Int = 0
    )
}
