/*
 * Holds app-wide settings in a singleton that other code reads after one call to init stores them
 * all. Every field is lateinit, so reading any of them before init runs throws an
 * UninitializedPropertyAccessException.
 */
package com.elnorio.module

object ElnoRioConfig {
    private lateinit var umKey:String
    lateinit var baseUrl:String
        private set
    lateinit var channel:String
        private set
    lateinit var appName:String
        private set
    lateinit var versionName:String
        private set
    lateinit var uniqueIdentify:String
        private set
    private lateinit var elnoRioWebViewActivityUiConfig:ElnoRioWebViewActivity.ElnoRioWebViewActivityUiConfig

    /**
     * This is the only place the values are written, because the setters are private. Calling it
     * again overwrites every field with the new arguments.
     */
    fun init(
        uniqueIdentify:String,
        baseUrl: String,
        umKey:String,
        appName:String,
        channel:String,
        versionName:String,
        elnoRioWebViewActivityUiConfig: ElnoRioWebViewActivity.ElnoRioWebViewActivityUiConfig
    ){
        this.uniqueIdentify = uniqueIdentify
        this.baseUrl = baseUrl
        this.umKey = umKey
        this.appName = appName
        this.channel = channel
        this.versionName = versionName
        this.elnoRioWebViewActivityUiConfig = elnoRioWebViewActivityUiConfig
    }

    fun getUMKey():String = umKey

    fun getElnoRioWebViewConfig():ElnoRioWebViewActivity.ElnoRioWebViewActivityUiConfig = elnoRioWebViewActivityUiConfig

}
