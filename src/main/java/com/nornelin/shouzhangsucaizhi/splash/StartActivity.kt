/*
 * Shows the start screen, which is either a first-run consent panel or a plain splash, and then
 * opens MainActivity. The steps run in a fixed chain. gotoMain asks SplashViewModel to check
 * templates, the template observer then calls updateUserInfo, and the gotoMain observer starts
 * MainActivity and finishes this activity. On first open the chain waits for the confirm button,
 * which first records that the app has been opened. The cancel button ends the process instead.
 */
package com.nornelin.shouzhangsucaizhi.splash

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.common.AndroidHelper
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.ActivitySplashBinding
import com.nornelin.shouzhangsucaizhi.main.MainActivity
import com.elnorio.module.BaseElnoRioActivity
import com.elnorio.module.UserHelper
import kotlin.system.exitProcess

class StartActivity : BaseElnoRioActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun initViewData() {
        super.initViewData()
        // The first-open flag picks the layout and the status bar colour. Only the normal branch
        // starts the chain at once.
        if (UserHelper.isFirstOpen()) {
            viewBinding.linearPrivacy.isVisible = true
            viewBinding.frameNormal.isVisible = false
            AndroidHelper.setStatusBarColor(this, R.color.start_status_bar_color)
            AndroidHelper.setStatusBarFontColor(this, true)
            initPrivacyTextViewData()
        } else {
            viewBinding.linearPrivacy.isVisible = false
            viewBinding.frameNormal.isVisible = true
            AndroidHelper.setStatusBarColor(this, R.color.start_status_bar_color_normal)
            AndroidHelper.setStatusBarFontColor(this, true)
            gotoMain()
        }
    }

    private fun initPrivacyTextViewData() {
        // A transparent highlight colour keeps tapped link text from being shaded.
        viewBinding.textContent.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        val highlightColor = Color.parseColor("#3174F9")
        // Character ranges of the two linked document titles in the text
        UserHelper.setUserAgreeAndPrivacyText(
            this,
            viewBinding.textContent,
            "\u4eb2\u7231\u7684\u7528\u6237:\n\u60a8\u597d,\u5728\u60a8\u4f7f\u7528\u672c\u5e94\u7528\u524d\uff0c\u8bf7\u60a8\u8ba4\u771f\u9605\u8bfb\u5e76\u4e86\u89e3\n\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u3002\n\u70b9\u51fb\u201c\u540c\u610f\u201d\u5373\u8868\u793a\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u5168\u90e8\u6761\u6b3e\u3002",
            29,
            35,
            36,
            42,
            highlightColor
        )
    }

    override fun initListener() {
        super.initListener()
        viewBinding.btnConfirm.setOnClickListener {
            UserHelper.updateIsFirstOpen()
            UserHelper.initUM()
            gotoMain()
        }
        viewBinding.textCancel.setOnClickListener {
            exitProcess(0)
        }
    }

    override fun initObserver() {
        // The posted Boolean is ignored, so the user-info step runs even when template set-up
        // reports false.
        viewModel.checkTemplateLiveData.observe(this) {
            viewModel.updateUserInfo()
        }
        viewModel.gotoMainLiveData.observe(this) {
            MainActivity.start(this)
            // Finishing removes the splash from the back stack, so pressing Back in the main
            // screen does not return here.
            finish()
        }
    }


    private fun gotoMain() {
        viewModel.checkTemplate()
    }

}
