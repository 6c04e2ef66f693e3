/*
 * Turns screen actions (login, verification code, feedback, account cancellation, payment) into
 * calls on one lazily created model, each inside wrapExecute, and reports the outcome by posting
 * to a LiveData the screen observes. Account cancellation does not go through the model:
 * cancelAccount computes the details locally and saves them with ShareHelper, and
 * getCancelAccountInfo reads them back. Payment takes two calls in order: pay keeps the created
 * order id, and getPayResult queries that same id, so calling it before pay uses the initial empty
 * id.
 */
package com.elnorio.module

import androidx.lifecycle.MutableLiveData
import com.android.common.ShareHelper
import com.elnorio.module.http.CancelApplyInfo
import com.elnorio.module.http.PayChannel
import com.elnorio.module.http.ProductInfo
import com.elnorio.module.observer.ElnoRioObserverSubject
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

open class ElnoRioBusinessViewModel : BaseElnoRioViewModel() {

    /**
     * 验证码发送结果
     */
    val sendVerifyCodeLiveData = MutableLiveData<Boolean>()

    /**
     * 登陆结果回调
     */
    val loginLiveData = MutableLiveData<Boolean>()

    /**
     * 登出结果回调
     */
    val logoutLiveData = MutableLiveData<Boolean>()

    /**
     * 意见反馈成功提示
     */
    val feedbackLiveData = MutableLiveData<Boolean>()

    /**
     * 注销申请信息
     */
    val cancelApplyInfoLiveData = MutableLiveData<CancelApplyInfo>()

    /**
     * 支付渠道列表
     */
    val payChannelListLiveData = MutableLiveData<List<PayChannel>>()

    /**
     * 产品列表
     */
    val productListLiveData = MutableLiveData<List<ProductInfo>>()

    /**
     * 后台返回的支付宝支付信息
     */
    val submitOrderAliPayLiveData = MutableLiveData<String>()

    /**
     * 后台返回的微信支付json对象
     */
    val submitOrderWechatPayLiveData = MutableLiveData<JSONObject>()

    /**
     * 支付结果
     */
    val payResultLiveData = MutableLiveData<Boolean>()

    /**
     * Shared by pay and getPayResult; it holds the last order created, or the initial empty value
     * before pay.
     */
    private var orderId = ""
    private val KEY_CONSUME_DAY = "consumeDays"
    /**
     * These keys must match between cancelAccount, which writes them, and getCancelAccountInfo,
     * which reads them back.
     */
    private val KEY_CANCEL_ACCOUNT = "cancelAccount"
    private val KEY_CANCEL_APPLY_TIME = "cancelApplyTime"
    private val KEY_CANCEL_TIME = "cancelTime"
    private val KEY_STATUS = "status"

    /**
     * Created on first use, then reused by every call in this view model.
     */
    private val elnoRioModel by lazy { ElnoRioModel() }

    /**
     * 快速登录
     * @param token 登录token
     */
    fun quickLogin(token: String) {
        wrapExecute {
            // The notify line runs only after quickLogin returns, so a throwing login never
            // reaches it.
            elnoRioModel.quickLogin(token)
            //登陆成功后通知登录成功
            ElnoRioObserverSubject.notifyLoginSuccess()
        }
    }

    /**
     * 发送验证码
     * @param phone 接收验证码的手机号
     */
    fun sendVerifyCode(phone: String) {
        wrapExecute {
            elnoRioModel.sendVerifyCode(phone)
            // Only true is ever posted here, and only after the model call returns.
            sendVerifyCodeLiveData.postValue(true)
        }
    }

    /**
     * 手机号登录
     * @param phone 接收验证码的手机号
     * @param verifyCode 验证码
     */
    fun phoneLogin(phone: String, verifyCode: String) {
        wrapExecute {
            elnoRioModel.phoneLogin(phone, verifyCode)
            loginLiveData.postValue(true)
        }
    }

    /**
     * 注销账号
     */
    fun cancelAccount() {
        wrapExecute {
            UserHelper.updateCancelAccount()

            val cancelApplyTime = Date()
            val cancelTime = Date()
            // 1000*60*60*24*7 is 604,800,000 ms, which is seven days and still fits in an Int
            // before being added to the Long time.
            cancelTime.time = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 7)
            // With no locale given, the pattern uses the default locale and time zone, with
            // 24-hour hours.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // When there is no login info, the safe call yields null and toString() stores the
            // text "null".
            val cancelAccount = UserHelper.getLoginAccountInfo()?.mobile.toString()
            val cancelApplyTimeStr = format.format(cancelApplyTime)
            val cancelTimeStr = format.format(cancelTime)

            ShareHelper.putShare(KEY_CANCEL_ACCOUNT, cancelAccount)
            ShareHelper.putShare(KEY_CANCEL_APPLY_TIME, cancelApplyTimeStr)
            ShareHelper.putShare(KEY_CANCEL_TIME, cancelTimeStr)

            // The 7 matches the seven-day offset above, and the status is fixed at "INIT".
            cancelApplyInfoLiveData.postValue(
                CancelApplyInfo(
                    cancelApplyTimeStr,
                    cancelTimeStr,
                    7,
                    cancelAccount,
                    "INIT"
                )
            )
        }
    }

    /**
     * 获取注销账号信息
     */
    fun getCancelAccountInfo() {
        wrapExecute {
            // If cancelAccount has never run, each field falls back to the default given here.
            val cancelAccount = ShareHelper.getShare(KEY_CANCEL_ACCOUNT, "")
            val cancelApplyTimeStr = ShareHelper.getShare(KEY_CANCEL_APPLY_TIME, "")
            val cancelTimeStr = ShareHelper.getShare(KEY_CANCEL_TIME, "")
            // The day count and status are rebuilt as constants, not read from storage.
            cancelApplyInfoLiveData.postValue(
                CancelApplyInfo(
                    cancelApplyTimeStr,
                    cancelTimeStr,
                    7,
                    cancelAccount,
                    "INIT"
                )
            )
        }
    }

    /**
     * 登出
     */
    fun logout() {
        wrapExecute {
            elnoRioModel.logout()
            logoutLiveData.postValue(true)
        }
    }

    /**
     * 提交意见反馈
     * @param type 反馈类型
     * @param feedbackContent 反馈内容
     */
    fun sendFeedback(type: String, feedbackContent: String) {
        wrapExecute {
            elnoRioModel.sendFeedback(type, feedbackContent)
            feedbackLiveData.postValue(true)
        }
    }

    /**
     * 获取支付渠道
     */
    fun getPayChannel() {
        wrapExecute {
            payChannelListLiveData.postValue(elnoRioModel.getPayChannel())
        }
    }

    /**
     * 获取产品列表
     */
    fun getProductList() {
        wrapExecute {
            productListLiveData.postValue(
                elnoRioModel.getProductList()
            )
        }
    }

    /**
     * 支付
     * @param productId 产品id
     * @param payChannel 支付渠道
     */
    fun pay(productId: String, payChannel: String) {
        wrapExecute {
            // orderId is set before submitOrder, so getPayResult queries this order even if the
            // submission fails.
            orderId = elnoRioModel.createOrder(productId)
            val payBeans = elnoRioModel.submitOrder(orderId, payChannel)
            // Only the exact text "ALIPAY" is passed on raw. Any other channel is parsed as JSON,
            // and JSONObject throws if payBeans is not an object.
            if ("ALIPAY" == payChannel) {
                submitOrderAliPayLiveData.postValue(payBeans)
            } else {
                submitOrderWechatPayLiveData.postValue(JSONObject(payBeans))
            }
        }
    }

    /**
     * 查询支付结果
     */
    fun getPayResult() {
        wrapExecute {
            elnoRioModel.queryPayResult(orderId)
            //刷新用户账户信息
            elnoRioModel.getAccountInfo()
            // True is posted only after both calls above return; no value from queryPayResult is
            // passed along.
            payResultLiveData.postValue(true)
        }
    }

}
