/*
 * Gives typed access to the views of the dialog_first_time_ruler_alert_land_scape layout, with the
 * same field names and lookup order as the ruler alert binding for the other layout. inflate
 * builds the tree and delegates to bind. bind succeeds only if cYes, tvDonotShowAgain, tvOK and
 * tvRulerNote are all present under a ConstraintLayout root; otherwise it stops at the first
 * absent one and throws.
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

public final class DialogFirstTimeRulerAlertLandScapeBinding implements ViewBinding {
  /**
   * Private copy of the root that getRoot returns; bind gives clRoot the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDonotShowAgain;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvRulerNote;

  private DialogFirstTimeRulerAlertLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvDonotShowAgain, @NonNull TextView tvOK, @NonNull TextView tvRulerNote) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clRoot = clRoot;
    this.tvDonotShowAgain = tvDonotShowAgain;
    this.tvOK = tvOK;
    this.tvRulerNote = tvRulerNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment, leaving the caller to add the root
   * wherever it is needed.
   */
  @NonNull
  public static DialogFirstTimeRulerAlertLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTimeRulerAlertLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_time_ruler_alert_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeRulerAlertLandScapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; for example, if only tvDonotShowAgain
    // is absent, cYes is still found and clRoot cast before the break.
    missingId: {
      id = R.id.cYes;
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvDonotShowAgain;
      TextView tvDonotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDonotShowAgain == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvRulerNote;
      TextView tvRulerNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerNote == null) {
        break missingId;
      }

      return new DialogFirstTimeRulerAlertLandScapeBinding((ConstraintLayout) rootView, cYes, clRoot,
          tvDonotShowAgain, tvOK, tvRulerNote);
    }
    // getResourceName turns the stored numeric id into its package:id/name form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
