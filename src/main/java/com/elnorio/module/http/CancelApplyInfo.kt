/*
 * Holds a cancellation application's times, consumed days, mobile number and status.
 */
package com.elnorio.module.http

data class CancelApplyInfo(
    val applyTime: String,
    val canncelTime: String,
    val consumeDays: Int,
    val mobile: String,
    val status: String
)
