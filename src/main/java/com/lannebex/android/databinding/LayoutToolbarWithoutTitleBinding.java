/*
 * Binds R.layout.layout_toolbar_without_title. inflate builds the tree and calls bind, which
 * treats the root itself as clToolBar and looks up two image views below it. If either is missing,
 * bind throws a NullPointerException naming that ID; otherwise the private constructor stores the
 * references.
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

public final class LayoutToolbarWithoutTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind stores the root here, so clToolBar and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  private LayoutToolbarWithoutTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete) {
    // rootView and clToolBar receive the same object from bind.
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, which is then bound; attaching,
    // if requested, happens just below.
    View root = inflater.inflate(R.layout.layout_toolbar_without_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWithoutTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before either child is searched.
      ConstraintLayout clToolBar = (ConstraintLayout) rootView;

      // id is set before each search so that a break leaves it naming the missing child.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new LayoutToolbarWithoutTitleBinding((ConstraintLayout) rootView, clToolBar, ivClose,
          ivDelete);
    }
    // The full resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
