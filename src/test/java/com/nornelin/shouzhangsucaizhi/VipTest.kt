/*
 * Drives the VIP purchase page under Robolectric against the in-memory backend that TestSupport
 * starts, and checks what the user sees at each step. vipPage builds VipActivity and runs the main
 * looper until the product price and the pay channels have arrived. buy then opens the pay-channel
 * dialog from that page, picks a channel and confirms it. Tests that need an account log in
 * through the app's own model before opening pages. The WeChat test has the server mark its order
 * paid before it hands a success response to WXPayEntryActivity.
 */
package com.nornelin.shouzhangsucaizhi

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.elnorio.module.UserHelper
import com.elnorio.module.observer.ElnoRioObserver
import com.elnorio.module.observer.ElnoRioObserverSubject
import com.nornelin.shouzhangsucaizhi.dialog.OpenVipSuccessDialog
import com.nornelin.shouzhangsucaizhi.user.UserCenterActivity
import com.nornelin.shouzhangsucaizhi.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.nornelin.shouzhangsucaizhi.login.LoginActivity
import com.nornelin.shouzhangsucaizhi.vip.SelectPayChannelDialog
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {

    private fun vipPage(): ActivityController<VipActivity> {
        // Reading the lazy property starts the server, if it is not running yet, before
        // VipActivity sends its first requests.
        Backend.server
        val controller = Robolectric.buildActivity(VipActivity::class.java).setup()
        val vip = controller.get()
        // Both parts matter: 68.00 is product 25 in the backend's list, and buy needs the pay
        // channels loaded before the dialog opens.
        waitFor("product 25") { vip.viewBinding.tvPrice.text.toString() == "68.00" && vip.viewModel.payChannelListLiveData.value != null }
        return controller
    }

    private fun buy(vip: VipActivity, wechat: Boolean) {
        vip.viewBinding.btnOpenVip.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SelectPayChannelDialog
        val weixin = dialog.findViewById<CheckBox>(R.id.check_box_weixin)
        val ali = dialog.findViewById<CheckBox>(R.id.check_box_ali)
        assertTrue(ali.isChecked && !weixin.isChecked)
        if (wechat) weixin.isChecked = true
        // With wechat false, Alipay stays checked; with true, checking the WeChat box must have
        // unchecked Alipay, so the two boxes act as one choice.
        assertTrue(ali.isChecked != wechat)
        dialog.findViewById<View>(R.id.btn_confirm_pay).performClick()
    }

    @Test
    fun vipPageSellsProduct25AndAnAlipayPurchaseEndsUnpaid() {
        val out = vipPage().get()
        assertEquals("年度会员", out.viewBinding.tvVipDesc.text.toString())
        assertEquals("未开通会员", out.viewBinding.tvStatus.text.toString())
        out.viewBinding.btnOpenVip.performClick()
        // While logged out, the buy button opens the login screen instead of the pay-channel
        // dialog.
        waitFor("login screen") { shadowOf(out).nextStartedActivity?.component?.className == LoginActivity::class.java.name }

        logIn("13800138006")
        val vip = vipPage().get()
        assertEquals("138****8006", vip.viewBinding.tvStatus.text.toString())
        buy(vip, wechat = false)
        // The Alipay order string cannot be paid here, so either answer means the purchase ended
        // unpaid.
        waitFor("unpaid answer") { ShadowToast.getTextOfLatestToast() in listOf("支付取消", "支付失败") }
        assertNull(vip.viewModel.submitOrderWechatPayLiveData.value)
        assertTrue(!UserHelper.isVip())
    }

    @Test
    fun aWechatOrderPaidOnTheServerEndsInTheSuccessDialogAndAVipAccount() {
        logIn("13800138007")
        val controller = vipPage()
        val vip = controller.get()
        buy(vip, wechat = true)
        waitFor("wechat order") { vip.viewModel.submitOrderWechatPayLiveData.value != null }
        // Sign=WXPay is the packageValue that BackendServer.submit puts in every WeChat answer.
        assertEquals("Sign=WXPay", vip.viewModel.submitOrderWechatPayLiveData.value!!.getString("packageValue"))

        // Only test code marks an order paid; WeChat then reports success to its entry screen.
        Backend.server.markPaid(Backend.server.lastOrderNo())
        // errCode 0 is the success code, and the line before has already marked the order paid, so
        // a pay-state query made now gets SUCCESS.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        waitFor("success dialog") { ShadowDialog.getLatestDialog() is OpenVipSuccessDialog }
        assertTrue(UserHelper.isVip())
        assertEquals("您已开通会员", vip.viewBinding.tvOpenVipDesc.text.toString())
        assertFalse(vip.viewBinding.btnOpenVip.isEnabled)
        // Built after payment, so it loads the account that is now VIP.
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup()
        assertTrue(center.get().viewBinding.textVipTime.text.startsWith("会员有效期至"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming the success dialog closes the VIP page.
        assertTrue(vip.isFinishing)
        center.destroy()
        controller.destroy()
    }

    @Test
    fun anEmptyProductListClosesThePage() {
        val vip = vipPage().get()
        // Setting the LiveData on the main thread runs the page's observer at once, with no server
        // round trip.
        vip.viewModel.productListLiveData.value = emptyList()
        assertEquals("获取价格配置错误,请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(vip.isFinishing)
    }

    @Test
    fun wechatResultCodesReachTheUser() {
        // WeChat answers at the application id's wxapi.WXPayEntryActivity.
        val app = RuntimeEnvironment.getApplication()
        val answer = Intent().setClassName(app, "com.hzbaicheng.sucaidayinzhushou.wxapi.WXPayEntryActivity")
        // The intent names the class under the application id; the manifest must resolve it to an
        // alias whose target is WXPayEntryActivity.
        assertEquals(WXPayEntryActivity::class.java.name, app.packageManager.resolveActivity(answer, 0)!!.activityInfo.targetActivity)
        var paid = 0
        val observer = object : ElnoRioObserver {
            override fun paySuccess() { paid++ }
        }
        ElnoRioObserverSubject.addObserver(observer)
        // Codes 0, -1 and -2: success shows no toast, while failure and cancel each show their
        // own.
        for ((code, toast) in listOf(0 to null, -1 to "支付失败", -2 to "支付取消")) {
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            entry.onResp(PayResp().apply { errCode = code })
            assertTrue(entry.isFinishing)
            if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        ElnoRioObserverSubject.removeObserver(observer)
        // Three responses but one payment, because only code 0 notifies observers.
        assertEquals(1, paid)
    }
}
