/*
 * Binds the dialog_clear_event_land_scape layout to the same twelve typed fields as
 * DialogClearEventBinding, differing only in the layout resource inflated. inflate builds the
 * tree, and bind looks up the ten child views in a fixed order. It stops at the first absent one
 * and reports it by name in a NullPointerException. Every field is checked before construction, so
 * code using this binding can read any field without a null check. In return, this layout has to
 * keep all ten ids with compatible view types or bind fails.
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

public final class DialogClearEventLandScapeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cCancel;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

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
   * Private, so instances come only from bind once each of the ten lookups has returned a view.
   */
  private DialogClearEventLandScapeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogClearEventLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and uses default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearEventLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_clear_event_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearEventLandScapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      // The root itself fills clRoot without a search, so this field can never cause the
      // missing-view exception.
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

      // Last check: reaching it means the nine earlier children were all found, and a break here
      // leaves id at R.id.viewSubscribeGroup.
      id = R.id.viewSubscribeGroup;
      View viewSubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view message.
      return new DialogClearEventLandScapeBinding((ConstraintLayout) rootView, cCancel, cYes,
          clChugs, clRoot, textView3, tvCancel, tvClearEvent, tvShowAllChugs, tvYes, viewChugs,
          viewSubscribeGroup);
    }
    // getResourceName gives the full "package:id/name" form, such as
    // "com.lannebex.android:id/cCancel", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
