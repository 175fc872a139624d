/*
 * Binds R.layout.layout_white_bg_marker, a ConstraintLayout whose descendants are an inner
 * ConstraintLayout, a ShapeableImageView and a count TextView. The inflate overloads create the
 * tree and hand it to bind. bind checks each ID in that order and, if all exist, passes them with
 * the root to the private constructor. A missing view is reported by name through a
 * NullPointerException, so a binding never holds nulls.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lannebex.android.R;

public final class LayoutWhiteBgMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by ID, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout clRootInner;

  /**
   * Material Components image view; if the view with this ID has another type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCapturedImage;

  @NonNull
  public final TextView tvAddedImagesCount;

  /**
   * Private: bind is the only caller, after checking all three lookups.
   */
  private LayoutWhiteBgMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootInner, @NonNull ShapeableImageView ivCapturedImage,
      @NonNull TextView tvAddedImagesCount) {
    this.rootView = rootView;
    this.clRootInner = clRootInner;
    this.ivCapturedImage = ivCapturedImage;
    this.tvAddedImagesCount = tvAddedImagesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhiteBgMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhiteBgMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params when given.
    View root = inflater.inflate(R.layout.layout_white_bg_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhiteBgMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each lookup first records its ID in id, so a break leaves the ID of the first view not
    // found.
    missingId: {
      id = R.id.clRootInner;
      ConstraintLayout clRootInner = ViewBindings.findChildViewById(rootView, id);
      if (clRootInner == null) {
        break missingId;
      }

      // Searched only if clRootInner was found; a missing clRootInner hides any later absence.
      id = R.id.ivCapturedImage;
      ShapeableImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.tvAddedImagesCount;
      TextView tvAddedImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedImagesCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutWhiteBgMarkerBinding((ConstraintLayout) rootView, clRootInner, ivCapturedImage,
          tvAddedImagesCount);
    }
    // Converts the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
