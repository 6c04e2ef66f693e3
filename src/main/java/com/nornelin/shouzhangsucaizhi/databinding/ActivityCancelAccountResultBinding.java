/*
 * Binds the activity_cancel_account_result layout to typed fields. The inflate overloads build the
 * view tree and hand it to bind. Bind finds one image and four text views under the root and keeps
 * them, with the root, in final fields. Because both routes end in bind, the same lookup and
 * failure rules apply to each, and getRoot gives back the LinearLayout at the top of the tree.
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

public final class ActivityCancelAccountResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; each public field below is a descendant of this
   * view, found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textCancelAccount;

  @NonNull
  public final TextView textCancelApplyTime;

  @NonNull
  public final TextView textCancelInfo;

  @NonNull
  public final TextView textCancelTime;

  private ActivityCancelAccountResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBack, @NonNull TextView textCancelAccount,
      @NonNull TextView textCancelApplyTime, @NonNull TextView textCancelInfo,
      @NonNull TextView textCancelTime) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.textCancelAccount = textCancelAccount;
    this.textCancelApplyTime = textCancelApplyTime;
    this.textCancelInfo = textCancelInfo;
    this.textCancelTime = textCancelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching happens
    // on the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The id variable holds the lookup in progress, so a break leaves it set to the first missing
    // view; e.g. if text_cancel_account is absent, the error names it and the later ids are never
    // searched.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.text_cancel_account;
      TextView textCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCancelAccount == null) {
        break missingId;
      }

      id = R.id.text_cancel_apply_time;
      TextView textCancelApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textCancelApplyTime == null) {
        break missingId;
      }

      id = R.id.text_cancel_info;
      TextView textCancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCancelInfo == null) {
        break missingId;
      }

      id = R.id.text_cancel_time;
      TextView textCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (textCancelTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCancelAccountResultBinding((LinearLayout) rootView, imageBack,
          textCancelAccount, textCancelApplyTime, textCancelInfo, textCancelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
