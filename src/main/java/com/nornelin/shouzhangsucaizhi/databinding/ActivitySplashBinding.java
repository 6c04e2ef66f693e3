/*
 * Binds the activity_splash layout. Bind finds a button, a FrameLayout, a LinearLayout and two
 * text views under the root and keeps them, with the root, in final fields. The inflate overloads
 * build the tree and always finish in bind, so a tree that lacks any of these ids ends in an
 * exception. getRoot returns the FrameLayout at the top.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and bind casts the given view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout frameNormal;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textContent;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull FrameLayout frameNormal, @NonNull LinearLayout linearPrivacy,
      @NonNull TextView textCancel, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.frameNormal = frameNormal;
    this.linearPrivacy = linearPrivacy;
    this.textCancel = textCancel;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent is needed only when attachToParent asks
    // for addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The id is stored before each search, so a break leaves the id of the first missing view;
    // e.g. if linear_privacy is absent, the message names it and text_cancel is not searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.frame_normal;
      FrameLayout frameNormal = ViewBindings.findChildViewById(rootView, id);
      if (frameNormal == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, btnConfirm, frameNormal,
          linearPrivacy, textCancel, textContent);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
