/*
 * Runs the splash start-up work: it prepares template files, then refreshes account info when a
 * user is logged in. It reports each step's end through two LiveData flags that the start screen
 * observes.
 */
package com.nornelin.shouzhangsucaizhi.splash

import androidx.lifecycle.MutableLiveData
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper
import com.elnorio.module.BaseElnoRioViewModel
import com.elnorio.module.ElnoRioModel
import com.elnorio.module.UserHelper

class SplashViewModel : BaseElnoRioViewModel() {
    val checkTemplateLiveData = MutableLiveData<Boolean>()
    val gotoMainLiveData = MutableLiveData<Boolean>()

    fun checkTemplate() {
        wrapExecute({
            TemplateHelper.initTemplateFile()
            checkTemplateLiveData.postValue(true)
        }, {
            checkTemplateLiveData.postValue(false)
        })
    }

    /**
     * Every branch posts true, including the second block given to wrapExecute. The screen
     * therefore moves on whether or not the account is fetched.
     */
    fun updateUserInfo() {
        wrapExecute({
            if (UserHelper.haveLogin()) {
                ElnoRioModel().getAccountInfo()
                gotoMainLiveData.postValue(true)
            } else {
                gotoMainLiveData.postValue(true)
            }
        }, {
            gotoMainLiveData.postValue(true)
        })
    }
}
