/*
 * Gives the VIP screen typed access to its eleven child views under a ScrollView root. inflate
 * creates the tree and hands it to bind. bind looks up each required id in a set order and either
 * builds the instance or throws a NullPointerException that names the first view it could not
 * find.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

/**
 * Instances cannot be changed after they are built. All eleven view fields are final and non-null,
 * and they are set only through bind.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView that callers can use without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOpenVip;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout lltVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOpenVipDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTime;

  private ActivityVipBinding(@NonNull ScrollView rootView, @NonNull Button btnOpenVip,
      @NonNull ImageView imageBack, @NonNull ImageView ivBg, @NonNull ImageView ivHead,
      @NonNull LinearLayout lltVip, @NonNull TextView tvDesc, @NonNull TextView tvOpenVipDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.imageBack = imageBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.lltVip = lltVip;
    this.tvDesc = tvDesc;
    this.tvOpenVipDesc = tvOpenVipDesc;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and is left detached.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose, because with true the inflater would return the parent and
    // bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here. It can also be called directly on a view tree built from this
   * layout.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow the order listed, and each one stops the block as soon as it gets null.
    missingId: {
      id = R.id.btn_open_vip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llt_vip;
      LinearLayout lltVip = ViewBindings.findChildViewById(rootView, id);
      if (lltVip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_desc;
      TextView tvOpenVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast needs the given root to be a ScrollView itself. Any other root type fails here.
      return new ActivityVipBinding((ScrollView) rootView, btnOpenVip, imageBack, ivBg, ivHead,
          lltVip, tvDesc, tvOpenVipDesc, tvPrice, tvStatus, tvVipDesc, tvVipTime);
    }
    // If iv_bg is the first view missing, for example, the name comes back as package:id/iv_bg,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
