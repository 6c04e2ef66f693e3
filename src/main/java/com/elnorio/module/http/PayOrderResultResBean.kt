package com.elnorio.module.http

/**
 * The order's state; "SUCCESS" (or "成功") once it is paid.
 */
data class PayOrderResultResBean(
    val resultCode: String?
)
