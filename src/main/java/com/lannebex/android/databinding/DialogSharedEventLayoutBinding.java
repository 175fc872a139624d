/*
 * Binds dialog_shared_event_layout to typed fields. inflate creates the tree and bind finds each
 * child by id, then either builds the instance or throws an exception naming the first id it could
 * not find. Unlike the other fields, clRoot is not looked up: it is the layout root itself, so
 * clRoot and getRoot() return the same object.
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

public final class DialogSharedEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvSahredEvent;

  /**
   * Typed as a LinearLayout, and bind fetches it with that type, whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * The root arrives twice, once as rootView and once as clRoot. Both fields end up pointing at
   * one view.
   */
  private DialogSharedEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvEventHasBeenSaved,
      @NonNull TextView tvOK, @NonNull TextView tvSahredEvent,
      @NonNull LinearLayout tvShowAllChugs, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvOK = tvOK;
    this.tvSahredEvent = tvSahredEvent;
    this.tvShowAllChugs = tvShowAllChugs;
    this.viewChugs = viewChugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharedEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharedEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shared_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharedEventLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below can name the failing id.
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

      // There is no id search here: the root is cast directly, so this step cannot break out. A
      // root that is not a ConstraintLayout throws ClassCastException before the later lookups
      // run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.tvSahredEvent;
      TextView tvSahredEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSahredEvent == null) {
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

      // clRoot fills both the rootView and the clRoot parameters.
      return new DialogSharedEventLayoutBinding(clRoot, cYes, clChugs, clRoot, tvEventHasBeenSaved,
          tvOK, tvSahredEvent, tvShowAllChugs, viewChugs);
    }
    // Reached only by a break. For example, if tvOK is absent while cYes, clChugs and
    // tvEventHasBeenSaved exist, id holds R.id.tvOK and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
