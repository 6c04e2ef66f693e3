/*
 * Binds the payment-channel dialog layout, a LinearLayout root with a confirm button, two check
 * boxes, two row containers and a price text. inflate creates the view tree, and bind looks up the
 * six ids in a fixed order. It either returns an instance with every field set or throws, naming
 * the first absent view. The class only stores references: nothing here links the check boxes to
 * each other or to their rows.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

/**
 * The six view fields are final and are assigned only in the private constructor, which bind
 * calls.
 */
public final class DialogSelectPayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPay;

  /**
   * Stored as its own reference. Any rule that keeps this box and the other one exclusive is not
   * applied in this class.
   */
  @NonNull
  public final CheckBox checkBoxAli;

  @NonNull
  public final CheckBox checkBoxWeixin;

  /**
   * A row container, bound separately from its check box so callers can handle the row and the box
   * independently.
   */
  @NonNull
  public final LinearLayout linearPayChannelAli;

  @NonNull
  public final LinearLayout linearPayChannelWechat;

  @NonNull
  public final TextView textPrice;

  private DialogSelectPayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmPay, @NonNull CheckBox checkBoxAli,
      @NonNull CheckBox checkBoxWeixin, @NonNull LinearLayout linearPayChannelAli,
      @NonNull LinearLayout linearPayChannelWechat, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.checkBoxAli = checkBoxAli;
    this.checkBoxWeixin = checkBoxWeixin;
    this.linearPayChannelAli = linearPayChannelAli;
    this.linearPayChannelWechat = linearPayChannelWechat;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static DialogSelectPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogSelectPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root for bind. With true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_select_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here. It also works on any tree already inflated from this layout.
   */
  @NonNull
  public static DialogSelectPayChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: confirm button, the two check boxes, the two rows, then the
    // price. The first missing one stops the block, and no later id is tried.
    missingId: {
      id = R.id.btn_confirm_pay;
      Button btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.check_box_ali;
      CheckBox checkBoxAli = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAli == null) {
        break missingId;
      }

      id = R.id.check_box_weixin;
      CheckBox checkBoxWeixin = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWeixin == null) {
        break missingId;
      }

      id = R.id.linear_pay_channel_ali;
      LinearLayout linearPayChannelAli = ViewBindings.findChildViewById(rootView, id);
      if (linearPayChannelAli == null) {
        break missingId;
      }

      id = R.id.linear_pay_channel_wechat;
      LinearLayout linearPayChannelWechat = ViewBindings.findChildViewById(rootView, id);
      if (linearPayChannelWechat == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root itself to be a
      // LinearLayout.
      return new DialogSelectPayChannelBinding((LinearLayout) rootView, btnConfirmPay, checkBoxAli,
          checkBoxWeixin, linearPayChannelAli, linearPayChannelWechat, textPrice);
    }
    // If, for example, the two check boxes exist but linear_pay_channel_ali does not, the message
    // ends in ":id/linear_pay_channel_ali". An id the resources do not contain makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
