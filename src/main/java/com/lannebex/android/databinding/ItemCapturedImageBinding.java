/*
 * Binds the item_captured_image layout. The inflate overloads build its view tree and pass the
 * root to bind, which finds the selection CheckBox, the ShapeableImageView and the count TextView
 * under it in that order. bind throws NullPointerException naming the first one that is missing,
 * and the instance it returns holds final references set once by the private constructor.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lannebex.android.R;

public final class ItemCapturedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelectionImageCap;

  @NonNull
  public final ShapeableImageView ivCapturedImage;

  @NonNull
  public final TextView tvAddedImagesCount;

  private ItemCapturedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxSelectionImageCap, @NonNull ShapeableImageView ivCapturedImage,
      @NonNull TextView tvAddedImagesCount) {
    this.rootView = rootView;
    this.checkBoxSelectionImageCap = checkBoxSelectionImageCap;
    this.ivCapturedImage = ivCapturedImage;
    this.tvAddedImagesCount = tvAddedImagesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the returned root is this
    // layout's ConstraintLayout; parent still shapes the LayoutParams, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because the checks run in this order, a layout missing both ivCapturedImage and
      // tvAddedImagesCount is reported as missing ivCapturedImage.
      id = R.id.checkBoxSelectionImageCap;
      CheckBox checkBoxSelectionImageCap = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectionImageCap == null) {
        break missingId;
      }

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

      // rootView must be a ConstraintLayout; this cast runs only after all three views are found,
      // so a wrong root type surfaces as ClassCastException rather than as the missing-view
      // message.
      return new ItemCapturedImageBinding((ConstraintLayout) rootView, checkBoxSelectionImageCap,
          ivCapturedImage, tvAddedImagesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
