/*
 * Renders the user center in one of three states (logged out, logged in without VIP, logged in
 * with VIP), chosen by setViewStatusByLoginStatus from UserHelper, and wires its buttons to login,
 * feedback, settings, account cancellation, logout and VIP purchase. initViewData registers with
 * ElnoRioObserverSubject and draws the first state, and onDestroy unregisters. Login requests go
 * through viewModel.getPhoneInfo, whose openPhoneLoginLiveData signal opens LoginActivity.
 * Cancellation and logout results return through LiveData observed in initObserver. Observer
 * callbacks re-render through runOnUiThread so view changes run on the UI thread.
 */
package com.nornelin.shouzhangsucaizhi.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.ActivityUserCenterBinding
import com.nornelin.shouzhangsucaizhi.dialog.CancelAccountDialog
import com.nornelin.shouzhangsucaizhi.dialog.LogoutDialog
import com.nornelin.shouzhangsucaizhi.login.LoginActivity
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import com.elnorio.module.BaseElnoRioActivity
import com.elnorio.module.ElnoRioWebViewActivity
import com.elnorio.module.UserHelper
import com.elnorio.module.observer.ElnoRioObserver
import com.elnorio.module.observer.ElnoRioObserverSubject
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Registers itself with ElnoRioObserverSubject so login, logout and VIP changes made elsewhere
 * refresh this screen.
 */
class UserCenterActivity :
    BaseElnoRioActivity<ActivityUserCenterBinding, UserCenterViewModel>(),
    ElnoRioObserver {

    companion object {
        /**
         * Starts the screen with no extras, so all state is read from UserHelper.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserCenterActivity::class.java))
        }
    }

    /**
     * Makes the bars transparent with dark status and navigation icons, and hides the navigation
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

    override fun initViewData() {
        // Registration comes before the first render and is undone in onDestroy, so later login,
        // logout or VIP changes re-render this screen.
        ElnoRioObserverSubject.addObserver(this)
        setViewStatusByLoginStatus()
    }

    /**
     * Picks the view state: haveLogin false goes to setUnLoginView; haveLogin true with isVip
     * false goes to setLoginUnVipView; both true go to setLoginVipView.
     */
    private fun setViewStatusByLoginStatus() {
        if (UserHelper.haveLogin()) { //已经登录
            val loginAccountInfo = UserHelper.getLoginAccountInfo()
            // When the account info is null, the phone text and avatar keep their previous
            // contents, but a logged-in state is still chosen.
            loginAccountInfo?.run {
                viewBinding.textPhone.text = UserHelper.hidePhoneNum(mobile)
                Glide.with(this@UserCenterActivity).load(headImg).error(R.mipmap.ic_default_head)
                    .into(viewBinding.imageHead)
            }
            if (UserHelper.isVip()) { //已经开通会员
                setLoginVipView()
            } else { //未开通会员
                setLoginUnVipView()
            }
        } else { //未登录
            // Loading the default image explicitly replaces a previous user's avatar when this
            // runs again after logout.
            Glide.with(this@UserCenterActivity).load(R.mipmap.ic_default_head)
                .into(viewBinding.imageHead)
            setUnLoginView()
        }
    }

    //设置未登录的view
    private fun setUnLoginView() {
        viewBinding.textGotoLogin.visibility = View.VISIBLE
        viewBinding.linearLogin.visibility = View.GONE
        viewBinding.imageVipStatus.setBackgroundResource(R.mipmap.user_center_un_vip)
        viewBinding.btnLogout.visibility = View.GONE
        viewBinding.textCancelAccount.visibility = View.GONE
    }

    //设置已登录但未开通vip的view
    private fun setLoginUnVipView() {
        viewBinding.btnLogout.visibility = View.VISIBLE
        viewBinding.textGotoLogin.visibility = View.GONE
        viewBinding.linearLogin.visibility = View.VISIBLE
        viewBinding.frameLoginVip.visibility = View.VISIBLE
        viewBinding.imageVipStatus.setBackgroundResource(R.mipmap.user_center_un_vip)
        viewBinding.textCancelAccount.visibility = View.VISIBLE
        viewBinding.textVipTime.text = "开通会员，尊享特权"
    }

    //设置已经登录并开通vip的view
    private fun setLoginVipView() {
        viewBinding.btnLogout.visibility = View.VISIBLE
        viewBinding.textGotoLogin.visibility = View.GONE
        viewBinding.linearLogin.visibility = View.VISIBLE
        viewBinding.frameLoginVip.visibility = View.VISIBLE
        viewBinding.imageVipStatus.setBackgroundResource(R.mipmap.user_center_vip)
        viewBinding.textCancelAccount.visibility = View.VISIBLE
        // With null account info, textVipTime keeps whatever text it had before.
        val loginAccountInfo = UserHelper.getLoginAccountInfo()
        if (loginAccountInfo != null) {
            val vipExpireTime = loginAccountInfo.vipExpireTime
            // A non-null expiry is shown as is, e.g. "会员有效期至" followed by the stored value; null
            // means a permanent membership.
            if (vipExpireTime != null) { //vip有到期时间
                viewBinding.textVipTime.text = "会员有效期至${vipExpireTime}"
            } else { //vip无到期时间
                viewBinding.textVipTime.text = "已开通永久会员"
            }
        }
    }

    override fun initListener() {
        viewBinding.imageBack.setOnClickListener {
            finish()
        }
        // Tapping the avatar only starts login when logged out; when logged in it does nothing.
        viewBinding.imageHead.setOnClickListener {
            if (!UserHelper.haveLogin()) {
                viewModel.getPhoneInfo()
            }
        }
        viewBinding.textGotoLogin.setOnClickListener {
            viewModel.getPhoneInfo()
        }
        viewBinding.textPrivacy.setOnClickListener {
            ElnoRioWebViewActivity.launchPrivacy(this@UserCenterActivity)
        }
        viewBinding.textUserAgree.setOnClickListener {
            ElnoRioWebViewActivity.launchAgree(this@UserCenterActivity)
        }
        viewBinding.textSuggest.setOnClickListener {
            if (UserHelper.haveLogin()) { //已经登录
                FeedbackActivity.start(this@UserCenterActivity)
            } else { //未登录
                viewModel.getPhoneInfo()
            }
        }
        // Opens the system app-details settings page for this app's own package.
        viewBinding.textPermissionSetting.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
        viewBinding.textCancelAccount.setOnClickListener {
            // If a cancellation was already requested, its status is fetched and shown through
            // cancelApplyInfoLiveData instead of asking again.
            if (UserHelper.haveCancelAccount()) { //已经申请注销
                viewModel.getCancelAccountInfo()
            } else { //未申请注销
                CancelAccountDialog(this) {
                    //点击申请注销
                    viewModel.cancelAccount()
                }.show()
            }
        }
        viewBinding.btnLogout.setOnClickListener {
            // Logout runs only after the dialog is confirmed; the screen re-renders when
            // logoutLiveData fires.
            LogoutDialog(this) {
                //点击确认退出
                viewModel.logout()
            }.show()
        }
        // Both VIP entries open VipActivity whether or not the user is logged in.
        viewBinding.frameLoginVip.setOnClickListener {
            VipActivity.start(this)
        }
        viewBinding.imageVipStatus.setOnClickListener {
            VipActivity.start(this)
        }
    }

    override fun initObserver() {
        // The posted value is ignored, so any emission opens the login screen.
        viewModel.openPhoneLoginLiveData.observe(this) {
            gotoPhoneLogin()
        }
        // Passes each field of the cancellation record to the result screen in the order that
        // start expects.
        viewModel.cancelApplyInfoLiveData.observe(this) {
            CancelAccountResultActivity.start(
                this,
                it.consumeDays,
                it.mobile,
                it.applyTime,
                it.canncelTime,
                it.status
            )
        }
        // Re-reads UserHelper instead of using the emitted value, so the view follows the stored
        // login state.
        viewModel.logoutLiveData.observe(this) {
            setViewStatusByLoginStatus()
        }
    }

    //打开手机号登录页面
    private fun gotoPhoneLogin() {
        LoginActivity.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ElnoRioObserverSubject.removeObserver(this)
    }

    /**
     * Posts to the UI thread because the view updates must not run on the notifier's thread.
     */
    override fun loginSuccess() {
        runOnUiThread {
            setViewStatusByLoginStatus()
        }
    }

    override fun logoutSuccess() {
        runOnUiThread {
            setViewStatusByLoginStatus()
        }
    }

    override fun openVipSuccess() {
        runOnUiThread {
            setViewStatusByLoginStatus()
        }
    }

    override fun paySuccess() {
        // Only runs the ElnoRioObserver default; a payment alone does not re-render, while
        // openVipSuccess does.
        super<ElnoRioObserver>.paySuccess()
    }
}
