/*
 * Binds R.layout.over_wite_save_map_dailog, a dialog layout with a name field, cancel and save
 * texts, a label and two plain views. inflate builds the tree and calls bind. bind takes the root
 * itself as clSaveAreaRoot, then finds six children by ID in a fixed order, throwing for the first
 * one absent. The private constructor only stores the references, so a binding's fields are never
 * null.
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

public final class OverWiteSaveMapDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root here, so it and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout clSaveAreaRoot;

  /**
   * Declared as TextView, so through this field only TextView members are available without a
   * cast.
   */
  @NonNull
  public final TextView etAreaName;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvSaveDialog;

  @NonNull
  public final TextView tvSaveMapLabel;

  /**
   * Typed as plain View, so the lookup in bind can fail only on absence, never on type.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSaveMap;

  /**
   * Private so only bind creates instances; rootView and clSaveAreaRoot receive the same object.
   */
  private OverWiteSaveMapDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSaveAreaRoot, @NonNull TextView etAreaName,
      @NonNull TextView tvCancelDialog, @NonNull TextView tvSaveDialog,
      @NonNull TextView tvSaveMapLabel, @NonNull View viewDivider, @NonNull View viewSaveMap) {
    this.rootView = rootView;
    this.clSaveAreaRoot = clSaveAreaRoot;
    this.etAreaName = etAreaName;
    this.tvCancelDialog = tvCancelDialog;
    this.tvSaveDialog = tvSaveDialog;
    this.tvSaveMapLabel = tvSaveMapLabel;
    this.viewDivider = viewDivider;
    this.viewSaveMap = viewSaveMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverWiteSaveMapDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverWiteSaveMapDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the dialog layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.over_wite_save_map_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverWiteSaveMapDailogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once.
      ConstraintLayout clSaveAreaRoot = (ConstraintLayout) rootView;

      // id is assigned before each search so a break leaves it naming the missing view; for
      // example, if tvSaveDialog is absent, id ends as R.id.tvSaveDialog and the later IDs are not
      // checked.
      id = R.id.etAreaName;
      TextView etAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.tvCancelDialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tvSaveDialog;
      TextView tvSaveDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDialog == null) {
        break missingId;
      }

      id = R.id.tvSaveMapLabel;
      TextView tvSaveMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMapLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSaveMap;
      View viewSaveMap = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveMap == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new OverWiteSaveMapDailogBinding((ConstraintLayout) rootView, clSaveAreaRoot,
          etAreaName, tvCancelDialog, tvSaveDialog, tvSaveMapLabel, viewDivider, viewSaveMap);
    }
    // getResourceName gives the package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
