/*
 * Binds the views of the activity_air_borne layout into typed fields so an activity can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands the root to bind.
 * bind looks up each child by id, fails fast on any required child that is absent, and then calls
 * the private constructor with everything it found. The binding holds the views it was given and
 * no other state.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityAirBorneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLearnMore;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAirBorneActivity;

  @Nullable
  public final Guideline glLearnMore;

  @Nullable
  public final Guideline glTacticalNavDedicated;

  @NonNull
  public final ImageView ivAirBorne;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView tvTacticalNavDedicated;

  private ActivityAirBorneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLearnMore, @NonNull ConstraintLayout clAirBorneActivity,
      @Nullable Guideline glLearnMore, @Nullable Guideline glTacticalNavDedicated,
      @NonNull ImageView ivAirBorne, @NonNull ImageView ivCross,
      @NonNull TextView tvTacticalNavDedicated) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.clAirBorneActivity = clAirBorneActivity;
    this.glLearnMore = glLearnMore;
    this.glTacticalNavDedicated = glTacticalNavDedicated;
    this.ivAirBorne = ivAirBorne;
    this.ivCross = ivCross;
    this.tvTacticalNavDedicated = tvTacticalNavDedicated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirBorneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirBorneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then attaches
    // by hand below; bind runs the same way whether or not the view is attached.
    View root = inflater.inflate(R.layout.activity_air_borne, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirBorneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnLearnMore;
      AppCompatButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout clAirBorneActivity = (ConstraintLayout) rootView;

      // The guidelines are optional and may be null.
      Guideline glLearnMore = ViewBindings.findChildViewById(rootView, R.id.glLearnMore);

      Guideline glTacticalNavDedicated = ViewBindings.findChildViewById(rootView, R.id.glTacticalNavDedicated);

      id = R.id.ivAirBorne;
      ImageView ivAirBorne = ViewBindings.findChildViewById(rootView, id);
      if (ivAirBorne == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvTacticalNavDedicated;
      TextView tvTacticalNavDedicated = ViewBindings.findChildViewById(rootView, id);
      if (tvTacticalNavDedicated == null) {
        break missingId;
      }

      return new ActivityAirBorneBinding((ConstraintLayout) rootView, btnLearnMore,
          clAirBorneActivity, glLearnMore, glTacticalNavDedicated, ivAirBorne, ivCross,
          tvTacticalNavDedicated);
    }
    // id holds the last id tried, so the message names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
