/*
 * Holds one product's ids, name and amount, with amount kept as text.
 */
package com.elnorio.module.http

data class ProductInfo(
    val id: Int,
    val productId: String,
    val name: String,
    val amount: String
)
