/*
 * Binds the template list item layout and exposes the cover image, the name text and the root
 * LinearLayout as typed fields. Both inflate overloads go through bind, which checks the children
 * in order (cover image, then name text) and throws a NullPointerException naming the first one
 * that is absent.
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

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageCover;

  /**
   * This is the same object that getRoot() returns, because bind passes the one root view for both
   * the private root field and this public one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTemplateName;

  private ItemTemplateBinding(@NonNull LinearLayout root, @NonNull ImageView imageCover,
      @NonNull LinearLayout rootView, @NonNull TextView textTemplateName) {
    this.root = root;
    this.imageCover = imageCover;
    this.rootView = rootView;
    this.textTemplateName = textTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. This is
    // why the one-argument overload can pass a null parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child view; report the first one that is missing.
    int id;
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      // The root itself becomes the public rootView field; the cast throws ClassCastException if
      // the layout root is another type.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.text_template_name;
      TextView textTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (textTemplateName == null) {
        break missingId;
      }

      return new ItemTemplateBinding((LinearLayout) rootView, imageCover, rootView1,
          textTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
