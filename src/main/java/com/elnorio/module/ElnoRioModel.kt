/*
 * Wraps the login, account, feedback, product and payment server endpoints, one method per
 * request. Each method builds a request entity, turns it into JSON with HttpParseHelper and posts
 * it through HttpHelper. It then unwraps the response data with HttpParseHelper and maps it with a
 * new Gson instance. Both login methods store the account id and token in UserHelper and then
 * chain into getAccountInfo, which stores the account details there too. The payment flow is
 * createOrder for an order id, then submitOrder with a pay channel, then queryPayResult. Both
 * submitOrder and queryPayResult report failure by throwing.
 */
package com.elnorio.module

import com.android.common.LogHelper
import com.elnorio.module.http.CreateOrderReqEntity
import com.elnorio.module.http.FeedbackReqEntity
import com.elnorio.module.http.GetAccountInfoReqEntity
import com.elnorio.module.http.HttpHelper
import com.elnorio.module.http.HttpParseHelper
import com.elnorio.module.http.HttpUrlConstant
import com.elnorio.module.http.LoginResBean
import com.elnorio.module.http.PayChannel
import com.elnorio.module.http.PayChannelReqEntity
import com.elnorio.module.http.PayOrderResultReqEntity
import com.elnorio.module.http.PayOrderResultResBean
import com.elnorio.module.http.PhoneLoginReqEntity
import com.elnorio.module.http.ProductInfo
import com.elnorio.module.http.ProductListReqEntity
import com.elnorio.module.http.QuickLoginReqEntity
import com.elnorio.module.http.SendSmsVerifyCodeReqEntity
import com.elnorio.module.http.SubmitOrderReqEntity
import com.elnorio.module.http.SubmitOrderResBean
import com.elnorio.module.http.UserAccountInfoResBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Each call sends a JSON request and waits on the calling thread for the response string.
 * Nothing here catches exceptions, so network and parse errors reach the caller.
 */
class ElnoRioModel {

    /**
     * 一键登录接口
     */
    fun quickLogin(token:String){
        LogHelper.logDebug("一键登录")
        val request = QuickLoginReqEntity(token)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.QUICK_LOGIN_URL,jsonRequest)
        LogHelper.logDebug("一键登录结果:",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        val  loginResBean:LoginResBean = Gson().fromJson(dataJson,LoginResBean::class.java)
        // The id and token are saved before getAccountInfo runs. If that later call throws, they
        // stay saved while no account info is stored.
        UserHelper.saveLoginAccountId(loginResBean.accountId)
        UserHelper.saveToken(loginResBean.token)
        getAccountInfo()
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phone:String){
        LogHelper.logDebug("调用发送短信验证码接口","phone:",phone)
        val request = SendSmsVerifyCodeReqEntity(phone)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.SEND_VERIFY_CODE_URL,jsonRequest)
        LogHelper.logDebug("调用发送短信验证码接口结果:"+jsonResponse)
        // The returned data is ignored; the call is kept only for whatever checks
        // parseServerResponse applies to the response.
        HttpParseHelper.parseServerResponse(jsonResponse)
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(phone:String,verifyCode:String){
        LogHelper.logDebug("手机号登录","phone:",phone)
        val request = PhoneLoginReqEntity(phone,verifyCode)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.PHONE_LOGIN_URL,jsonRequest)
        LogHelper.logDebug("手机号登录结果:",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        val  loginResBean:LoginResBean = Gson().fromJson(dataJson,LoginResBean::class.java)
        // This follows the same save-then-fetch order as quickLogin, so a failure while fetching
        // account info leaves the login credentials in place.
        UserHelper.saveLoginAccountId(loginResBean.accountId)
        UserHelper.saveToken(loginResBean.token)
        getAccountInfo()
    }

    /**
     * 获取帐号信息
     */
    fun getAccountInfo(){
        LogHelper.logDebug("获取账号信息")
        val request = GetAccountInfoReqEntity()
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.GET_ACCOUNT_INFO_URL,jsonRequest)
        LogHelper.logDebug("获取账号信息结果：",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        val  userAccountInfoResBean:UserAccountInfoResBean = Gson().fromJson(dataJson,UserAccountInfoResBean::class.java)
        UserHelper.saveLoginAccountInfo(userAccountInfoResBean)
    }

    /**
     * 退出登录
     */
    fun logout(){
        LogHelper.logDebug("退出登录")
        // Logging out only clears local state through UserHelper. No request is sent to the
        // server.
        UserHelper.clearCache()
    }

    /**
     * 发送反馈
     */
    fun sendFeedback(type:String,content:String){
        LogHelper.logDebug("发送反馈","type:",type,"content:",content)
        val request = FeedbackReqEntity(type,content)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.SEND_FEED_BACK_URL,jsonRequest)
        LogHelper.logDebug("发送反馈结果：",jsonResponse)
        HttpParseHelper.parseServerResponse(jsonResponse)
    }

    /**
     * 获取支付方式列表
     */
    fun getPayChannel():List<PayChannel>{
        LogHelper.logDebug("获取支付方式")
        val request = PayChannelReqEntity()
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.GET_PAY_CHANNEL_URL,jsonRequest)
        LogHelper.logDebug("获取支付方式结果：",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        // The TypeToken carries the full List<PayChannel> type past generic erasure. Without it
        // Gson would not know to build PayChannel elements.
        return Gson().fromJson(dataJson, object : TypeToken<List<PayChannel>>() {}.type)
    }

    /**
     * 获取产品信息列表
     */
    fun getProductList():List<ProductInfo>{
        LogHelper.logDebug("获取产品信息列表")
        val request = ProductListReqEntity()
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.GET_PRODUCT_LIST_URL,jsonRequest)
        LogHelper.logDebug("获取产品信息列表结果：",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        return Gson().fromJson(dataJson, object : TypeToken<List<ProductInfo>>() {}.type)
    }

    /**
     * 创建订单，返回订单ID
     */
    fun createOrder(productId:String):String{
        LogHelper.logDebug("创建订单","productId:",productId)
        val request = CreateOrderReqEntity(productId)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.CREATE_ORDER_URL,jsonRequest)
        LogHelper.logDebug("创建订单结果：",jsonResponse)
        // The unwrapped data string is returned as the order id without any Gson mapping.
        return HttpParseHelper.parseServerResponse(jsonResponse)
    }


    /**
     * 下单
     */
    @Throws(Exception::class)
    fun submitOrder(orderId:String,payChannel:String):String{
        LogHelper.logDebug("下单","订单ID:",orderId,"支付方式:",payChannel)
        val request = SubmitOrderReqEntity(orderId,payChannel)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.SUBMIT_ORDER_URL,jsonRequest)
        LogHelper.logDebug("下单结果：",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        // The success flag is read from the whole response string rather than from the unwrapped
        // data.
        val  submitOrderResBean:SubmitOrderResBean = Gson().fromJson(jsonResponse, SubmitOrderResBean::class.java)

        // Only an explicit false throws. Any other value lets the unwrapped data string be
        // returned to the caller.
        if(submitOrderResBean.success == false){
            throw Exception("创建订单失败")
        }

        return dataJson
    }

    /**
     * 查询支付结果，未成功时抛出异常
     */
    fun queryPayResult(orderId:String){
        LogHelper.logDebug("查询支付结果","订单ID:",orderId)
        val request = PayOrderResultReqEntity(orderId)
        val jsonRequest = HttpParseHelper.toRequestJson(request)
        val jsonResponse = HttpHelper.sendPostJsonRequest(HttpUrlConstant.QUERY_PAY_RESULT_URL,jsonRequest)
        LogHelper.logDebug("查询支付结果,结果",jsonResponse)
        val dataJson = HttpParseHelper.parseServerResponse(jsonResponse)
        val payOrderResultResBean = Gson().fromJson(dataJson,PayOrderResultResBean::class.java)
        // A result code of either "成功" or "SUCCESS" passes. Any other value throws; for example
        // "FAIL" fails both checks, and so does a null code.
        if("成功" != payOrderResultResBean.resultCode
            && "SUCCESS" != payOrderResultResBean.resultCode){
            throw Exception("支付失败")
        }

    }
}
