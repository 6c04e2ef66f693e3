/*
 * Gives the user-center screen typed access to its fourteen child views, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from the layout and
 * passes it to bind. bind finds each required child by id in a fixed order and throws at the first
 * one that is absent, so any instance it returns has every field set. The root is a LinearLayout,
 * and getRoot returns it so it can be set as content or attached elsewhere.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot. Every view field is
 * final and is assigned once, in the private constructor, which only bind calls.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout frameLoginVip;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageVipStatus;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final TextView textCancelAccount;

  @NonNull
  public final TextView textGotoLogin;

  @NonNull
  public final TextView textPermissionSetting;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textSuggest;

  @NonNull
  public final TextView textUserAgree;

  @NonNull
  public final TextView textVipTime;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogout, @NonNull LinearLayout frameLoginVip,
      @NonNull ImageView imageBack, @NonNull ImageView imageHead, @NonNull ImageView imageVipStatus,
      @NonNull LinearLayout linearLogin, @NonNull TextView textCancelAccount,
      @NonNull TextView textGotoLogin, @NonNull TextView textPermissionSetting,
      @NonNull TextView textPhone, @NonNull TextView textPrivacy, @NonNull TextView textSuggest,
      @NonNull TextView textUserAgree, @NonNull TextView textVipTime) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.frameLoginVip = frameLoginVip;
    this.imageBack = imageBack;
    this.imageHead = imageHead;
    this.imageVipStatus = imageVipStatus;
    this.linearLogin = linearLogin;
    this.textCancelAccount = textCancelAccount;
    this.textGotoLogin = textGotoLogin;
    this.textPermissionSetting = textPermissionSetting;
    this.textPhone = textPhone;
    this.textPrivacy = textPrivacy;
    this.textSuggest = textSuggest;
    this.textUserAgree = textUserAgree;
    this.textVipTime = textVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params can be built from it, but always with attach set to
    // false. LayoutInflater would otherwise return the parent instead of the layout's root, and
    // bind would then search the wrong view. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and whose children carry these ids. Both inflate
   * overloads finish here.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so on a miss the id in hand names the failed view.
    // Views are checked in this order, and the first miss ends the search, so later views are
    // never looked up.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.frame_login_vip;
      LinearLayout frameLoginVip = ViewBindings.findChildViewById(rootView, id);
      if (frameLoginVip == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_vip_status;
      ImageView imageVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageVipStatus == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.text_cancel_account;
      TextView textCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCancelAccount == null) {
        break missingId;
      }

      id = R.id.text_goto_login;
      TextView textGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (textGotoLogin == null) {
        break missingId;
      }

      id = R.id.text_permission_setting;
      TextView textPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionSetting == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_suggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      id = R.id.text_user_agree;
      TextView textUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgree == null) {
        break missingId;
      }

      id = R.id.text_vip_time;
      TextView textVipTime = ViewBindings.findChildViewById(rootView, id);
      if (textVipTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the passed root itself
      // to be a LinearLayout; a root of any other type fails here with ClassCastException.
      return new ActivityUserCenterBinding((LinearLayout) rootView, btnLogout, frameLoginVip,
          imageBack, imageHead, imageVipStatus, linearLogin, textCancelAccount, textGotoLogin,
          textPermissionSetting, textPhone, textPrivacy, textSuggest, textUserAgree, textVipTime);
    }
    // Converts the id into its full resource name of the form package:type/entry. For example, if
    // image_head is the first absent view, the message ends in ":id/image_head". getResourceName
    // throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
