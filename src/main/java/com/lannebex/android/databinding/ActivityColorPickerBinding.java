/*
 * Binds the activity_color_picker layout into typed fields. inflate creates the tree and calls
 * bind. bind resolves each child by id, takes the root itself as clColorActivity, and stops with
 * an exception at the first required child missing. The private constructor stores the results;
 * nothing else is held.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar OpacityseekBar;

  /**
   * Filled with the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clColorActivity;

  @NonNull
  public final ConstraintLayout clOpacity;

  /**
   * A plain ConstraintLayout found by id; unlike clToolBar in the camera binding, it is not
   * wrapped in a nested binding.
   */
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInformation;

  /**
   * Typed TextView; bind's lookup assigns to that type, so a different view class under this id
   * would throw ClassCastException.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final RecyclerView rvColorPicker;

  @NonNull
  public final TextView tvOpacity;

  private ActivityColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar OpacityseekBar, @NonNull ConstraintLayout clColorActivity,
      @NonNull ConstraintLayout clOpacity, @NonNull ConstraintLayout clToolBar,
      @NonNull ImageView ivClose, @NonNull ImageView ivInformation, @NonNull TextView ivTitle,
      @NonNull RecyclerView rvColorPicker, @NonNull TextView tvOpacity) {
    this.rootView = rootView;
    this.OpacityseekBar = OpacityseekBar;
    this.clColorActivity = clColorActivity;
    this.clOpacity = clOpacity;
    this.clToolBar = clToolBar;
    this.ivClose = ivClose;
    this.ivInformation = ivInformation;
    this.ivTitle = ivTitle;
    this.rvColorPicker = rvColorPicker;
    this.tvOpacity = tvOpacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from the parent; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if it and later views are all missing, the error names OpacityseekBar.
      id = R.id.OpacityseekBar;
      AppCompatSeekBar OpacityseekBar = ViewBindings.findChildViewById(rootView, id);
      if (OpacityseekBar == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException before
      // clOpacity is looked up.
      ConstraintLayout clColorActivity = (ConstraintLayout) rootView;

      id = R.id.clOpacity;
      ConstraintLayout clOpacity = ViewBindings.findChildViewById(rootView, id);
      if (clOpacity == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInformation;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvColorPicker;
      RecyclerView rvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvColorPicker == null) {
        break missingId;
      }

      id = R.id.tvOpacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      return new ActivityColorPickerBinding((ConstraintLayout) rootView, OpacityseekBar,
          clColorActivity, clOpacity, clToolBar, ivClose, ivInformation, ivTitle, rvColorPicker,
          tvOpacity);
    }
    // id is the last id assigned before the break, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
