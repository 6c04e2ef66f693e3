/*
 * Dialog anchored at the bottom that lets the user pick one of the payment channels in the given
 * list and confirm the shown price. initDialog reveals a row for each known channel type present
 * and wires two check boxes so that checking one unchecks the other. On confirm it passes the
 * chosen type string to the caller's callback and closes itself. Width ratio 1 and bottom gravity
 * are handed to the base dialog through the two overrides.
 */
package com.nornelin.shouzhangsucaizhi.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.common.AndroidHelper;
import com.nornelin.shouzhangsucaizhi.databinding.DialogSelectPayChannelBinding;
import com.elnorio.module.BaseScanDialog;
import com.elnorio.module.http.PayChannel;
import com.hzbaicheng.sucaidayinzhushou.R;

import java.util.List;

/**
 * 选择支付渠道对话框
 */
public class SelectPayChannelDialog extends BaseScanDialog<DialogSelectPayChannelBinding> {
    private final List<PayChannel> payChannelList;

    private final SelectPayChannelCallback selectPayChannelCallback;
    private final String price;


    /**
     * payChannelList is iterated in initDialog, so it must not be null; price is displayed exactly
     * as given.
     */
    public SelectPayChannelDialog(Context context, List<PayChannel> payChannelList, String price, SelectPayChannelCallback selectPayChannelCallback) {
        super(context, R.style.CustomDialogStyle);
        this.payChannelList = payChannelList;
        this.selectPayChannelCallback = selectPayChannelCallback;
        this.price = price;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        // Listeners are attached before the check boxes are set, so the setChecked calls below
        // already trigger the mutual unchecking.
        initListener();
        for (PayChannel payChannel : payChannelList) {
            // Only the types WECHAT_PAY and ALIPAY are matched. Other types leave both rows
            // hidden, and duplicate entries just repeat the same calls.
            if (TextUtils.equals("WECHAT_PAY", payChannel.getType())) {
                viewBinding.linearPayChannelWechat.setVisibility(View.VISIBLE);
                viewBinding.checkBoxWeixin.setChecked(true);
            }
            if (TextUtils.equals("ALIPAY", payChannel.getType())) {
                viewBinding.linearPayChannelAli.setVisibility(View.VISIBLE);
            }
        }
        viewBinding.textPrice.setText(price);
        viewBinding.checkBoxAli.setChecked(true);
    }

    private void initListener() {
        // Unchecking one box does not check the other, so both can end up unchecked; the confirm
        // handler guards against that case.
        viewBinding.checkBoxWeixin.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                viewBinding.checkBoxAli.setChecked(false);
            }
        });
        viewBinding.checkBoxAli.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                viewBinding.checkBoxWeixin.setChecked(false);
            }
        });
        viewBinding.btnConfirmPay.setOnClickListener(view -> {
            // With neither box checked the user gets a toast and the dialog stays open.
            if (!viewBinding.checkBoxWeixin.isChecked() && !viewBinding.checkBoxAli.isChecked()) {
                AndroidHelper.INSTANCE.showToast("请选择支付方式");
                return;
            }
            // Alipay is tested first; since the listeners keep at most one box checked, the other
            // branch means WeChat.
            selectPayChannelCallback.onConfirm(viewBinding.checkBoxAli.isChecked() ? "ALIPAY" : "WECHAT_PAY");
            dismiss();
        });
    }

    @Override
    public float getWidthRatio() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public interface SelectPayChannelCallback {
        void onConfirm(String payType);
    }
}
