/*
 * Binds the activity_template_detail layout to twelve typed views: four plain images, a PhotoView,
 * three LinearLayouts and four text views, held with the root in final fields. Inflate builds the
 * tree and always hands it to bind. Bind searches the ids in a fixed order and either returns a
 * fully filled binding or throws with the first id it could not find. getRoot returns the
 * LinearLayout at the top of the tree.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBack;

  /**
   * Typed as PhotoView rather than ImageView, so the view under image_cover must be that class.
   */
  @NonNull
  public final PhotoView imageCover;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final ImageView imageReduce;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearExportPdf;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final TextView textBackgroundColor;

  @NonNull
  public final TextView textLineColor;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so a binding exists only after bind has found all twelve children.
   */
  private ActivityTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdd, @NonNull ImageView imageBack, @NonNull PhotoView imageCover,
      @NonNull ImageView imageMarker, @NonNull ImageView imageReduce,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearExportPdf,
      @NonNull LinearLayout linearPrint, @NonNull TextView textBackgroundColor,
      @NonNull TextView textLineColor, @NonNull TextView textNum, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.imageMarker = imageMarker;
    this.imageReduce = imageReduce;
    this.linearBottom = linearBottom;
    this.linearExportPdf = linearExportPdf;
    this.linearPrint = linearPrint;
    this.textBackgroundColor = textBackgroundColor;
    this.textLineColor = textLineColor;
    this.textNum = textNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for; the parent only lends layout params, and
    // addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The id changes before each search, so any break carries the first missing id; e.g. if
    // linear_export_pdf and text_title are both absent, the message names linear_export_pdf, since
    // the block exits there and text_title is never looked up.
    missingId: {
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_cover;
      // The result is assigned to a PhotoView variable, so a view with this id of another type
      // fails with ClassCastException rather than a null.
      PhotoView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_marker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.image_reduce;
      ImageView imageReduce = ViewBindings.findChildViewById(rootView, id);
      if (imageReduce == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_export_pdf;
      LinearLayout linearExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (linearExportPdf == null) {
        break missingId;
      }

      id = R.id.linear_print;
      LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearPrint == null) {
        break missingId;
      }

      id = R.id.text_background_color;
      TextView textBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (textBackgroundColor == null) {
        break missingId;
      }

      id = R.id.text_line_color;
      TextView textLineColor = ViewBindings.findChildViewById(rootView, id);
      if (textLineColor == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast needs the root to be a
      // LinearLayout, or it throws.
      return new ActivityTemplateDetailBinding((LinearLayout) rootView, imageAdd, imageBack,
          imageCover, imageMarker, imageReduce, linearBottom, linearExportPdf, linearPrint,
          textBackgroundColor, textLineColor, textNum, textTitle);
    }
    // Reached only through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
