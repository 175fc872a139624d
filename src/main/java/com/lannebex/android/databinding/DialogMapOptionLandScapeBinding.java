/*
 * Provides the same field set, lookup order and failure behaviour as the map option binding, but
 * inflates the dialog_map_option_land_scape layout. inflate creates the tree and passes it to
 * bind. bind resolves NavigateShare, btnCancel, tvAddWayPoint, tvDrawArea, tvShare, vShare and
 * vTextSms under the root and returns a holder of final references, or throws naming the first id
 * it cannot resolve. Code written against one binding's fields reads the same on the other, though
 * the two classes share no type beyond ViewBinding.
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

public final class DialogMapOptionLandScapeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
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

  @NonNull
  public final View vShare;

  @NonNull
  public final View vTextSms;

  private DialogMapOptionLandScapeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static DialogMapOptionLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the parent still shapes the root's layout params but the root is
   * not added; when true, parent must not be null.
   */
  @NonNull
  public static DialogMapOptionLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_option_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapOptionLandScapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so later views are never searched; for example, a missing
    // btnCancel leaves id at R.id.btnCancel and skips the five lookups after it.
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

      return new DialogMapOptionLandScapeBinding((ConstraintLayout) rootView, NavigateShare, btnCancel,
          tvAddWayPoint, tvDrawArea, tvShare, vShare, vTextSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind see it without
    // any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
