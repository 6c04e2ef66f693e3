/*
 * Holds one user's account profile as immutable values. Per-group VIP details are nested as a list
 * of VipGroupInfo records.
 */
package com.elnorio.module.http

/**
 * vipExpireTime is the only nullable field. Kotlin rejects null for every other one.
 */
data class UserAccountInfoResBean(
    val applyCancelTime: String,
    val autograph: String,
    val birthday: String,
    val email: String,
    val headImg: String,
    val inviteCode: String,
    val mobile: String,
    val nickname: String,
    val realnameStatus: String,
    val registerTime: String,
    val remainTimeSeconds: Int,
    val sexual: String,
    val times: Int,
    val type: String,
    val vipExpireDays: Int,
    val vipExpireTime: String?,
    val vipGroupInfos: List<VipGroupInfo>,
    val vipAccount: Boolean,
)
