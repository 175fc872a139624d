/*
 * Binds the views of the dialog_confirmation resource into public final fields for callers. Both
 * inflate overloads create the view tree and pass its root to bind. bind checks ten child IDs in a
 * fixed order, takes the root itself as clRoot, and hands all eleven views to the private
 * constructor. If any lookup returns null, bind skips construction and throws a
 * NullPointerException carrying the resource name of that ID. A binding that is returned therefore
 * never holds a null field.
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

public final class DialogConfirmationBinding implements ViewBinding {
  /**
   * This is the same object as clRoot, and getRoot exposes it.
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
   * bind gets this by casting the root rather than by searching, so it is always the top-level
   * view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  /**
   * If the view under this ID is not a LinearLayout, bind throws a ClassCastException when it
   * assigns the result.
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
   * The constructor is private, so only bind can create an instance, and it does so only once
   * every view is found.
   */
  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is kept false here so inflate
    // returns the new root for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The labelled block sends each failed lookup to one error path, and id still holds the ID
    // that failed. With several views missing, the earliest in this order wins; for example,
    // cCancel is reported before tvTitle.
    missingId: {
      id = R.id.cCancel;
      // The found view is cast to ConstraintLayout on assignment, so a different view class under
      // this ID throws a ClassCastException.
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

      // The lookup helper searches the root's children, never the root, so the root is cast. This
      // throws a ClassCastException if it is not a ConstraintLayout.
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

      id = R.id.viewChugs;
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      id = R.id.viewSubscribeGroup;
      // A plain View type accepts any view class, so this lookup can fail only by being absent,
      // not by a cast.
      View viewSubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeGroup == null) {
        break missingId;
      }

      // This call is reached only after all ten lookups succeed. rootView and clRoot are passed as
      // the same object.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, cCancel, cYes, clChugs,
          clRoot, tvCancel, tvMessage, tvShowAllChugs, tvTitle, tvYes, viewChugs, viewSubscribeGroup
          );
    }
    // For example, "com.lannebex.android:id/viewSubscribeGroup".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tvYes yields the message "Missing required view with ID:
    // com.lannebex.android:id/tvYes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
