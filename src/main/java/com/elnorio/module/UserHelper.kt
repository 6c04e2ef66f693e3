/*
 * Keeps the signed-in user's state in shared preferences and builds account-related text. Login
 * state is judged only from a stored JSON copy of the account info, while the id and token sit
 * under their own keys, and clearCache blanks all three. The first-open flag gates analytics:
 * initUM does nothing until updateIsFirstOpen has stored false. setUserAgreeAndPrivacyText turns
 * two ranges of a sentence into tappable links that open web pages.
 */
package com.elnorio.module

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.common.GlobalConfig
import com.android.common.LogHelper
import com.android.common.ShareHelper
import com.elnorio.module.http.UserAccountInfoResBean
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UserHelper {

    private const val SHARE_KEY_IS_FIRST_OPEN = "isFirstOpen"//App是否是第一次打开
    private const val SHARE_KEY_IS_CANCEL_ACCOUNT = "isCancelAccount"//是否是注销过账号
    private const val SHARE_KEY_LOGIN_ACCOUNT_INFO = "loginAccountInfo"//登录用户信息
    private const val SHARE_KEY_ACCOUNT_ID = "accountId"//用户id
    private const val SHARE_KEY_TOKEN = "token"//用户token

    fun initUM(){
        // On a fresh install the flag reads its default of true, so the SDK is only set up on a
        // call made after updateIsFirstOpen.
        if(!isFirstOpen()) {
            LogHelper.logDebug("用户已经同意隐私协议,初始化友盟统计")
            UMConfigure.init(
                GlobalConfig.applicationContext, ElnoRioConfig.getUMKey(),
                null, UMConfigure.DEVICE_TYPE_PHONE, null
            )
            MobclickAgent.setCatchUncaughtExceptions(true)
        }
    }

    /**
     * 验证手机号是否正确
     */
    fun checkPhone(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            return false
        }
        // Only the prefix and length are checked, not the characters: "1abcdefghij" passes,
        // "12345" fails.
        return phone.startsWith("1") && phone.length == 11
    }

    /**
     * 手机号脱敏处理
     */
    fun hidePhoneNum(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }
        // Non-empty input needs at least 11 characters, or subSequence throws; it keeps indexes
        // 0..2 and 7..10, so "13812345678" becomes "138****5678", and anything past index 10 is
        // dropped.
        val top: CharSequence = phone.subSequence(0, 3)
        val end: CharSequence = phone.subSequence(7, 11)
        return top.toString() + "****" + end
    }

    fun setUserAgreeAndPrivacyText(
        context: Context,
        textView: TextView,
        text: String,
        agreeStart: Int,
        agreeEnd: Int,
        privacyStart: Int,
        privacyEnd: Int,
        textColor: Int,
        showUnderLine: Boolean = false
    ) {
        // Hides the background that LinkMovementMethod paints over a span while it is pressed.
        textView.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        val spannableString = SpannableString(text)
        val userAgreeClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Overriding updateDrawState shows the link in the caller's color with optional
            // underline instead of the theme's link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = textColor
                ds.isUnderlineText = showUnderLine
            }

            override fun onClick(widget: View) {
                ElnoRioWebViewActivity.launchAgree(context)
            }
        }
        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = textColor
                ds.isUnderlineText = showUnderLine
            }

            override fun onClick(widget: View) {
                ElnoRioWebViewActivity.launchPrivacy(context)
            }
        }
        // Offsets are start-inclusive, end-exclusive indexes into text; e.g. agreeStart 2 and
        // agreeEnd 8 cover characters 2 to 7.
        spannableString.setSpan(
            userAgreeClickableSpan,
            agreeStart,
            agreeEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            textColor,
            agreeStart,
            agreeEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            privacyClickableSpan,
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            textColor,
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        textView.text = spannableString
        // Without this movement method, taps never reach the spans' onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isFirstOpen(): Boolean{
        // A missing key means the app has never recorded a first open, so the default is true.
        return GlobalConfig.share.getBoolean(SHARE_KEY_IS_FIRST_OPEN, true)
    }

    fun updateIsFirstOpen(){
        ShareHelper.putShare(SHARE_KEY_IS_FIRST_OPEN, false)
    }

    fun haveCancelAccount(): Boolean{
        return GlobalConfig.share.getBoolean(SHARE_KEY_IS_CANCEL_ACCOUNT, false)
    }

    fun updateCancelAccount(){
        return ShareHelper.putShare(SHARE_KEY_IS_CANCEL_ACCOUNT, true)
    }

    fun getLoginAccountId(): String{
        // The elvis fallback covers a null from getString, so callers always get a String.
        return GlobalConfig.share.getString(SHARE_KEY_ACCOUNT_ID, "") ?: ""
    }

    fun saveLoginAccountId(accountId: String){
        return ShareHelper.putShare(SHARE_KEY_ACCOUNT_ID, accountId)
    }

    fun getToken(): String{
        return GlobalConfig.share.getString(SHARE_KEY_TOKEN, "") ?: ""
    }

    fun saveToken(token: String){
        return ShareHelper.putShare(SHARE_KEY_TOKEN, token)
    }

    fun getLoginAccountInfo(): UserAccountInfoResBean?{
        val json = GlobalConfig.share.getString(SHARE_KEY_LOGIN_ACCOUNT_INFO, "") ?: ""
        // An empty string is how saveLoginAccountInfo(null) records a logged-out state, so it maps
        // back to null here.
        if(json.isEmpty()){
            return null
        }
        return Gson().fromJson(json, UserAccountInfoResBean::class.java)
    }

    fun saveLoginAccountInfo(userAccountInfoResBean: UserAccountInfoResBean?){
        if(userAccountInfoResBean == null){
            // Writes an empty string rather than removing the key; haveLogin and
            // getLoginAccountInfo both read empty as absent.
            ShareHelper.putShare(SHARE_KEY_LOGIN_ACCOUNT_INFO, "")
        }else {
            val json = Gson().toJson(userAccountInfoResBean)
            ShareHelper.putShare(SHARE_KEY_LOGIN_ACCOUNT_INFO, json)
        }
    }

    fun haveLogin(): Boolean{
        // Only the account-info JSON decides this; a stored token or id alone does not count as
        // logged in.
        val json = GlobalConfig.share.getString(SHARE_KEY_LOGIN_ACCOUNT_INFO, "") ?: ""
        return json.isNotEmpty()
    }

    //是否是会员
    fun isVip(): Boolean{
        // Logged-out users get false before the lifetime check; since isForeverVip returns false,
        // a logged-in result comes from the stored vipAccount flag.
        if(!haveLogin()){
            return false
        }
        if(isForeverVip()){
            return true
        }
        val userInfo = getLoginAccountInfo()
        return userInfo != null && userInfo.vipAccount
    }

    /**
     * The first-open and cancel-account flags are left untouched, so logging out does not re-gate
     * analytics.
     */
    fun clearCache(){
        saveLoginAccountInfo(null)
        saveLoginAccountId("")
        saveToken("")
    }

    fun isForeverVip(): Boolean{
        return false
    }
}
