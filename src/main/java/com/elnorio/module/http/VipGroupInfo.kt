/*
 * One VIP group entry from UserAccountInfoResBean.vipGroupInfos, where every field is non-null.
 */
package com.elnorio.module.http

data class VipGroupInfo(
    val autoPay: String,
    val groupType: String,
    val times: Int,
    val vipExpireDays: Int,
    val vipExpireTime: String,
    val vipType: String,
)
