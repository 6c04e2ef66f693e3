/*
 * Shows the user's membership status and runs the purchase flow for one membership product.
 * initData asks VipViewModel for pay channels and the product list, and the product observer
 * stores the chosen product. A click on the open button goes one of two ways. A logged-in user
 * gets SelectPayChannelDialog, and the chosen channel is passed to viewModel.pay. A logged-out
 * user gets one-key login, which ends in LoginActivity. Order payloads go to PayHelper, and the
 * paySuccess callback requests the pay result. That result broadcasts openVipSuccess to every
 * observer, which redraws the status and shows the success dialog.
 */
package com.nornelin.shouzhangsucaizhi.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.android.common.AndroidHelper
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.ActivityVipBinding
import com.nornelin.shouzhangsucaizhi.dialog.OpenVipSuccessDialog
import com.nornelin.shouzhangsucaizhi.login.LoginActivity
import com.elnorio.module.BaseElnoRioActivity
import com.elnorio.module.UserHelper
import com.elnorio.module.http.ProductInfo
import com.elnorio.module.observer.ElnoRioObserver
import com.elnorio.module.observer.ElnoRioObserverSubject

/**
 * Registers as a ElnoRioObserver in initViewData and unregisters in onDestroy, so login, pay and
 * open-VIP callbacks reach this screen only while it exists.
 */
class VipActivity : BaseElnoRioActivity<ActivityVipBinding, VipViewModel>(), ElnoRioObserver {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    /**
     * Set only by the product list observer when an item with id 25 arrives. It stays null until
     * then, and while it is null the open button does nothing for logged-in users.
     */
    private var selectProductInfo: ProductInfo? = null
    private var foreverProductInfo: ProductInfo? = null
    private var weekProductInfo: ProductInfo? = null

    /**
     * Removes the translucent bar flags and lets content lay out under the status bar, which is
     * then drawn transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to
     * take effect.
     */
    override fun setStatusBar() {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        //内容延伸到状态栏下方
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        //设置透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initViewData() {
        super.initViewData()
        // The status is drawn from UserHelper before the observer is registered, so a later
        // loginSuccess or openVipSuccess redraws over it.
        setVipStatus()
        ElnoRioObserverSubject.addObserver(this)
    }

    override fun initData() {
        super.initData()
        // The channel list is not read here. The click handler reads payChannelListLiveData.value
        // later, so a click before it loads is ignored.
        viewModel.getPayChannel()
        viewModel.getProductList()
    }

    /**
     * Picks one of three layouts from UserHelper: logged-in non-forever VIP, logged-in non-VIP, or
     * logged out. A logged-in forever VIP matches none of them, so the views keep whatever they
     * showed before.
     */
    private fun setVipStatus() {
        if (UserHelper.haveLogin()) {
            if (UserHelper.isVip()) {
                if (!UserHelper.isForeverVip()) {
                    viewBinding.lltVip.visibility = View.VISIBLE
                    viewBinding.ivBg.setBackgroundResource(R.mipmap.bg_vip_top)
                    viewBinding.imageBack.setBackgroundResource(R.mipmap.ic_black_back)

                    viewBinding.btnOpenVip.text = "您已开通了会员权益"
                    viewBinding.tvOpenVipDesc.text = "您已开通会员"
                    viewBinding.tvStatus.setTextColor(Color.parseColor("#FF333333"))
                    viewBinding.tvOpenVipDesc.setTextColor(Color.parseColor("#FF333333"))
                    viewBinding.tvDesc.setTextColor(Color.parseColor("#FF333333"))
                    viewBinding.tvStatus.text = UserHelper.hidePhoneNum(UserHelper.getLoginAccountInfo()?.mobile)
                    // Both flags are cleared so the button cannot be pressed while the membership
                    // is active.
                    viewBinding.btnOpenVip.isClickable = false
                    viewBinding.btnOpenVip.isEnabled = false
                    viewBinding.btnOpenVip.setBackgroundResource(R.drawable.btn_open_vip_bg)
                    // Only written when an expire time exists. Otherwise tvVipTime keeps its
                    // previous text.
                    UserHelper.getLoginAccountInfo()?.vipExpireTime?.let {
                        viewBinding.tvVipTime.text = "${it}过期"
                    }
                }
            } else {
                viewBinding.lltVip.visibility = View.GONE
                viewBinding.ivBg.setBackgroundResource(R.mipmap.bg_no_vip_top)
                viewBinding.imageBack.setBackgroundResource(R.mipmap.ic_white_back)
                viewBinding.tvStatus.text = UserHelper.hidePhoneNum(UserHelper.getLoginAccountInfo()?.mobile)
                viewBinding.tvOpenVipDesc.text = "您还未开启会员特权"
                viewBinding.tvOpenVipDesc.setTextColor(Color.WHITE)
                viewBinding.tvDesc.setTextColor(Color.WHITE)
                viewBinding.btnOpenVip.isClickable = true
                viewBinding.btnOpenVip.isEnabled = true
                viewBinding.btnOpenVip.text = "开通会员"
                viewBinding.btnOpenVip.setBackgroundResource(R.drawable.shape_bg_blue_half)
            }
        } else {
            // Same as the non-VIP branch, except that tvStatus shows fixed text instead of the
            // masked mobile number, because there is no account.
            viewBinding.lltVip.visibility = View.GONE
            viewBinding.ivBg.setBackgroundResource(R.mipmap.bg_no_vip_top)
            viewBinding.imageBack.setBackgroundResource(R.mipmap.ic_white_back)
            viewBinding.tvStatus.text = "未开通会员"
            viewBinding.tvOpenVipDesc.text = "您还未开启会员特权"
            viewBinding.tvOpenVipDesc.setTextColor(Color.WHITE)
            viewBinding.tvDesc.setTextColor(Color.WHITE)
            viewBinding.btnOpenVip.isClickable = true
            viewBinding.btnOpenVip.isEnabled = true
            viewBinding.btnOpenVip.text = "开通会员"
            viewBinding.btnOpenVip.setBackgroundResource(R.drawable.shape_bg_blue_half)
        }
    }

    override fun initListener() {
        viewBinding.btnOpenVip.setOnClickListener {
            // setVipStatus never disables the button for a forever VIP, so this guard is what
            // stops a repeat purchase.
            if (UserHelper.isForeverVip()) {
                return@setOnClickListener
            }
            if (UserHelper.haveLogin()) {
                // The dialog opens only when both the channel list and the selected product have
                // loaded. If either is missing, the click is silently ignored.
                viewModel.payChannelListLiveData.value?.let {
                    selectProductInfo?.let { tempProductInfo ->
                        SelectPayChannelDialog(this, it, tempProductInfo.amount) { channelInfo ->
                            viewModel.pay(tempProductInfo.productId, channelInfo)
                        }.show()
                    }
                }
            } else {
                // Starts one-key login. The view model then posts openPhoneLoginLiveData, which
                // leads to gotoPhoneLogin.
                viewModel.getPhoneInfo()
            }
        }

        viewBinding.imageBack.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        viewModel.productListLiveData.observe(this) {
            // With no products there is nothing to sell, so the screen closes after the toast.
            if (it.isEmpty()) {
                AndroidHelper.showToast("获取价格配置错误,请重试")
                finish()
            } else {
                for (tempProductInfo in it) {
                    // The whole list is scanned. If several items have id 25 the last one wins,
                    // and if none has it, selectProductInfo and the price text stay unchanged.
                    if (tempProductInfo.id == 25) {
                        selectProductInfo = tempProductInfo
                        viewBinding.tvVipDesc.text = "${selectProductInfo?.name}"
                        viewBinding.tvPrice.text = "${selectProductInfo?.amount}"
                    }
                }
            }
        }
        viewModel.submitOrderAliPayLiveData.observe(this) {
            // The order payload is handed to the payment SDK. Success comes back through the
            // paySuccess observer callback, not through this LiveData.
            PayHelper.aliPay(it, this)
        }
        viewModel.submitOrderWechatPayLiveData.observe(this) {
            PayHelper.wechatPay(it, this)
        }
        viewModel.payResultLiveData.observe(this) {
            // Any emitted value is treated as success and broadcast to all observers, including
            // this activity, whose openVipSuccess then runs.
            ElnoRioObserverSubject.notifyOpenVipSuccess()
        }
        viewModel.openPhoneLoginLiveData.observe(this) {
            gotoPhoneLogin()
        }
    }

    private fun gotoPhoneLogin() {
        LoginActivity.start(this)
    }

    override fun loginSuccess() {
        super.loginSuccess()
        // Observer callbacks are not tied to a thread, so the view updates are posted to the main
        // thread.
        runOnUiThread {
            setVipStatus()
        }
    }

    override fun paySuccess() {
        super.paySuccess()
        // Completes the chain: paySuccess, then getPayResult, then payResultLiveData, then
        // notifyOpenVipSuccess.
        viewModel.getPayResult()
    }

    override fun openVipSuccess() {
        super.openVipSuccess()
        runOnUiThread {
            setVipStatus()
            // Closing the dialog also finishes the activity.
            OpenVipSuccessDialog(this) {
                finish()
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches addObserver in initViewData so the subject stops calling back into this
        // destroyed activity.
        ElnoRioObserverSubject.removeObserver(this)
    }
}
