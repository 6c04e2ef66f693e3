/*
 * Binds the cancel-account dialog layout, whose root is a LinearLayout, to four typed views: a
 * button, a close image and two text views. inflate creates the tree, and bind checks each id in
 * order. A returned instance has every field non-null; a missing view ends bind with an exception
 * that names it.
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
 * Every view field is final and is filled only by bind through the private constructor.
 */
public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textCancelAccount;

  @NonNull
  public final TextView textContent;

  private DialogCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imageClose, @NonNull TextView textCancelAccount,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageClose = imageClose;
    this.textCancelAccount = textCancelAccount;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the root, for example as a
   * dialog's content.
   */
  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's own root for bind to search.
    // Attaching, if asked for, is done afterwards.
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads finish here.
   */
  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // text_cancel_account is the same id constant the user-center layout uses. Lookups are limited
    // to this rootView, so the two do not clash.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_cancel_account;
      TextView textCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCancelAccount == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only after all four views are found. The root must itself be a LinearLayout or the
      // cast throws.
      return new DialogCancelAccountBinding((LinearLayout) rootView, btnCancel, imageClose,
          textCancelAccount, textContent);
    }
    // The message ends with the entry of the first missing view, for example ":id/image_close" if
    // only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
