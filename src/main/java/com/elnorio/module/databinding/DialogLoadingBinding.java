/*
 * Binding for the loading dialog layout, whose only tracked view is its FrameLayout root. inflate
 * loads the layout and passes it to bind, which wraps it without looking up any children.
 */
package com.elnorio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elnorio.module.R;

import java.util.Objects;

public final class DialogLoadingBinding implements ViewBinding {

    private final FrameLayout rootView;

    private DialogLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added by hand only when attachToParent is true, which
     * then requires a non-null parent.
     */
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        // A null root fails here with the message rootView; a root that is not a FrameLayout fails
        // at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new DialogLoadingBinding((FrameLayout) rootView);
    }
}
