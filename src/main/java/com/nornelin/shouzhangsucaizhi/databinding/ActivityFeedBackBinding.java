/*
 * Binds the activity_feed_back layout. Inflate creates the tree detached and then calls bind,
 * which looks up two buttons, an edit field, an image and a text view below the root. It stores
 * them with the root in final fields. Bind throws rather than return a partial object, so every
 * public field of a built binding is non-null, and getRoot returns the LinearLayout root.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedBack;

  @NonNull
  public final Button btnSaveToGallery;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textEditNum;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedBack,
      @NonNull Button btnSaveToGallery, @NonNull EditText editContent,
      @NonNull ImageView imageBack, @NonNull TextView textEditNum) {
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.btnSaveToGallery = btnSaveToGallery;
    this.editContent = editContent;
    this.imageBack = imageBack;
    this.textEditNum = textEditNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops inflation from attaching; when attaching is asked for, addView does it
    // next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before searching, so on a break the id is that of the first view not
    // found; e.g. a layout lacking btn_save_to_gallery reports that id even if edit_content is
    // also missing.
    missingId: {
      id = R.id.btn_feed_back;
      Button btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btn_save_to_gallery;
      Button btnSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGallery == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.text_edit_num;
      TextView textEditNum = ViewBindings.findChildViewById(rootView, id);
      if (textEditNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout, or the cast
      // throws.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnFeedBack, btnSaveToGallery,
          editContent, imageBack, textEditNum);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to the resources
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
