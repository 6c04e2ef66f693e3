/*
 * Starts in-app payments through the Alipay and WeChat SDKs. Alipay orders run on one shared
 * background thread and report back on the activity's UI thread, either to the shared observer on
 * success or with a toast. WeChat orders are parsed from JSON and sent to the WeChat app, and the
 * result arrives later in WXPayEntryActivity. That activity reads the appId saved here to build
 * its own API instance, so wechatPay must run first.
 */
package com.nornelin.shouzhangsucaizhi.vip;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.android.common.AndroidHelper;
import com.android.common.LogHelper;
import com.elnorio.module.observer.ElnoRioObserverSubject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付帮助类
 */
public final class PayHelper {
    /**
     * Set by wechatPay and read by the WeChat callback activity; it stays null until a WeChat
     * payment has been started in this process.
     */
    public static String appId;

    /**
     * One thread runs queued Alipay calls one after another, never in parallel.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 支付宝支付
     */
    public static void aliPay(final String payInfo, final Activity activity) {
        executor.execute(() -> {
            LogHelper.INSTANCE.logDebug("调用支付宝支付,payInfo", payInfo);
            PayTask alipay = new PayTask(activity);
            // payV2 waits for the payment flow to finish, which is why it runs on the executor
            // rather than the UI thread.
            Map<String, String> result = alipay.payV2(payInfo, true);
            LogHelper.INSTANCE.logDebug("支付宝支付结果：", result);
            String resultStatus = result.get("resultStatus");
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                activity.runOnUiThread(ElnoRioObserverSubject.INSTANCE::notifyPaySuccess);
            } else if ("6001".equals(resultStatus)) {
                activity.runOnUiThread(() -> AndroidHelper.INSTANCE.showToast("支付取消"));
            } else {
                activity.runOnUiThread(() -> AndroidHelper.INSTANCE.showToast("支付失败"));
            }
        });
    }

    public static void wechatPay(final JSONObject wechatPayObj, Context context) {
        try {
            // appId is stored before the other fields are read, so it changes even if a later key
            // is missing and no request is sent.
            appId = wechatPayObj.getString("appid");
            PayReq request = new PayReq();
            request.appId = wechatPayObj.getString("appid");
            request.partnerId = wechatPayObj.getString("partnerid");
            request.prepayId = wechatPayObj.getString("prepayid");
            request.packageValue = wechatPayObj.getString("packageValue");
            request.nonceStr = wechatPayObj.getString("noncestr");
            request.timeStamp = wechatPayObj.getString("timestamp");
            request.sign = wechatPayObj.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            api.sendReq(request);
        } catch (JSONException e) {
            LogHelper.INSTANCE.logError("调起微信支付异常:", e.getLocalizedMessage());
            AndroidHelper.INSTANCE.showToast("支付失败");
        }
    }
}
