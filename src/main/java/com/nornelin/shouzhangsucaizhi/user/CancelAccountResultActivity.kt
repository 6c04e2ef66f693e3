/*
 * Shows the result of an account-cancellation request: the account, the application time, the
 * expected completion time, and a notice whose day count is highlighted in red. start packs all
 * five values into the launching Intent. initViewData takes only the day count from that Intent
 * and reads the three text values from GlobalConfig.share under the same keys. It then fills the
 * labels and calls setNoticeContent to build the styled notice.
 */
package com.nornelin.shouzhangsucaizhi.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.android.common.GlobalConfig
import com.nornelin.shouzhangsucaizhi.EmptyViewModel
import com.nornelin.shouzhangsucaizhi.databinding.ActivityCancelAccountResultBinding
import com.elnorio.module.BaseElnoRioActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 *
 * Des:注销账号结果页
 *
 * */
class CancelAccountResultActivity:
    BaseElnoRioActivity<ActivityCancelAccountResultBinding, EmptyViewModel>() {

    companion object {
        /**
         * Launches the page from any Context, keying the extras by the private constants below,
         * which initViewData also uses as lookup keys.
         */
        fun start(
            context: Context,
            consumeDays: Int,
            cancelAccount: String,
            cancelApplyTime: String,
            cancelTime: String,
            status: String
        ) {
            val intent = Intent(context, CancelAccountResultActivity::class.java)
            intent.putExtra(KEY_CONSUME_DAY, consumeDays)
            intent.putExtra(KEY_CANCEL_ACCOUNT, cancelAccount)
            intent.putExtra(KEY_CANCEL_APPLY_TIME, cancelApplyTime)
            intent.putExtra(KEY_CANCEL_TIME, cancelTime)
            intent.putExtra(KEY_STATUS, status)

            context.startActivity(intent)
        }

        private const val KEY_CONSUME_DAY = "consumeDays"
        private const val KEY_CANCEL_ACCOUNT = "cancelAccount"
        private const val KEY_CANCEL_APPLY_TIME = "cancelApplyTime"
        private const val KEY_CANCEL_TIME = "cancelTime"
        private const val KEY_STATUS = "status"
    }

    /**
     * Defaults to 7 days; initViewData replaces it with the Intent extra, which also falls back to
     * 7 when absent.
     */
    private var consumeDays = 7
    private var status: String? = null
    /**
     * These are assigned in initViewData before the labels use them; reading them earlier throws.
     */
    private lateinit var cancelAccount: String
    private lateinit var cancelApplyTime: String
    private lateinit var cancelTime: String

    /**
     * Makes both bars transparent, gives the status bar dark text and hides the navigation bar.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
    }

    override fun initViewData() {
        consumeDays = intent.getIntExtra(KEY_CONSUME_DAY, 7)

        // Each value defaults to an empty string when the key is missing, so the label then shows
        // only its prefix.
        cancelAccount = GlobalConfig.share.getString(
            KEY_CANCEL_ACCOUNT,
            ""
        )
        cancelApplyTime = GlobalConfig.share.getString(
            KEY_CANCEL_APPLY_TIME,
            ""
        )
        cancelTime = GlobalConfig.share.getString(
            KEY_CANCEL_TIME,
            ""
        )

        viewBinding.textCancelAccount.text = "注销账号： ${cancelAccount}"
        viewBinding.textCancelApplyTime.text = "注销申请时间：$cancelApplyTime"
        viewBinding.textCancelTime.text = "预计注销时间：$cancelTime"

        setNoticeContent()
    }

    private fun setNoticeContent() {
        // A transparent highlight color keeps the TextView from painting a background over the
        // clickable span when it is pressed.
        viewBinding.textCancelInfo.highlightColor = ContextCompat.getColor(
            this,
            android.R.color.transparent
        )

        // Draws its range in red without an underline; the click does nothing, so the span only
        // styles the text.
        val highlightClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF3737")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }

        val spanString = SpannableString(
            "账户注销将于  $consumeDays" +
                    "日内完成 ，您需要了解以下信息："
        )

        // The highlight covers consumeDays and "日内完成", e.g. indices 8 until 13 for 7.
        val start = 8 //截取高亮开始位置
        // The start stays at 8 because the prefix plus two spaces is 8 characters. With two digits
        // the range grows: for 30, "30日内完成" has 6 characters, so the span runs from 8 until 14.
        val end = start + "${consumeDays}日内完成".length //截取高亮结束位置

        //设置点击事件
        spanString.setSpan(highlightClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        //设置高亮颜色的方法
        spanString.setSpan(
            Color.parseColor("#FF3737"),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.textCancelInfo.text = spanString
        // LinkMovementMethod lets touches reach the ClickableSpan.
        viewBinding.textCancelInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        viewBinding.imageBack.setOnClickListener { finish() }
    }
}
