/*
 * Binds the custom toolbar layout, exposing an inner ConstraintLayout and four ImageViews as final
 * fields. The inflate methods create the layout and pass its root to bind, while bind can also
 * take a root inflated elsewhere. bind looks the five children up in a fixed order and stops at
 * the first one that is absent.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final ImageView ivSClose;

  @NonNull
  public final ImageView ivTitle;

  private LayoutCustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivInformation, @NonNull ImageView ivSClose, @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivClose = ivClose;
    this.ivInformation = ivInformation;
    this.ivSClose = ivSClose;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in an underscore, and that exact name must match the layout
    // file. The view is attached to the parent only after inflation, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_custom_toolbar_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // Lookups run as clToolBar, ivClose, ivInformation, ivSClose, ivTitle, and only the first
    // missing one is reported. If both ivClose and ivTitle are absent, the message names ivClose,
    // because the break happens before ivTitle is searched.
    int id;
    missingId: {
      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInformation;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.ivSClose;
      ImageView ivSClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root cast is the only type check on the root itself. It runs after all five children
      // have been found, so a missing child is reported before a wrong root type.
      return new LayoutCustomToolbarBinding((ConstraintLayout) rootView, clToolBar, ivClose,
          ivInformation, ivSClose, ivTitle);
    }
    // Reached only by a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
