/*
 * Holds the login reply: account id, new-account flag, sync status and token.
 */
package com.elnorio.module.http

data class LoginResBean(
    val accountId: String,
    val isNew: String,
    val syncStatus: String,
    val token: String
)
