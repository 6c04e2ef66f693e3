/*
 * Binds the open-VIP dialog layout, a LinearLayout root with a close image and a text view, to two
 * typed fields. inflate builds the tree. bind finds both ids in order and throws for the first one
 * it cannot find.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

/**
 * Both view fields are final and are set only through bind.
 */
public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnOpenVip;

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBtnOpenVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtnOpenVip = tvBtnOpenVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the caller attaches the returned root where it is needed.
   */
  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false.
   */
  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here.
   */
  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_close is checked before tv_btn_open_vip. If both are absent, only iv_close is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_open_vip;
      TextView tvBtnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpenVip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new DialogOpenVipBinding((LinearLayout) rootView, ivClose, tvBtnOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
