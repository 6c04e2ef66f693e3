/*
 * Pairs a payment channel's description text with its type string.
 */
package com.elnorio.module.http

data class PayChannel(
    val desc: String,
    val type:String
)
