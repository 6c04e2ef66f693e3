/*
 * Binds the color-selection dialog layout, a LinearLayout root holding a RecyclerView, a confirm
 * text and a title text. inflate builds the tree, and bind looks the three ids up in order,
 * returning the binding or throwing for the first absent view. Only references are stored here;
 * nothing in this class sets an adapter or layout manager on the list.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

/**
 * All three view fields are final and non-null once bind returns.
 */
public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain reference. Whatever list setup the dialog needs is not done in this class.
   */
  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTitle;

  private DialogSelectColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerColor, @NonNull TextView textConfirm,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.recyclerColor = recyclerColor;
    this.textConfirm = textConfirm;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here.
   */
  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The list is checked first, then the confirm text, then the title. Only the first miss is
    // reported.
    missingId: {
      id = R.id.recycler_color;
      RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must itself be a LinearLayout.
      return new DialogSelectColorBinding((LinearLayout) rootView, recyclerColor, textConfirm,
          textTitle);
    }
    // For example, a missing title gives a message ending in ":id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
