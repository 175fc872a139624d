/*
 * Binds the row_distance_markup layout, whose root is a ConstraintLayout holding a checkbox, a
 * text view and a plain view. bind looks these three up by id in that order and reuses the root as
 * csDistanceMarkup. It throws a NullPointerException that names the first id not found, so a fully
 * built binding always has every field non-null.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class RowDistanceMarkupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelectionpoly;

  /**
   * The same object as the root, assigned by cast in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout csDistanceMarkup;

  @NonNull
  public final TextView tvDistance;

  /**
   * Bound through the generic resource id named view and typed only as View, so any widget with
   * that id satisfies bind.
   */
  @NonNull
  public final View view;

  private RowDistanceMarkupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxSelectionpoly, @NonNull ConstraintLayout csDistanceMarkup,
      @NonNull TextView tvDistance, @NonNull View view) {
    this.rootView = rootView;
    this.checkBoxSelectionpoly = checkBoxSelectionpoly;
    this.csDistanceMarkup = csDistanceMarkup;
    this.tvDistance = tvDistance;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDistanceMarkupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDistanceMarkupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true the addView
    // below attaches the row and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_distance_markup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDistanceMarkupBinding bind(@NonNull View rootView) {
    int id;
    // If both tvDistance and view are absent, only tvDistance is reported, because the block ends
    // at the first lookup that returns null.
    missingId: {
      id = R.id.checkBoxSelectionpoly;
      CheckBox checkBoxSelectionpoly = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectionpoly == null) {
        break missingId;
      }

      // The root is not searched by id; this cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout csDistanceMarkup = (ConstraintLayout) rootView;

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new RowDistanceMarkupBinding((ConstraintLayout) rootView, checkBoxSelectionpoly,
          csDistanceMarkup, tvDistance, view);
    }
    // Maps the id that was left set at the break to its package-qualified name, such as one ending
    // in id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
