/*
 * Gives typed access to the views of the dialog_confirmation_land_scape resource, with the same
 * fields, lookup order and failure behaviour as the portrait confirmation binding. Only the
 * inflated layout differs. The inflate overloads create the tree and pass its root to bind. bind
 * resolves ten children by ID, uses the root itself for clRoot, and constructs the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class DialogConfirmationLandScapeBinding implements ViewBinding {
  /**
   * getRoot returns this field, which holds the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cCancel;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * This field is filled from the root by a cast, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  /**
   * Declared as LinearLayout, so any other view class under this ID makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewChugs;

  @NonNull
  public final View viewSubscribeGroup;

  /**
   * The constructor is private, so all instances come from bind with every argument already
   * confirmed non-null.
   */
  private DialogConfirmationLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cCancel, @NonNull ConstraintLayout cYes,
      @NonNull ConstraintLayout clChugs, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull LinearLayout tvShowAllChugs, @NonNull TextView tvTitle, @NonNull TextView tvYes,
      @NonNull View viewChugs, @NonNull View viewSubscribeGroup) {
    this.rootView = rootView;
    this.cCancel = cCancel;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvShowAllChugs = tvShowAllChugs;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.viewChugs = viewChugs;
    this.viewSubscribeGroup = viewSubscribeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Passing false keeps the returned
    // view as the new root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_confirmation_land_scape, parent, false);
    // This branch needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationLandScapeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Because id is set before each lookup, a break leaves it naming the failing view. The order
    // below decides which ID is reported when more than one is absent.
    missingId: {
      id = R.id.cCancel;
      ConstraintLayout cCancel = ViewBindings.findChildViewById(rootView, id);
      if (cCancel == null) {
        break missingId;
      }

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

      // Searching starts at the root's children, so the root itself is cast. A root of another
      // class throws a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // A target typed as plain View takes any view class, so only an absent ID fails here.
      id = R.id.viewChugs;
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      id = R.id.viewSubscribeGroup;
      View viewSubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeGroup == null) {
        break missingId;
      }

      // This line runs only after the ten lookups above have all returned views.
      return new DialogConfirmationLandScapeBinding((ConstraintLayout) rootView, cCancel, cYes,
          clChugs, clRoot, tvCancel, tvMessage, tvShowAllChugs, tvTitle, tvYes, viewChugs,
          viewSubscribeGroup);
    }
    // For example, "com.lannebex.android:id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and escapes from both inflate overloads as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
