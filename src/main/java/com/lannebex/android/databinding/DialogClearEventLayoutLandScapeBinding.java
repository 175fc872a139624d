/*
 * Gives typed access to the views of the dialog_clear_event_layout_land_scape resource, with the
 * same field set and lookup order as the portrait clear-event binding. Only the inflated layout
 * differs. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * required child by ID, builds the binding once all are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogClearEventLayoutLandScapeBinding implements ViewBinding {
  /**
   * getRoot returns this field, which holds the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * bind fills this by casting the root rather than by a child lookup.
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
   * This field is typed as LinearLayout, so a different view class under this ID makes bind throw
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * The constructor is private, so every instance comes from bind after its null checks.
   */
  private DialogClearEventLayoutLandScapeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogClearEventLayoutLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it has no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearEventLayoutLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for building layout params. Passing false keeps the return value as
    // the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_clear_event_layout_land_scape, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearEventLayoutLandScapeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. With
    // several views missing, the earliest in this order is reported.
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

      // findChildViewById looks below the root, not at it, so the root is cast directly. A root
      // that is not a ConstraintLayout throws a ClassCastException.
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

      // This return is reached only when all seven lookups return non-null views.
      return new DialogClearEventLayoutLandScapeBinding((ConstraintLayout) rootView, cYes, clChugs,
          clRoot, tvClearEvent, tvEventHasBeenSaved, tvOK, tvShowAllChugs, viewChugs);
    }
    // Produces a name such as "com.lannebex.android:id/viewChugs".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of inflate as well as out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
