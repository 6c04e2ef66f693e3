/*
 * Stand-in for UMeng analytics' UMConfigure. The served jar (com.umeng.umsdk:common 9.4.4) holds
 * Java 7 class files without stack map frames, which the JVM that runs the tests refuses to load;
 * an analytics service is not rebuilt here, so this only takes the call the app makes.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
