/*
 * Binds the map wrapper layout, whose root is itself a MapWrapperLayout, and exposes that root as
 * mapRelativeLayout. There are no child views to look up, so bind only checks for null and casts
 * the root. Inflation goes through the same bind.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.android.R;
import com.lannebex.android.utils.MapWrapperLayout;

public final class LayoutMapWrapperBinding implements ViewBinding {
  @NonNull
  private final MapWrapperLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MapWrapperLayout mapRelativeLayout;

  private LayoutMapWrapperBinding(@NonNull MapWrapperLayout rootView,
      @NonNull MapWrapperLayout mapRelativeLayout) {
    this.rootView = rootView;
    this.mapRelativeLayout = mapRelativeLayout;
  }

  @Override
  @NonNull
  public MapWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation. Adding the view happens
    // just below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapWrapperBinding bind(@NonNull View rootView) {
    // Without any child lookup, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MapWrapperLayout throws ClassCastException here.
    MapWrapperLayout mapRelativeLayout = (MapWrapperLayout) rootView;

    return new LayoutMapWrapperBinding((MapWrapperLayout) rootView, mapRelativeLayout);
  }
}
