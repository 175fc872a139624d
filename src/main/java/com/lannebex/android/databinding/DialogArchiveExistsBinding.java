/*
 * Binds the dialog_archive_exists layout to typed fields: the ConstraintLayout root, two nested
 * ConstraintLayouts, four TextViews, a LinearLayout and a plain View. inflate creates the tree and
 * hands it to bind, which looks up the eight child views in a fixed order. The binding is
 * constructed only after all of them are found. The first id that resolves to nothing is named in
 * a NullPointerException, so a layout that drops or renames a view fails at bind rather than at
 * later use.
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

public final class DialogArchiveExistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Same object as rootView. It is taken from the root rather than searched for, so it can never
   * be the reported missing view.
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
   * Private, so every instance comes from bind with all ten references non-null.
   */
  private DialogArchiveExistsBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogArchiveExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchiveExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root joins parent through addView below, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_archive_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchiveExistsBinding bind(@NonNull View rootView) {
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

      // The root is reused instead of searched for. id is left at R.id.clChugs, which is harmless
      // because the next step overwrites it before any break.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Example: if cYes and clChugs exist but tvCancel does not, id holds R.id.tvCancel at the
      // break and the five lookups after it never run.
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
      // The view under this id must be a LinearLayout. Another type fails with ClassCastException
      // at this assignment, not through the missing-view path.
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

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

      return new DialogArchiveExistsBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvCancel, tvEventHasBeenSaved, tvEventSave, tvShowAllChugs, tvYes, viewChugs);
    }
    // The resulting message reads like "Missing required view with ID:
    // com.lannebex.android:id/viewChugs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
