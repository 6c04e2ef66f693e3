/*
 * Drives one-key login for the membership screen. getPhoneInfo shows loading, initialises the
 * one-key login SDK, and, only when init reports code 1022, prefetches the phone number. In both
 * outcomes it posts openPhoneLoginLiveData, which the activity observes to open LoginActivity.
 */
package com.nornelin.shouzhangsucaizhi.vip

import androidx.lifecycle.MutableLiveData
import com.android.common.GlobalConfig
import com.android.common.LogHelper
import com.elnorio.module.ElnoRioBusinessViewModel
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

class VipViewModel : ElnoRioBusinessViewModel() {

    val openAuthLoginLiveData = MutableLiveData<Boolean>()
    val openPhoneLoginLiveData = MutableLiveData<Boolean>()

    /**
     *初始化一键登录并预取手机号信息
     */
    fun getPhoneInfo() {
        // Loading is hidden in the prefetch callback when init reports 1022, and at once otherwise.
        showLoadingLiveData.postValue(true)
        // Both callbacks below post to LiveData with postValue, so they may run off the main
        // thread.
        OneKeyLoginManager.getInstance()
            .init(GlobalConfig.applicationContext, "SHANYAN_APP_ID") { code, result ->
                LogHelper.logDebug(
                    "一键登录SDK初始化结果:",
                    code,
                    result
                )
                if (1022 == code) {
                    //在此预取
                    OneKeyLoginManager.getInstance().getPhoneInfo { c, r ->
                        showLoadingLiveData.postValue(false)
                        LogHelper.logDebug("预取号结果：", c, r)
                    }
                    // This is posted right after the prefetch starts, not after it finishes, so
                    // the login page can open before the prefetch result arrives.
                    openPhoneLoginLiveData.postValue(true)
                } else {
                    // When init fails there is no prefetch, so loading is hidden here and login
                    // still opens.
                    showLoadingLiveData.postValue(false)
                    openPhoneLoginLiveData.postValue(true)
                }
            }
    }
}
