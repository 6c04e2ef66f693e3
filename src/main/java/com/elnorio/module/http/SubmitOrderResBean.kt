/*
 * Response to an order submission, carrying a success flag, a code and error details.
 */
package com.elnorio.module.http

data class SubmitOrderResBean(
    val errorCode: String,
    val success: Boolean,
    val code: String,
    val errorMsg: String
)
