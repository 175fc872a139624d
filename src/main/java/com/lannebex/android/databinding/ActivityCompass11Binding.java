/*
 * Binds the activity_compass11 layout into four typed child fields plus the root. inflate builds
 * the tree and hands its root to bind. bind finds each child by id in a fixed order and throws on
 * the first one absent; only when all four are present does the private constructor run.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityCompass11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlueNeedal;

  @NonNull
  public final AppCompatImageView ivCompass;

  /**
   * Unlike the root-backed layouts in the other bindings, this ConstraintLayout is a separate
   * child found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout ivCompassLayout;

  @NonNull
  public final AppCompatImageView ivRedNeedel;

  private ActivityCompass11Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBlueNeedal, @NonNull AppCompatImageView ivCompass,
      @NonNull ConstraintLayout ivCompassLayout, @NonNull AppCompatImageView ivRedNeedel) {
    this.rootView = rootView;
    this.ivBlueNeedal = ivBlueNeedal;
    this.ivCompass = ivCompass;
    this.ivCompassLayout = ivCompassLayout;
    this.ivRedNeedel = ivRedNeedel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompass11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompass11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment, when requested, follows below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_compass11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompass11Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The order of checks decides the error: with ivCompass and ivRedNeedel both missing, the
    // message names ivCompass.
    missingId: {
      id = R.id.ivBlueNeedal;
      AppCompatImageView ivBlueNeedal = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueNeedal == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      AppCompatImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivCompassLayout;
      ConstraintLayout ivCompassLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassLayout == null) {
        break missingId;
      }

      id = R.id.ivRedNeedel;
      AppCompatImageView ivRedNeedel = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNeedel == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root passes all lookups and then
      // throws ClassCastException.
      return new ActivityCompass11Binding((ConstraintLayout) rootView, ivBlueNeedal, ivCompass,
          ivCompassLayout, ivRedNeedel);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
