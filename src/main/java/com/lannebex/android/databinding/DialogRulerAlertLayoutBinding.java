/*
 * Wraps the dialog_ruler_alert_layout view tree so callers reach its child views through typed
 * final fields instead of looking each one up by id. Both inflate overloads end in bind, which
 * resolves the children under the root in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed twice, through getRoot and through clRoot, which hold the
 * same object.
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

public final class DialogRulerAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Filled by bind with the root view itself rather than a looked-up child, so it is always the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvClearEvent;

  @NonNull
  public final TextView tvClearEventAlert;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvOK;

  /**
   * Held as a LinearLayout, so the view carrying this id in the layout must be one; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * Private, so every instance comes from bind, after each child has been found non-null.
   */
  private DialogRulerAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvClearEvent,
      @NonNull TextView tvClearEventAlert, @NonNull TextView tvEventHasBeenSaved,
      @NonNull TextView tvOK, @NonNull LinearLayout tvShowAllChugs, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvClearEvent = tvClearEvent;
    this.tvClearEventAlert = tvClearEventAlert;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvOK = tvOK;
    this.tvShowAllChugs = tvShowAllChugs;
    this.viewChugs = viewChugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRulerAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRulerAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachToRoot is false, the inflated root is returned rather than the parent, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.dialog_ruler_alert_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRulerAlertLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each lookup leaves this labelled block on its first null, which skips the constructor and
    // reaches the throw below. Lookups after the failing one never run, so only the earliest
    // missing id is reported.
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, before
      // any of the remaining ids are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvClearEvent;
      TextView tvClearEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEvent == null) {
        break missingId;
      }

      id = R.id.tvClearEventAlert;
      TextView tvClearEventAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEventAlert == null) {
        break missingId;
      }

      id = R.id.tvEventHasBeenSaved;
      TextView tvEventHasBeenSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvEventHasBeenSaved == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      id = R.id.viewChugs;
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      return new DialogRulerAlertLayoutBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvClearEvent, tvClearEventAlert, tvEventHasBeenSaved, tvOK, tvShowAllChugs, viewChugs);
    }
    // getResourceName gives the package:type/entry form, so a missing tvOK, with all earlier
    // lookups succeeding, produces a message ending in id/tvOK.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
