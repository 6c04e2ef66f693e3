/*
 * Binds the activity_main layout. Bind locates two images, a RecyclerView and a TabIndicator under
 * the root and packages them with the root. The inflate overloads create the view tree and pass it
 * to bind. The fields are final and set once, so one binding stays tied to one tree.
 */
package com.nornelin.shouzhangsucaizhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelin.shouzhangsucaizhi.R;
import com.nornelin.shouzhangsucaizhi.widget.TabIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMe;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabIndicator tabIndicator;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMe,
      @NonNull ImageView imgVip, @NonNull RecyclerView recycler,
      @NonNull TabIndicator tabIndicator) {
    this.rootView = rootView;
    this.imgMe = imgMe;
    this.imgVip = imgVip;
    this.recycler = recycler;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only shapes layout params, and attaching
    // follows below with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step records its id before searching, so the error names the first view not found; e.g.
    // with recycler absent, the message names recycler and tab_indicator is never checked.
    missingId: {
      id = R.id.img_me;
      ImageView imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; a non-LinearLayout root makes the cast throw.
      return new ActivityMainBinding((LinearLayout) rootView, imgMe, imgVip, recycler,
          tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
