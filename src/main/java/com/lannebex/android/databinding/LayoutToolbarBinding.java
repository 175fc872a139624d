/*
 * Binds the views of R.layout.layout_toolbar, a toolbar layout whose eight required children
 * include a HorizontalScrollView named scroll and two title TextViews. inflate builds the tree and
 * calls bind. bind resolves each child by ID in declaration order, stops at the first one missing
 * and reports it, and otherwise builds the binding through the private constructor. The resulting
 * fields are final and never null, and getRoot exposes the ConstraintLayout at the top of the
 * tree.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * The layout's top view; it is the view that getRoot returns and that is attached to a parent.
   */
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

  /**
   * Assigned from a generic lookup, so if the view with this ID is not a HorizontalScrollView the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private: only bind calls it, after every view has been found.
   */
  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView ivClose,
      @NonNull ImageView ivInformation, @NonNull ImageView ivSClose, @NonNull ImageView ivTitle,
      @NonNull HorizontalScrollView scroll, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.ivClose = ivClose;
    this.ivInformation = ivInformation;
    this.ivSClose = ivSClose;
    this.ivTitle = ivTitle;
    this.scroll = scroll;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    // When true, the root becomes the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Before each lookup id is set to the ID being searched, so on a break it names the first
    // child that was not found.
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

      // Looked up after the four image views, so a missing scroll is only reported if those four
      // exist.
      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The rootView argument is the cast root; the root itself is never searched for by ID.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, clToolBar, ivClose, ivInformation,
          ivSClose, ivTitle, scroll, tvTitle, tvToolbarTitle);
    }
    // Gives the readable package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
