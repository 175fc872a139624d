/*
 * Wraps a view tree inflated from dialog_map_option. The ConstraintLayout root is exposed through
 * getRoot, and seven descendants are public final fields: a ConstraintLayout, an AppCompatButton,
 * three TextViews and two plain Views. Callers either use inflate, which defers to bind, or call
 * bind directly on a view they inflated themselves. bind checks each id in turn and throws for the
 * first one absent.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogMapOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout NavigateShare;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TextView tvAddWayPoint;

  @NonNull
  public final TextView tvDrawArea;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View vShare;

  @NonNull
  public final View vTextSms;

  /**
   * Reached only from bind; parameter order must match the call there, since the three TextView
   * and two View parameters could be swapped without a compile error.
   */
  private DialogMapOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout NavigateShare, @NonNull AppCompatButton btnCancel,
      @NonNull TextView tvAddWayPoint, @NonNull TextView tvDrawArea, @NonNull TextView tvShare,
      @NonNull View vShare, @NonNull View vTextSms) {
    this.rootView = rootView;
    this.NavigateShare = NavigateShare;
    this.btnCancel = btnCancel;
    this.tvAddWayPoint = tvAddWayPoint;
    this.tvDrawArea = tvDrawArea;
    this.tvShare = tvShare;
    this.vShare = vShare;
    this.vTextSms = vTextSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment: the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static DialogMapOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs after inflation when attachToParent is true, so a null parent with that flag
   * fails at addView.
   */
  @NonNull
  public static DialogMapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapOptionBinding bind(@NonNull View rootView) {
    // id records the id being looked up, and the labelled block exits on the first null so the
    // code after it can report that id; for example, a layout missing vTextSms passes six lookups
    // and then breaks with id set to R.id.vTextSms.
    int id;
    missingId: {
      id = R.id.NavigateShare;
      ConstraintLayout NavigateShare = ViewBindings.findChildViewById(rootView, id);
      if (NavigateShare == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvAddWayPoint;
      TextView tvAddWayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWayPoint == null) {
        break missingId;
      }

      id = R.id.tvDrawArea;
      TextView tvDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawArea == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vShare;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.vTextSms;
      View vTextSms = ViewBindings.findChildViewById(rootView, id);
      if (vTextSms == null) {
        break missingId;
      }

      // The root cast happens only here, after the seven lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new DialogMapOptionBinding((ConstraintLayout) rootView, NavigateShare, btnCancel,
          tvAddWayPoint, tvDrawArea, tvShare, vShare, vTextSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
