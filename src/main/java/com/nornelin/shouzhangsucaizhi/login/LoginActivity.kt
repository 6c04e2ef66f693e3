/*
 * Lets the user log in with a phone number and an SMS verification code. Watchers on both fields
 * and on the agreement checkbox re-run two checks that enable the send-code link and the login
 * button. Clicks pass the field values to the view model, and LiveData observers react to its
 * results. A successful send starts a 60-second TimeCount, and the timerOver flag it toggles keeps
 * the send link disabled until the count ends; a successful login notifies ElnoRioObserverSubject
 * and closes the screen.
 */
package com.nornelin.shouzhangsucaizhi.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import com.android.common.AndroidHelper
import com.nornelin.shouzhangsucaizhi.databinding.ActivityLoginBinding
import com.elnorio.module.BaseElnoRioActivity
import com.elnorio.module.ElnoRioBusinessViewModel
import com.elnorio.module.UserHelper
import com.elnorio.module.observer.ElnoRioObserverSubject
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class LoginActivity :
    BaseElnoRioActivity<ActivityLoginBinding, ElnoRioBusinessViewModel>() {
    /**
     * Lazy, so the timer is created on first use; 60,000 ms counted in 1,000 ms ticks gives one
     * label update per second.
     */
    private val timer: TimeCount by lazy { TimeCount(60 * 1000L, 1000L) }
    /**
     * True while no countdown runs; setSendVerifyCodeClickable requires it, so it stops the code
     * being re-sent mid-countdown.
     */
    private var timerOver = true

    /**
     * Makes the status and navigation bars transparent with dark icons, and hides the navigation
     * bar.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
    }

    /**
     * Focuses the phone field on open and sizes both hints before setting up the agreement text.
     */
    override fun initViewData() {
        viewBinding.editPhone.requestFocus()
        setEditHintTextStyle(viewBinding.editPhone, " 请输入手机号")
        setEditHintTextStyle(viewBinding.editVerifyCode, " 请输入验证码")
        setPrivacyTextView()
    }

    override fun initListener() {
        viewBinding.imgBack.setOnClickListener {
            finish()
        }
        viewBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear icon shows only while the phone field has text. Each edit re-checks both
            // controls, since both depend on the phone number.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    viewBinding.imgClear.visibility = View.GONE
                } else {
                    viewBinding.imgClear.visibility = View.VISIBLE
                }
                setSendVerifyCodeClickable()
                setBtnLoginClickable()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        viewBinding.editVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any change to the code re-checks both controls.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setSendVerifyCodeClickable()
                setBtnLoginClickable()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Ticking or unticking the agreement re-checks both controls, though only the login button
        // depends on it.
        viewBinding.checkbox.setOnCheckedChangeListener { _, _ ->
            setSendVerifyCodeClickable()
            setBtnLoginClickable()
        }
        // Setting empty text fires the phone watcher, which hides this icon and disables both
        // controls.
        viewBinding.imgClear.setOnClickListener {
            viewBinding.editPhone.setText("")
        }
        viewBinding.imgBack.setOnClickListener {
            finish()
        }
        // Sends the raw phone text. The link is enabled only when checkPhone accepts the number
        // and no countdown runs.
        viewBinding.textSendVerifyCode.setOnClickListener {
            viewModel.sendVerifyCode(viewBinding.editPhone.text.toString())
        }
        // The button is enabled only after setBtnLoginClickable's checks pass, so the values sent
        // here have already passed them.
        viewBinding.btnLogin.setOnClickListener {
            viewModel.phoneLogin(
                viewBinding.editPhone.text.toString(),
                viewBinding.editVerifyCode.text.toString()
            )
        }
    }

    override fun initObserver() {
        // Runs only when the view model reports a successful send. Starting the countdown and
        // clearing timerOver keep the link disabled until onFinish.
        viewModel.sendVerifyCodeLiveData.observe(this) {
            AndroidHelper.showToast("验证码发送成功")

            timer.start()
            timerOver = false
        }
        // Other observers are notified of the login before finish closes this screen.
        viewModel.loginLiveData.observe(this) {
            AndroidHelper.showToast("登录成功")
            ElnoRioObserverSubject.notifyLoginSuccess()
            finish()
        }
    }

    /**
     * Inner so it can reach the activity's viewBinding and timerOver.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Disables the link on every tick and shows whole seconds left by integer division, so
         * 59,400 ms shows "59s后重试".
         */
        override fun onTick(millisUntilFinished: Long) {
            viewBinding.textSendVerifyCode.isEnabled = false
            viewBinding.textSendVerifyCode.text = "${millisUntilFinished / 1000}s后重试"

        }

        /**
         * Sets timerOver before calling setSendVerifyCodeClickable, so the link is re-enabled if
         * the phone number is still valid.
         */
        override fun onFinish() {
            viewBinding.textSendVerifyCode.text = "重新获取"
            timerOver = true
            setSendVerifyCodeClickable()

        }

    }

    /**
     * 设置获取验证码的点击状态
     */
    private fun setSendVerifyCodeClickable() {
        // For example, a valid number during a countdown gives true && false, so the link stays
        // disabled.
        val phone = viewBinding.editPhone.text.toString()
        val isClickable =
            UserHelper.checkPhone(phone) && timerOver
        viewBinding.textSendVerifyCode.isEnabled = isClickable
        // The color is the same whatever isClickable is; only isEnabled changes.
        viewBinding.textSendVerifyCode.setTextColor(Color.parseColor("#FF0085FC"))
    }

    /**
     * 设置登录的点击状态
     */
    private fun setBtnLoginClickable() {
        val phone = viewBinding.editPhone.text.toString()
        val verifyCode = viewBinding.editVerifyCode.text.toString()
        // All three must hold: a valid phone number, a non-empty code and a ticked agreement.
        viewBinding.btnLogin.isEnabled =
            UserHelper.checkPhone(phone) && !TextUtils.isEmpty(verifyCode) && viewBinding.checkbox.isChecked
    }

    private fun setEditHintTextStyle(editText: EditText, hintContent: String) {
        val hint = SpannableString(hintContent)
        // true makes 16 a dp size. The span covers the whole hint, so it sizes the hint only and
        // not the typed text.
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        hint.setSpan(absoluteSizeSpan, 0, hint.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        editText.hint = hint
    }

    /**
     * 设置隐私条款文本
     */
    private fun setPrivacyTextView() {
        val linkColor = Color.parseColor("#FF0085FC")
        // Read as offsets into the text, 8 to 12 covers "用户协议" and 15 to 19 covers "隐私政策"; 19 is
        // the text's length.
        UserHelper.setUserAgreeAndPrivacyText(
            this,
            viewBinding.textAgreePolicy,
            "我已阅读并同意 用户协议 & 隐私政策",
            8,
            12,
            15,
            19,
            linkColor,
            true
        )
    }

    /**
     * onFinish is called directly to reset the flag and the label, then cancel stops any pending
     * ticks.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.onFinish()
        timer.cancel()
    }
    companion object{
        /**
         * Called by the other-phone button on the authorization page built by getUiConfig.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,LoginActivity::class.java))
        }
    }
}
