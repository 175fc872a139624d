/*
 * Binds the activity_camera layout into typed fields. inflate builds the tree and passes the root
 * to bind. bind looks up seventeen children in a fixed order, wraps the toolbar in its own
 * binding, and hands them all to the private constructor. Every child is required here, including
 * the guideline, so any absent id aborts the whole bind with an exception.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView cameraTextureView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clNavigation;

  /**
   * Holds a nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final LayoutCustomToolbarBinding clToolBar;

  @NonNull
  public final Guideline guideline85H;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivCompassBg;

  @NonNull
  public final ImageView ivFlipCamera;

  @NonNull
  public final ImageView ivFous;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ToggleButton toggleMagneticCompass;

  @NonNull
  public final TextView tvBearing;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvMgrs;

  @NonNull
  public final TextView tvSaveToMap;

  /**
   * Private; bind is the only caller and passes the root cast to ConstraintLayout as the first
   * argument.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView cameraTextureView, @NonNull ConstraintLayout clDetails,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clNavigation,
      @NonNull LayoutCustomToolbarBinding clToolBar, @NonNull Guideline guideline85H,
      @NonNull ImageView ivCapture, @NonNull ImageView ivCompassBg,
      @NonNull ImageView ivFlipCamera, @NonNull ImageView ivFous, @NonNull ImageView ivNavigation,
      @NonNull ToggleButton toggleMagneticCompass, @NonNull TextView tvBearing,
      @NonNull TextView tvDateTime, @NonNull TextView tvDegree, @NonNull TextView tvMgrs,
      @NonNull TextView tvSaveToMap) {
    this.rootView = rootView;
    this.cameraTextureView = cameraTextureView;
    this.clDetails = clDetails;
    this.clFooter = clFooter;
    this.clNavigation = clNavigation;
    this.clToolBar = clToolBar;
    this.guideline85H = guideline85H;
    this.ivCapture = ivCapture;
    this.ivCompassBg = ivCompassBg;
    this.ivFlipCamera = ivFlipCamera;
    this.ivFous = ivFous;
    this.ivNavigation = ivNavigation;
    this.toggleMagneticCompass = toggleMagneticCompass;
    this.tvBearing = tvBearing;
    this.tvDateTime = tvDateTime;
    this.tvDegree = tvDegree;
    this.tvMgrs = tvMgrs;
    this.tvSaveToMap = tvSaveToMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attachment happens below
    // only on request.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run top to bottom and stop at the first miss: if both ivCapture and tvMgrs are
    // absent, the error names ivCapture because it is checked earlier.
    missingId: {
      id = R.id.cameraTextureView;
      TextureView cameraTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureView == null) {
        break missingId;
      }

      // Looked up by the resource id cl_details, which differs in spelling from the field name
      // clDetails.
      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.clNavigation;
      ConstraintLayout clNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clNavigation == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      // Found as a plain View, since only its wrapping binding, not the view itself, is stored.
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves the method directly rather than through the
      // missingId label.
      LayoutCustomToolbarBinding binding_clToolBar = LayoutCustomToolbarBinding.bind(clToolBar);

      id = R.id.guideline85H;
      // Unlike the guidelines in the air-borne binding, this one is required: a null result breaks
      // out like any other view.
      Guideline guideline85H = ViewBindings.findChildViewById(rootView, id);
      if (guideline85H == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivCompassBg;
      ImageView ivCompassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassBg == null) {
        break missingId;
      }

      id = R.id.ivFlipCamera;
      ImageView ivFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipCamera == null) {
        break missingId;
      }

      id = R.id.ivFous;
      ImageView ivFous = ViewBindings.findChildViewById(rootView, id);
      if (ivFous == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.toggleMagneticCompass;
      ToggleButton toggleMagneticCompass = ViewBindings.findChildViewById(rootView, id);
      if (toggleMagneticCompass == null) {
        break missingId;
      }

      id = R.id.tvBearing;
      TextView tvBearing = ViewBindings.findChildViewById(rootView, id);
      if (tvBearing == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvMgrs;
      TextView tvMgrs = ViewBindings.findChildViewById(rootView, id);
      if (tvMgrs == null) {
        break missingId;
      }

      id = R.id.tvSaveToMap;
      TextView tvSaveToMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToMap == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the toolbar slot gets
      // binding_clToolBar, not the raw view.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraTextureView, clDetails,
          clFooter, clNavigation, binding_clToolBar, guideline85H, ivCapture, ivCompassBg,
          ivFlipCamera, ivFous, ivNavigation, toggleMagneticCompass, tvBearing, tvDateTime, tvDegree,
          tvMgrs, tvSaveToMap);
    }
    // Only reached by a break, so id is the first missing view in the order above; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
