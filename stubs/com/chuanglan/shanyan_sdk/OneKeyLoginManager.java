/*
 * Stand-in for the one-key login SDK (a sign-in service, not rebuilt here): only the members the
 * app calls. Init always succeeds (code 1022); no number can be prefetched on this machine, so
 * getPhoneInfo reports that none is available, and the app goes on to SMS login.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

public final class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(1022, "{\"message\":\"init success\"}");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(1023, "{\"message\":\"no phone number available\"}");
    }
}
