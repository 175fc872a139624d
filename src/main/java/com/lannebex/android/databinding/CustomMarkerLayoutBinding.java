/*
 * Binds the custom_marker_layout layout, a LinearLayout root holding one TextView, so callers
 * reach that text view through markerText. inflate builds the tree, and bind checks that the
 * TextView exists before constructing the object.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class CustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerText;

  /**
   * Private, so bind is the only path to an instance and markerText is never null.
   */
  private CustomMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent by addView, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.marker_text;
      TextView markerText = ViewBindings.findChildViewById(rootView, id);
      if (markerText == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CustomMarkerLayoutBinding((LinearLayout) rootView, markerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
