/*
 * Binds the draw-area layout: a ConstraintLayout root plus five TextViews for cancel, color, exit,
 * line style and save-map. Both inflate methods end in bind, which can also be given a root
 * inflated elsewhere. bind casts the root first, then searches for each TextView by id in
 * declaration order. It returns only when all five exist and otherwise throws with the first
 * missing id.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class LayoutDrawAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final TextView tvCancelDrawArea;

  @NonNull
  public final TextView tvDrawColorDrawArea;

  @NonNull
  public final TextView tvExitDrawArea;

  @NonNull
  public final TextView tvLineStyleDrawArea;

  @NonNull
  public final TextView tvSaveMapDrawArea;

  private LayoutDrawAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInside, @NonNull TextView tvCancelDrawArea,
      @NonNull TextView tvDrawColorDrawArea, @NonNull TextView tvExitDrawArea,
      @NonNull TextView tvLineStyleDrawArea, @NonNull TextView tvSaveMapDrawArea) {
    this.rootView = rootView;
    this.clInside = clInside;
    this.tvCancelDrawArea = tvCancelDrawArea;
    this.tvDrawColorDrawArea = tvDrawColorDrawArea;
    this.tvExitDrawArea = tvExitDrawArea;
    this.tvLineStyleDrawArea = tvLineStyleDrawArea;
    this.tvSaveMapDrawArea = tvSaveMapDrawArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment is done by the explicit addView below. That
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_draw_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawAreaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the absent view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing children are checked. clInside and rootView end up as
      // the same object.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.tvCancelDrawArea;
      TextView tvCancelDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDrawArea == null) {
        break missingId;
      }

      id = R.id.tvDrawColorDrawArea;
      TextView tvDrawColorDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawColorDrawArea == null) {
        break missingId;
      }

      id = R.id.tvExitDrawArea;
      TextView tvExitDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvExitDrawArea == null) {
        break missingId;
      }

      id = R.id.tvLineStyleDrawArea;
      TextView tvLineStyleDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLineStyleDrawArea == null) {
        break missingId;
      }

      // Last lookup. If only tvSaveMapDrawArea is missing, the four earlier views are found and id
      // is R.id.tvSaveMapDrawArea at the break, so the message names that view.
      id = R.id.tvSaveMapDrawArea;
      TextView tvSaveMapDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMapDrawArea == null) {
        break missingId;
      }

      return new LayoutDrawAreaBinding((ConstraintLayout) rootView, clInside, tvCancelDrawArea,
          tvDrawColorDrawArea, tvExitDrawArea, tvLineStyleDrawArea, tvSaveMapDrawArea);
    }
    // Reached only through a break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
