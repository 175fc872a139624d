/*
 * Holds typed references to the views of the current-location layout: a ConstraintLayout root with
 * a FrameLayout, an ImageView and a degree TextView. Both inflate methods inflate that layout and
 * then hand the root to bind. bind is also the entry point for a root that has already been
 * inflated. It looks up each child by id and builds the instance only if every one is found;
 * otherwise it throws.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class LayoutCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationDegree;

  private LayoutCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivCurrentLocation,
      @NonNull TextView tvCurrentLocationDegree) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivCurrentLocation = ivCurrentLocation;
    this.tvCurrentLocationDegree = tvCurrentLocationDegree;
  }

  /**
   * Returns the exact view object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. The view is
    // then added by hand when requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentLocationBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the missing view. For
    // example, if framelayout is found but ivCurrentLocation is not, the exception reports
    // ivCurrentLocation.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationDegree;
      TextView tvCurrentLocationDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationDegree == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches below the root
      // and never matches the root itself. A root of another type fails here with
      // ClassCastException.
      return new LayoutCurrentLocationBinding((ConstraintLayout) rootView, framelayout,
          ivCurrentLocation, tvCurrentLocationDegree);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
