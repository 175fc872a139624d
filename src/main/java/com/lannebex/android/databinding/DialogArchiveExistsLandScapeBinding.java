/*
 * Binds the dialog_archive_exists_land_scape layout to the same set of typed fields as
 * DialogArchiveExistsBinding. These are the ConstraintLayout root, two nested ConstraintLayouts,
 * four TextViews, a LinearLayout and a plain View. inflate builds the tree, and bind resolves the
 * eight children in a fixed order, constructing the binding only when every one is present. This
 * layout's ids and view types have to match the fields, since any mismatch fails at bind.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogArchiveExistsLandScapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Taken as the root itself rather than by id lookup, so it always equals getRoot and never
   * triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvEventSave;

  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewChugs;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private DialogArchiveExistsLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvEventHasBeenSaved, @NonNull TextView tvEventSave,
      @NonNull LinearLayout tvShowAllChugs, @NonNull TextView tvYes, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvEventSave = tvEventSave;
    this.tvShowAllChugs = tvShowAllChugs;
    this.tvYes = tvYes;
    this.viewChugs = viewChugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArchiveExistsLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root keeps default layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchiveExistsLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. addView
    // below does the attaching when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_archive_exists_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchiveExistsLandScapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cYes;
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      id = R.id.clChugs;
      ConstraintLayout clChugs = ViewBindings.findChildViewById(rootView, id);
      if (clChugs == null) {
        break missingId;
      }

      // id still holds R.id.clChugs after this line, but the tvCancel assignment replaces it
      // before any further break can read it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEventHasBeenSaved;
      TextView tvEventHasBeenSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvEventHasBeenSaved == null) {
        break missingId;
      }

      id = R.id.tvEventSave;
      TextView tvEventSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSave == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      // Example: with every earlier child present and tvYes absent, the break leaves id at
      // R.id.tvYes and viewChugs is never searched for.
      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.viewChugs;
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      return new DialogArchiveExistsLandScapeBinding((ConstraintLayout) rootView, cYes, clChugs,
          clRoot, tvCancel, tvEventHasBeenSaved, tvEventSave, tvShowAllChugs, tvYes, viewChugs);
    }
    // getResourceName yields "package:id/name", for example "com.lannebex.android:id/tvYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
