package com.nornelin.shouzhangsucaizhi

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.elnorio.module.ElnoRioModel
import com.elnorio.module.UserHelper
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for the whole test run where BuildConfig.BASE_URL points. */
object Backend {
    val server: BackendServer by lazy { BackendServer.start(BuildConfig.BASE_URL) }
}

/** Runs the main looper until cond holds: view models work on their own thread and post back. */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Logs in through the app's own model against the backend, as the SMS login screen does. */
fun logIn(mobile: String): String {
    val server = Backend.server
    ElnoRioModel().sendVerifyCode(mobile)
    ElnoRioModel().phoneLogin(mobile, server.sentCode(mobile))
    return UserHelper.getLoginAccountId()
}

/** Measures and lays out a view off screen, so a RecyclerView binds its rows. */
fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, 1080, view.measuredHeight)
}
