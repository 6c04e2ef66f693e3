/*
 * Binds the single-swatch list item layout by inflating it or taking an existing root, finding its
 * required color image child, and returning an object that holds typed references to both. Both
 * inflate overloads go through bind, which throws a NullPointerException naming the missing ID
 * rather than returning a partial binding.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;
import com.nornelin.shouzhangsucaizhi.widget.ColorImageView;

public final class ItemSelectColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorImageView colorImage;

  private ItemSelectColorBinding(@NonNull FrameLayout rootView,
      @NonNull ColorImageView colorImage) {
    this.rootView = rootView;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so it gets the parent's layout params without being
    // added. It is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorBinding bind(@NonNull View rootView) {
    // Look up each required child view; report the first one that is missing.
    int id;
    // If the lookup fails, the labeled block is left with id still holding the ID that was
    // searched for, so the message below can name it.
    missingId: {
      id = R.id.color_image;
      ColorImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemSelectColorBinding((FrameLayout) rootView, colorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
