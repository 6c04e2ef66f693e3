package com.elnorio.module.observer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands account and payment events to every registered observer, on the thread that reports them.
 */
object ElnoRioObserverSubject {

    private val observers = CopyOnWriteArrayList<ElnoRioObserver>()

    fun addObserver(observer: ElnoRioObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: ElnoRioObserver) {
        observers.remove(observer)
    }

    fun notifyLoginSuccess() {
        observers.forEach { it.loginSuccess() }
    }

    fun notifyOpenVipSuccess() {
        observers.forEach { it.openVipSuccess() }
    }

    fun notifyPaySuccess() {
        observers.forEach { it.paySuccess() }
    }

}
