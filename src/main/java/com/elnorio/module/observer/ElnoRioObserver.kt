package com.elnorio.module.observer

/**
 * Told of account and payment events; every method has an empty default, so an observer overrides
 * only what it needs.
 */
interface ElnoRioObserver {

    fun loginSuccess() {}

    fun logoutSuccess() {}

    fun openVipSuccess() {}

    fun paySuccess() {}

}
