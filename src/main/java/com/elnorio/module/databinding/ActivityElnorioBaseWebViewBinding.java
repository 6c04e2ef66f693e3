/*
 * Inflates or wraps the base web view screen layout and exposes its toolbar frame, back button,
 * title text and WebView as typed fields. Both inflate overloads load the layout and hand the root
 * to bind. bind looks up each child by id in a fixed order and fails with the resource name of the
 * first one it cannot find. The layout root is expected to be a LinearLayout.
 */
package com.elnorio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorio.module.R;

/**
 * Base Web View ViewBinding
 */
public final class ActivityElnorioBaseWebViewBinding implements ViewBinding {
    
    public final FrameLayout frameToolBar;
    public final ImageView imgBack;
    public final TextView title;
    public final WebView webView;
    
    private final LinearLayout rootView;

    private ActivityElnorioBaseWebViewBinding(
            LinearLayout rootView,
            FrameLayout frameToolBar,
            ImageView imgBack,
            TextView title,
            WebView webView) {
        this.rootView = rootView;
        this.frameToolBar = frameToolBar;
        this.imgBack = imgBack;
        this.title = title;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityElnorioBaseWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityElnorioBaseWebViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent still supplies
        // layout params, and the view is then added explicitly. The parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_elnorio_base_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityElnorioBaseWebViewBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. Each step
        // assigns id before searching, so id always holds the id of the lookup that failed.
        missingId: {
        id = R.id.frame_tool_bar;
        FrameLayout frameToolBar = ViewBindings.findChildViewById(rootView, id);
        if (frameToolBar == null) {
            break missingId;
        }
        
        id = R.id.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            break missingId;
        }
        
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }
        
        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            break missingId;
        }
        
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityElnorioBaseWebViewBinding((LinearLayout) rootView, frameToolBar, imgBack,
            title, webView);
        }

        // Turns the failing id into its full resource name, for example one ending in id/img_back
        // when the back button is absent, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
