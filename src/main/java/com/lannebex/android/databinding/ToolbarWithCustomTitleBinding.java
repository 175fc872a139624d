/*
 * Binds the toolbar_with_custom_title layout. Unlike the row bindings, it exposes no alias of the
 * root: all five public fields are children that bind finds by id. bind stops at the first id it
 * cannot find and throws a NullPointerException naming it; otherwise it passes the root, cast to
 * ConstraintLayout, and the five views to the private constructor.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ToolbarWithCustomTitleBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot and distinct from clTitleName.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by lookup; this is the only binding here where a ConstraintLayout field other
   * than the root comes from an id search.
   */
  @NonNull
  public final ConstraintLayout clTitleName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvLabelNav;

  @NonNull
  public final TextView tvLabelTactical;

  private ToolbarWithCustomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleName, @NonNull ImageView ivClose,
      @NonNull ImageView ivSettings, @NonNull TextView tvLabelNav,
      @NonNull TextView tvLabelTactical) {
    this.rootView = rootView;
    this.clTitleName = clTitleName;
    this.ivClose = ivClose;
    this.ivSettings = ivSettings;
    this.tvLabelNav = tvLabelNav;
    this.tvLabelTactical = tvLabelTactical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the toolbar and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_with_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithCustomTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break always leaves id naming the view
    // that was missing.
    missingId: {
      // Lookups run clTitleName, ivClose, ivSettings, tvLabelNav, tvLabelTactical; if several are
      // absent, only the earliest is reported.
      id = R.id.clTitleName;
      ConstraintLayout clTitleName = ViewBindings.findChildViewById(rootView, id);
      if (clTitleName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvLabelNav;
      TextView tvLabelNav = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNav == null) {
        break missingId;
      }

      id = R.id.tvLabelTactical;
      TextView tvLabelTactical = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTactical == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ToolbarWithCustomTitleBinding((ConstraintLayout) rootView, clTitleName, ivClose,
          ivSettings, tvLabelNav, tvLabelTactical);
    }
    // Gives the qualified resource name, so a missing ivSettings yields a message ending in
    // id/ivSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
