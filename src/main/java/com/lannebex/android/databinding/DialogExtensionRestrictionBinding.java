/*
 * Wraps the inflated dialog_extension_restriction layout in an object holding typed references to
 * its root and its named child views, so callers reach them without repeated id lookups. Both
 * inflate overloads end in bind. bind resolves each id under the root in a fixed order and builds
 * the instance only when every lookup succeeds; otherwise it throws. The object holds no other
 * state, and its fields never change after construction.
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

public final class DialogExtensionRestrictionBinding implements ViewBinding {
  /**
   * Same object as clRoot, since bind passes the root cast to ConstraintLayout for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancelExtension;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvEventSave;

  @NonNull
  public final TextView tvOkExtension;

  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after each required view has been found; it stores
   * the references without checking them.
   */
  private DialogExtensionRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCancelExtension,
      @NonNull TextView tvEventHasBeenSaved, @NonNull TextView tvEventSave,
      @NonNull TextView tvOkExtension, @NonNull LinearLayout tvShowAllChugs,
      @NonNull View viewChugs, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvCancelExtension = tvCancelExtension;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvEventSave = tvEventSave;
    this.tvOkExtension = tvOkExtension;
    this.tvShowAllChugs = tvShowAllChugs;
    this.viewChugs = viewChugs;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static DialogExtensionRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params matching it, with attach
   * false; the root is then added by hand when attachToParent is true, so a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static DialogExtensionRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_extension_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets any failed lookup jump straight to the error path while id keeps the
   * last id tried; for example, if cYes and clChugs exist but tvEventSave is absent, id ends as
   * R.id.tvEventSave.
   */
  @NonNull
  public static DialogExtensionRestrictionBinding bind(@NonNull View rootView) {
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

      // The root itself becomes clRoot with no lookup; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, but only after cYes and clChugs were found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancelExtension;
      TextView tvCancelExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelExtension == null) {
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

      id = R.id.tvOkExtension;
      TextView tvOkExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvOkExtension == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the fields keep
      // their NonNull contract.
      return new DialogExtensionRestrictionBinding((ConstraintLayout) rootView, cYes, clChugs,
          clRoot, tvCancelExtension, tvEventHasBeenSaved, tvEventSave, tvOkExtension,
          tvShowAllChugs, viewChugs, viewDivider);
    }
    // Only the first absent view in lookup order is reported, for example "Missing required view
    // with ID: com.lannebex.android:id/cYes".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause, and the failure shows up at bind
    // time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
