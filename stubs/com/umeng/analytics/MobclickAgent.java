/*
 * Stand-in for UMeng analytics' MobclickAgent (see UMConfigure for why): it takes the page and
 * crash-report calls the app makes and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
