/*
 * Receives WeChat payment results for requests sent by PayHelper.wechatPay. Each launching intent,
 * whether delivered at creation or through onNewIntent, is handed to the WeChat API, which calls
 * onResp. onResp maps the error code to an observer notification or a toast and then finishes the
 * activity.
 */
package com.nornelin.shouzhangsucaizhi.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.common.AndroidHelper;
import com.android.common.LogHelper;
import com.nornelin.shouzhangsucaizhi.vip.PayHelper;
import com.elnorio.module.observer.ElnoRioObserverSubject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the appId that PayHelper saved when it sent the request.
        iwxapi = WXAPIFactory.createWXAPI(this, PayHelper.appId);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {

    }

    // 微信返回支付结果时，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        LogHelper.INSTANCE.logDebug("支付结果:",resp);
        // Only three codes are handled; any other code shows nothing, but the activity still
        // closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ElnoRioObserverSubject.INSTANCE.notifyPaySuccess();
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            AndroidHelper.INSTANCE.showToast("支付失败");
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            AndroidHelper.INSTANCE.showToast("支付取消");
        }
        // Finishing on every result means the activity never stays on screen after handling one.
        finish();
    }
}
