/*
 * Binds the purchase_restored layout. inflate builds the view tree, and bind resolves five
 * children by id, reuses the root for clRoot and passes the results to the private constructor. If
 * any of the five ids is missing, bind throws a NullPointerException that names the first one not
 * found, in lookup order. The private root field and clRoot hold the same ConstraintLayout.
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

public final class PurchaseRestoredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Filled by bind with the root view itself rather than with a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvEventSave;

  @NonNull
  public final TextView tvOK;

  /**
   * Declared as LinearLayout; bind's generic lookup casts to this type, so the view with this id
   * must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  /**
   * Typed only as View, so any widget that carries the viewChugs id satisfies bind.
   */
  @NonNull
  public final View viewChugs;

  private PurchaseRestoredBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cYes,
      @NonNull ConstraintLayout clChugs, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvEventSave, @NonNull TextView tvOK, @NonNull LinearLayout tvShowAllChugs,
      @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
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
  public static PurchaseRestoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseRestoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; a true
    // attachToParent requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.purchase_restored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseRestoredBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found; the catch-all code after the block depends on this.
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

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout; no
      // id check covers the root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      // Reached only when all five lookups returned a view; clRoot and the first argument are the
      // same object.
      return new PurchaseRestoredBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvEventSave, tvOK, tvShowAllChugs, viewChugs);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing tvOK gives a
    // message ending in id/tvOK.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
