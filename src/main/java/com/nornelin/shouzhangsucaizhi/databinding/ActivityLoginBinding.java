/*
 * Binds the activity_login layout to eight typed views: a button, a checkbox, two edit fields, two
 * images and two text views, kept with the root in final fields. Both inflate overloads go through
 * bind, so either entry runs the same ordered lookup. A missing view ends in an exception rather
 * than a null field, and getRoot hands back the top LinearLayout.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView textAgreePolicy;

  @NonNull
  public final TextView textSendVerifyCode;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkbox, @NonNull EditText editPhone, @NonNull EditText editVerifyCode,
      @NonNull ImageView imgBack, @NonNull ImageView imgClear, @NonNull TextView textAgreePolicy,
      @NonNull TextView textSendVerifyCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.textAgreePolicy = textAgreePolicy;
    this.textSendVerifyCode = textSendVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets it shape the root's layout params without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the written order, btn_login first and text_send_verify_code last; with both
    // img_back and img_clear absent, the exception names img_back because the block exits on the
    // first null.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.text_agree_policy;
      TextView textAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreePolicy == null) {
        break missingId;
      }

      id = R.id.text_send_verify_code;
      TextView textSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (textSendVerifyCode == null) {
        break missingId;
      }

      // All eight checks passed; the cast needs the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkbox, editPhone,
          editVerifyCode, imgBack, imgClear, textAgreePolicy, textSendVerifyCode);
    }
    // Only the failure path reaches this line, so no half-filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
