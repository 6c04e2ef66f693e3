/*
 * Backs the user center's login entry and gallery saving. getPhoneInfo shows loading, initialises
 * the one-key login SDK and, in its callback, hides loading and signals openPhoneLoginLiveData.
 * saveToGallery saves the bitmap inside wrapExecute and then posts saveToGalleryLiveData.
 */
package com.nornelin.shouzhangsucaizhi.user

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.android.common.GlobalConfig
import com.android.common.LogHelper
import com.elnorio.module.ElnoRioBusinessViewModel
import com.nornelin.shouzhangsucaizhi.util.FileUtil
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

class UserCenterViewModel : ElnoRioBusinessViewModel() {

    val openAuthLoginLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val openPhoneLoginLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val saveToGalleryLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun getPhoneInfo() {
        showLoadingLiveData.postValue(true)
        OneKeyLoginManager.getInstance()
            .init(GlobalConfig.applicationContext, "YOUR_SHANYAN_APP_ID") { code, result ->
                LogHelper.logDebug("一键登录SDK初始化结果:", code, result)
                showLoadingLiveData.postValue(false)
                // This is posted whatever the init code is, so the login screen opens even when
                // init fails.
                openPhoneLoginLiveData.postValue(true)
            }
    }

    //保存图片到相册
    fun saveToGallery(bitmap: Bitmap){
        wrapExecute({
            FileUtil.savePicToGallery(bitmap)
            // This is only reached if savePicToGallery returns without throwing.
            saveToGalleryLiveData.postValue(true)
        })
    }
}
