/*
 * Binds the dialog_share_ss_overlay_land_scape layout to typed fields. Either inflate method
 * builds the view tree from that layout resource and passes its root to bind. bind looks up each
 * required child by id and either builds an instance holding all of them or throws. Every field is
 * final and is set once in the private constructor, so an instance exists only when all nine
 * children were found. Callers reach the views through the fields and use getRoot for the top
 * ConstraintLayout, for example as dialog content.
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

public final class DialogShareSsOverlayLandScapeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout NavigateShare;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TextView tvCurrentOverLays;

  @NonNull
  public final TextView tvNavigateToCrossHairs;

  @NonNull
  public final TextView tvScreenShort;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vCurrentOverLays;

  @NonNull
  public final View vScreenShort;

  @NonNull
  public final View vShare;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before calling it.
   */
  private DialogShareSsOverlayLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout NavigateShare, @NonNull AppCompatButton btnCancel,
      @NonNull TextView tvCurrentOverLays, @NonNull TextView tvNavigateToCrossHairs,
      @NonNull TextView tvScreenShort, @NonNull TextView tvShare, @NonNull View vCurrentOverLays,
      @NonNull View vScreenShort, @NonNull View vShare) {
    this.rootView = rootView;
    this.NavigateShare = NavigateShare;
    this.btnCancel = btnCancel;
    this.tvCurrentOverLays = tvCurrentOverLays;
    this.tvNavigateToCrossHairs = tvNavigateToCrossHairs;
    this.tvScreenShort = tvScreenShort;
    this.tvShare = tvShare;
    this.vCurrentOverLays = vCurrentOverLays;
    this.vScreenShort = vScreenShort;
    this.vShare = vShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSsOverlayLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSsOverlayLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflater's return value the layout root rather
    // than the parent. A non-null parent still supplies layout params. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_ss_overlay_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSsOverlayLandScapeBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and the return is reached
    // only when all nine lookups succeed.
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

      id = R.id.tvCurrentOverLays;
      TextView tvCurrentOverLays = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOverLays == null) {
        break missingId;
      }

      id = R.id.tvNavigateToCrossHairs;
      TextView tvNavigateToCrossHairs = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigateToCrossHairs == null) {
        break missingId;
      }

      id = R.id.tvScreenShort;
      TextView tvScreenShort = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShort == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vCurrentOverLays;
      View vCurrentOverLays = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentOverLays == null) {
        break missingId;
      }

      id = R.id.vScreenShort;
      View vScreenShort = ViewBindings.findChildViewById(rootView, id);
      if (vScreenShort == null) {
        break missingId;
      }

      id = R.id.vShare;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DialogShareSsOverlayLandScapeBinding((ConstraintLayout) rootView, NavigateShare,
          btnCancel, tvCurrentOverLays, tvNavigateToCrossHairs, tvScreenShort, tvShare,
          vCurrentOverLays, vScreenShort, vShare);
    }
    // Only the first missing view in lookup order is reported. If tvShare and vShare are both
    // absent, id still holds R.id.tvShare, and the message ends with its full resource name
    // (package, type and entry).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
