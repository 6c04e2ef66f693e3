/*
 * Drives the account screens under Robolectric against Backend.server: SMS login with its
 * countdown, the user center's links and login state, feedback checks and sending, account
 * cancellation with its stored record, and logout. Tests log in through logIn and then build fresh
 * activities, so each screen reads the login state stored when it is created. Background work is
 * awaited with waitFor on toasts, finishing activities or started intents. The main looper is
 * advanced by hand to run the countdown.
 */
package com.nornelin.shouzhangsucaizhi

import android.Manifest
import android.os.Looper
import android.view.View
import com.elnorio.module.ElnoRioWebViewActivity
import com.elnorio.module.UserHelper
import com.elnorio.module.observer.ElnoRioObserver
import com.elnorio.module.observer.ElnoRioObserverSubject
import com.nornelin.shouzhangsucaizhi.dialog.CancelAccountDialog
import com.nornelin.shouzhangsucaizhi.dialog.LogoutDialog
import com.nornelin.shouzhangsucaizhi.login.LoginActivity
import com.nornelin.shouzhangsucaizhi.user.CancelAccountResultActivity
import com.nornelin.shouzhangsucaizhi.user.FeedbackActivity
import com.nornelin.shouzhangsucaizhi.user.UserCenterActivity
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Each call builds a new UserCenterActivity and takes it through create, start and resume, so
     * it shows whatever login state is stored at that moment.
     */
    private fun userCenter() = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()

    /**
     * Pops the next intent the activity started, and each call consumes one, so a check right
     * after a click reads the intent that click produced.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun smsLoginNeedsAValidNumberTheServersCodeAndTheAgreement() {
        // The server is read back below for the code it sent to the number.
        val server = Backend.server
        var told = 0
        // Counts loginSuccess calls to prove that ElnoRioObserverSubject reached a registered
        // observer.
        val observer = object : ElnoRioObserver {
            override fun loginSuccess() { told++ }
        }
        ElnoRioObserverSubject.addObserver(observer)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.viewBinding
        // An 11-digit number starting with 2 keeps the send button disabled, so this number is
        // refused before any request.
        b.editPhone.setText("23800138001")
        assertFalse(b.textSendVerifyCode.isEnabled)
        // A spaced number cut to 11 characters is refused by the server, and no countdown starts.
        b.editPhone.setText("138 0013 80")
        b.textSendVerifyCode.performClick()
        // The refusal comes back as a toast from background work, so the test waits for it instead
        // of reading it at once.
        waitFor("refused number") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        // After a refusal the button is enabled again, because no countdown has started.
        assertTrue(b.textSendVerifyCode.isEnabled)
        b.editPhone.setText("13800138001")
        assertTrue(b.textSendVerifyCode.isEnabled)
        b.textSendVerifyCode.performClick()
        waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // The first tick shows 60 s, or 59 s once any time has passed.
        val startedAt = b.textSendVerifyCode.text.toString().removeSuffix("s后重试").toInt()
        assertTrue(startedAt in 59..60)
        assertFalse(b.textSendVerifyCode.isEnabled)

        // The server reports the code it sent, so the test can type a wrong code first and then
        // the right one.
        val code = server.sentCode("13800138001")
        // Picks a six-digit code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        b.editVerifyCode.setText(if (code == "000000") "111111" else "000000")
        // Login stays disabled until the agreement checkbox is ticked, even with a number and a
        // code entered.
        assertFalse(b.btnLogin.isEnabled)
        b.checkbox.isChecked = true
        assertTrue(b.btnLogin.isEnabled)
        b.btnLogin.performClick()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code keeps the screen open and stores no login.
        assertFalse(login.isFinishing)
        assertFalse(UserHelper.haveLogin())

        b.editVerifyCode.setText(code)
        b.btnLogin.performClick()
        waitFor("login") { login.isFinishing }
        // ElnoRioObserverSubject is a single shared object, so the observer is taken off once the
        // login it counted is done.
        ElnoRioObserverSubject.removeObserver(observer)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13800138001", UserHelper.getLoginAccountInfo()!!.mobile)
        assertTrue(told > 0)

        // The countdown keeps running on the main looper after login, and 10 s of looper time must
        // lower the shown seconds below the starting value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(b.textSendVerifyCode.text.toString().removeSuffix("s后重试").toInt() < startedAt)
        // Another 51 s make 61 s in all, past the 60 s start, so the button shows its retry text
        // and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals("重新获取", b.textSendVerifyCode.text.toString())
        assertTrue(b.textSendVerifyCode.isEnabled)
    }

    @Test
    fun userCenterShowsTheLoginStateAndItsLinks() {
        // Before any login the user center offers the login link and hides the account block and
        // the logout button.
        val out = userCenter()
        assertEquals(View.VISIBLE, out.viewBinding.textGotoLogin.visibility)
        assertEquals(View.GONE, out.viewBinding.linearLogin.visibility)
        assertEquals(View.GONE, out.viewBinding.btnLogout.visibility)
        // While logged out, the feedback entry leads to LoginActivity; after logIn below, the same
        // entry opens FeedbackActivity.
        out.viewBinding.textSuggest.performClick()
        waitFor("login screen") { started(out)?.component?.className == LoginActivity::class.java.name }
        out.viewBinding.textPrivacy.performClick()
        // Privacy and user agreement both open ElnoRioWebViewActivity; the privacy page is chosen
        // through the type extra.
        assertEquals("privacy", started(out).getStringExtra("type"))
        out.viewBinding.textUserAgree.performClick()
        assertEquals(ElnoRioWebViewActivity::class.java.name, started(out).component?.className)
        out.viewBinding.textPermissionSetting.performClick()
        started(out).let {
            // The permission entry opens the system app-details settings for the app's own
            // package.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", it.action)
            assertEquals("package:com.hzbaicheng.sucaidayinzhushou", it.dataString)
        }
        out.viewBinding.frameLoginVip.performClick()
        assertEquals(VipActivity::class.java.name, started(out).component?.className)

        // logIn stores an account, so the user center built next shows the masked phone: the
        // middle four digits of 13800138002 become asterisks, giving 138****8002.
        logIn("13800138002")
        val inside = userCenter()
        assertEquals(View.GONE, inside.viewBinding.textGotoLogin.visibility)
        assertEquals("138****8002", inside.viewBinding.textPhone.text.toString())
        // An account without VIP shows the join prompt instead of an expiry time.
        assertEquals("开通会员，尊享特权", inside.viewBinding.textVipTime.text.toString())
        inside.viewBinding.textSuggest.performClick()
        assertEquals(FeedbackActivity::class.java.name, started(inside).component?.className)
    }

    @Test
    fun feedbackIsCheckedThenSentToTheServer() {
        // logIn returns the account id, which is used to read back what the server stored as
        // feedback.
        val accountId = logIn("13800138003")
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = feedback.viewBinding
        // The counter shows the characters typed against the 400 limit.
        assertEquals("0/400", b.textEditNum.text.toString())
        // Empty text, and text under four characters, are refused with toasts before any request;
        // the empty feedback list on the server proves nothing was sent.
        b.btnFeedBack.performClick()
        assertEquals("不能为空～", ShadowToast.getTextOfLatestToast())
        b.editContent.setText("好用")
        assertEquals("2/400", b.textEditNum.text.toString())
        b.btnFeedBack.performClick()
        assertEquals("至少输入4个字符～", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.server.feedbackOf(accountId).isEmpty())

        // An eight-character text passes the length check, and the activity finishes only after
        // the server has stored it.
        b.editContent.setText("模板很好用，谢谢")
        b.btnFeedBack.performClick()
        waitFor("thanks") { feedback.isFinishing }
        assertEquals("感谢您的反馈～", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("模板很好用，谢谢"), Backend.server.feedbackOf(accountId))

        // The first click only asks for storage permission. After both storage permissions are
        // granted, the second click saves the image and toasts success.
        b.btnSaveToGallery.performClick()
        assertTrue(shadowOf(feedback).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        b.btnSaveToGallery.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存到相册成功" }
    }

    @Test
    fun cancelAccountRecordsTheRequestAndShowsItAgainLater() {
        logIn("13800138004")
        val center = userCenter()
        center.viewBinding.textCancelAccount.performClick()
        // Confirming in the cancel dialog sends the request. The intent for the result screen is
        // captured here and the screen is built by hand, because Robolectric does not start
        // activities by itself.
        val dialog = ShadowDialog.getLatestDialog() as CancelAccountDialog
        dialog.findViewById<View>(R.id.text_cancel_account).performClick()
        var intent: android.content.Intent? = null
        waitFor("result screen") { started(center)?.also { intent = it } != null }
        val result = Robolectric.buildActivity(CancelAccountResultActivity::class.java, intent).setup().get()
        val b = result.viewBinding
        assertEquals("注销账号： 13800138004", b.textCancelAccount.text.toString())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Both times are parsed from after the full-width colon. Due minus applied must equal
        // seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
        val applied = format.parse(b.textCancelApplyTime.text.toString().substringAfter("："))!!
        val due = format.parse(b.textCancelTime.text.toString().substringAfter("："))!!
        assertEquals(7L * 24 * 60 * 60 * 1000, due.time - applied.time)

        // A second attempt shows no new dialog: the count of CancelAccountDialog stays 1. The
        // screen goes straight to the result screen, carrying the stored account in the
        // cancelAccount extra.
        center.viewBinding.textCancelAccount.performClick()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is CancelAccountDialog })
        waitFor("stored record") { started(center)?.getStringExtra("cancelAccount") == "13800138004" }
    }

    @Test
    fun logoutClearsTheAccountAfterConfirming() {
        // Confirming in LogoutDialog must clear the login, leave the token as an empty string and
        // switch the center back to its logged-out look.
        logIn("13800138005")
        val center = userCenter()
        center.viewBinding.btnLogout.performClick()
        (ShadowDialog.getLatestDialog() as LogoutDialog).findViewById<View>(R.id.text_logout).performClick()
        waitFor("logged out") { center.viewBinding.textGotoLogin.visibility == View.VISIBLE }
        assertFalse(UserHelper.haveLogin())
        assertEquals("", UserHelper.getToken())
        assertEquals(View.GONE, center.viewBinding.btnLogout.visibility)
    }
}
