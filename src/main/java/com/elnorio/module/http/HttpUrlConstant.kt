package com.elnorio.module.http

import com.elnorio.module.ElnoRioConfig

object HttpUrlConstant {
    /**
     * Every URL below is built when this object is first touched. That forces ElnoRioConfig to
     * supply the base URL by then, and later changes are not seen. Paths are appended directly, so
     * the base needs a trailing slash.
     */
    private val BASE_URL by lazy {
        ElnoRioConfig.baseUrl
    }

    //注册，获取账户id，基础信息
    val GET_NEW_ACCOUNT_ID_URL = "${BASE_URL}scdy/account/getNewAccountId"

    //一键登录
    val QUICK_LOGIN_URL = "${BASE_URL}scdy/account/quickLogin"

    //手机号登录-获取短信验证码
    val SEND_VERIFY_CODE_URL = "${BASE_URL}scdy/account/sendVerifyCode"

    //手机号登录-登录
    val PHONE_LOGIN_URL = "${BASE_URL}scdy/account/login"

    //获取账户信息
    val GET_ACCOUNT_INFO_URL = "${BASE_URL}scdy/account/getAccountInfo"

    //退出登录
    val LOGOUT_URL = "${BASE_URL}scdy/account/logout"

    //发送意见反馈
    val SEND_FEED_BACK_URL = "${BASE_URL}scdy/common/addFeedback"

    //获取支付渠道
    val GET_PAY_CHANNEL_URL = "${BASE_URL}scdy/product/payChannel"

    //获取产品列表
    val GET_PRODUCT_LIST_URL = "${BASE_URL}scdy/product/productList"

    //创建订单
    val CREATE_ORDER_URL = "${BASE_URL}scdy/order/create"

    //提交订单
    val SUBMIT_ORDER_URL = "${BASE_URL}scdy/order/submitOrder"

    //查询订单状态
    val QUERY_PAY_RESULT_URL = "${BASE_URL}scdy/order/queryPayOrder"
}
