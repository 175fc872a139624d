/*
 * Binds the loading layout, a ConstraintLayout root holding a CircularProgressIndicator. The
 * inflate methods inflate the layout and delegate to bind. bind treats the root as clLoading and
 * requires the loader child to be found by id.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lannebex.android.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final CircularProgressIndicator loader;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull CircularProgressIndicator loader) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters without adding the view.
    // Attachment follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the loader lookup, so a wrong root type is reported as
      // ClassCastException rather than as a missing view.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((ConstraintLayout) rootView, clLoading, loader);
    }
    // Only reachable when the loader lookup returned null, so id is R.id.loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
