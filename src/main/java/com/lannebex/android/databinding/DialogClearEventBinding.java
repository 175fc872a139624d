/*
 * Binds the dialog_clear_event layout to typed fields: its ConstraintLayout root, three nested
 * ConstraintLayouts, four TextViews, a LinearLayout and two plain Views. inflate creates the tree
 * and passes it to bind, which resolves the ten children one after another. bind returns a binding
 * only when all ten are present; the first missing id is reported by name in a
 * NullPointerException. The fields are final, so each keeps pointing at the view found during
 * bind.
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

public final class DialogClearEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cCancel;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * The root view under a second name. It is not looked up by id, so it can never be the missing
   * view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearEvent;

  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View viewChugs;

  @NonNull
  public final View viewSubscribeGroup;

  /**
   * Private: bind is the only caller, and it passes twelve non-null references, with rootView and
   * clRoot being the same object.
   */
  private DialogClearEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cCancel, @NonNull ConstraintLayout cYes,
      @NonNull ConstraintLayout clChugs, @NonNull ConstraintLayout clRoot,
      @NonNull TextView textView3, @NonNull TextView tvCancel, @NonNull TextView tvClearEvent,
      @NonNull LinearLayout tvShowAllChugs, @NonNull TextView tvYes, @NonNull View viewChugs,
      @NonNull View viewSubscribeGroup) {
    this.rootView = rootView;
    this.cCancel = cCancel;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.textView3 = textView3;
    this.tvCancel = tvCancel;
    this.tvClearEvent = tvClearEvent;
    this.tvShowAllChugs = tvShowAllChugs;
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
  public static DialogClearEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_clear_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order, so the reported id is always the earliest missing one:
      // if cCancel and textView3 are both absent, only cCancel is named.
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

      // Reusing the root costs no lookup. id keeps R.id.clChugs until the textView3 step
      // overwrites it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClearEvent;
      TextView tvClearEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEvent == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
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
      View viewSubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeGroup == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here instead of the missing-view message.
      return new DialogClearEventBinding((ConstraintLayout) rootView, cCancel, cYes, clChugs, clRoot,
          textView3, tvCancel, tvClearEvent, tvShowAllChugs, tvYes, viewChugs, viewSubscribeGroup);
    }
    // The message reads like "Missing required view with ID: com.lannebex.android:id/textView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
