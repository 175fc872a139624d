/*
 * Binds the dialog_new_existing_map_land_scape layout to typed, non-null view fields. Either
 * inflate overload inflates that layout and calls bind on its root. bind checks ten children by ID
 * in a fixed order and takes clRoot directly from the root itself. The first missing child stops
 * the lookups with an exception naming its resource. Otherwise a single instance holds every view,
 * and getRoot returns the root that was bound.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogNewExistingMapLandScapeBinding implements ViewBinding {
  /**
   * The root passed to bind. In this layout it is also the object stored in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout WeypointShare;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSubscriptions;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout mms;

  @NonNull
  public final TextView tvNewMap;

  @NonNull
  public final TextView tvSelectExistingMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNewMap;

  @NonNull
  public final View viewTitle;

  /**
   * Reachable only through bind, which has already verified that every argument is non-null.
   */
  private DialogNewExistingMapLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout WeypointShare, @NonNull AppCompatButton btnCancel,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSubscriptions,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout mms,
      @NonNull TextView tvNewMap, @NonNull TextView tvSelectExistingMap, @NonNull TextView tvTitle,
      @NonNull View vNewMap, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.WeypointShare = WeypointShare;
    this.btnCancel = btnCancel;
    this.clRoot = clRoot;
    this.clSubscriptions = clSubscriptions;
    this.clTitle = clTitle;
    this.mms = mms;
    this.tvNewMap = tvNewMap;
    this.tvSelectExistingMap = tvSelectExistingMap;
    this.tvTitle = tvTitle;
    this.vNewMap = vNewMap;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the bound root, the same object as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without layout params from
   * a parent.
   */
  @NonNull
  public static DialogNewExistingMapLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewExistingMapLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is passed only so that layout params are
    // generated for the root.
    View root = inflater.inflate(R.layout.dialog_new_existing_map_land_scape, parent, false);
    // When attaching, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewExistingMapLandScapeBinding bind(@NonNull View rootView) {
    // Always set to the ID being searched for, so it names the failing view when a break happens.
    int id;
    missingId: {
      id = R.id.WeypointShare;
      ConstraintLayout WeypointShare = ViewBindings.findChildViewById(rootView, id);
      if (WeypointShare == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // clRoot is cast from the root, not looked up, so no ID check happens for it and id still
      // holds R.id.btnCancel. A root that is not a ConstraintLayout throws ClassCastException
      // here, before clSubscriptions is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Example: if this lookup returns null, id is R.id.clSubscriptions at the break and the
      // message names it. mms and every later view are never searched.
      id = R.id.clSubscriptions;
      ConstraintLayout clSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptions == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.mms;
      ConstraintLayout mms = ViewBindings.findChildViewById(rootView, id);
      if (mms == null) {
        break missingId;
      }

      id = R.id.tvNewMap;
      TextView tvNewMap = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMap == null) {
        break missingId;
      }

      id = R.id.tvSelectExistingMap;
      TextView tvSelectExistingMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExistingMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNewMap;
      View vNewMap = ViewBindings.findChildViewById(rootView, id);
      if (vNewMap == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, which is why the two fields
      // refer to the same object.
      return new DialogNewExistingMapLandScapeBinding((ConstraintLayout) rootView, WeypointShare,
          btnCancel, clRoot, clSubscriptions, clTitle, mms, tvNewMap, tvSelectExistingMap, tvTitle,
          vNewMap, viewTitle);
    }
    // Builds the readable resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a required view fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
