/*
 * Binds the dialog_save_event layout, exposing its root and eight child views as typed final
 * fields. inflate produces the view tree, optionally adding it to a parent, and passes the root to
 * bind. bind looks up each required child in turn and throws on the first one absent. Compared
 * with the ruler alert bindings, tvEventSave replaces the two clear-event text views. The root
 * serves both as getRoot's result and as clRoot.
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

public final class DialogSaveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Set by bind to the root view itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvEventSave;

  @NonNull
  public final TextView tvOK;

  /**
   * Declared as a LinearLayout; whatever view has this id in the layout must be of that type for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private DialogSaveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvEventHasBeenSaved,
      @NonNull TextView tvEventSave, @NonNull TextView tvOK,
      @NonNull LinearLayout tvShowAllChugs, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvEventSave = tvEventSave;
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
  public static DialogSaveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the layout params come from that
    // parent while still returning the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_save_event, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEventBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The labelled block turns every failed lookup into a jump to the error path below. The order
    // of lookups therefore fixes which id is reported when several are missing.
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

      // This cast requires the root to be a ConstraintLayout; a different root throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      return new DialogSaveEventBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvEventHasBeenSaved, tvEventSave, tvOK, tvShowAllChugs, viewChugs);
    }
    // The resource name is looked up only on failure. If tvEventSave were the first absent child,
    // the exception would read "Missing required view with ID: " followed by a name ending in
    // id/tvEventSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
