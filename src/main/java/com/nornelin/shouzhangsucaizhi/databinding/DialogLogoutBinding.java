/*
 * Binds the logout confirmation dialog layout, a LinearLayout root holding a cancel button, a
 * close image and a logout text. inflate creates the tree and passes it to bind. bind checks the
 * three ids in order and either returns a fully filled instance or throws, naming the first view
 * that is absent.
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
 * The three view fields are final and never null on a returned instance.
 */
public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textLogout;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imageClose, @NonNull TextView textLogout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageClose = imageClose;
    this.textLogout = textLogout;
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns this layout's root rather than the
    // parent. Otherwise bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here.
   */
  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_cancel and image_close are the same id constants the cancel-account dialog uses. The
    // search is limited to this rootView, so they resolve to this layout's views.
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

      id = R.id.text_logout;
      TextView textLogout = ViewBindings.findChildViewById(rootView, id);
      if (textLogout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogLogoutBinding((LinearLayout) rootView, btnCancel, imageClose, textLogout);
    }
    // For example, a missing text_logout gives a message ending in ":id/text_logout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
