/*
 * Holds typed references to the views of the dialog_clear_event_layout resource, so callers can
 * reach them as fields instead of looking each one up. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up each required child by ID and stops with a
 * NullPointerException naming the first ID it cannot find. Callers that already have an inflated
 * tree can call bind directly. A returned binding always has all eight public views set, because
 * only the private constructor assigns them and bind calls it only after every lookup succeeds.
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

public final class DialogClearEventLayoutBinding implements ViewBinding {
  /**
   * This is the same object as clRoot, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * This field is not filled by a child lookup: bind gets it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvClearEvent;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvOK;

  /**
   * If the view carrying this ID is not a LinearLayout, bind fails with a ClassCastException where
   * it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * The constructor is private, so bind is the only path to an instance and every argument has
   * already been checked for null.
   */
  private DialogClearEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvClearEvent,
      @NonNull TextView tvEventHasBeenSaved, @NonNull TextView tvOK,
      @NonNull LinearLayout tvShowAllChugs, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvClearEvent = tvClearEvent;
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
  public static DialogClearEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Passing false makes
    // inflate return the new root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_clear_event_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearEventLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each failed check jumps to the single error path while id still holds the failing ID.
    // Because the lookups run in this order, only the first missing view is reported, for example
    // cYes before tvOK.
    missingId: {
      id = R.id.cYes;
      // The lookup result is cast to the declared type, so a view of another class under this ID
      // throws a ClassCastException here.
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      id = R.id.clChugs;
      ConstraintLayout clChugs = ViewBindings.findChildViewById(rootView, id);
      if (clChugs == null) {
        break missingId;
      }

      // The search covers only the root's children, so the root is cast instead of looked up. A
      // root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvClearEvent;
      TextView tvClearEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEvent == null) {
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

      // This line is reached only after all seven lookups succeed, and rootView and clRoot are
      // passed as one object.
      return new DialogClearEventLayoutBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvClearEvent, tvEventHasBeenSaved, tvOK, tvShowAllChugs, viewChugs);
    }
    // Resource names have the form package:type/entry, for example "com.lannebex.android:id/tvOK".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tvClearEvent gives the message "Missing required view with ID:
    // com.lannebex.android:id/tvClearEvent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
