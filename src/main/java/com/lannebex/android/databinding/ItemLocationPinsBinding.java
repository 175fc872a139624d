/*
 * Binds the item_location_pins layout, holding its pin ImageView and selection-circle ImageView as
 * final fields. Either inflate overload inflates R.layout.item_location_pins and passes the root
 * to bind. bind looks up both ids in order and throws NullPointerException naming the first one
 * absent.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ItemLocationPinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final ImageView ivSelectionCircle;

  private ItemLocationPinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocationPin, @NonNull ImageView ivSelectionCircle) {
    this.rootView = rootView;
    this.ivLocationPin = ivLocationPin;
    this.ivSelectionCircle = ivSelectionCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationPinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root as this layout's own
    // view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationPinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivLocationPin is looked up first, so if both ids are absent the exception names
      // ivLocationPin; a view under this id that is not an ImageView fails with ClassCastException
      // at this assignment.
      id = R.id.ivLocationPin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.ivSelectionCircle;
      ImageView ivSelectionCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionCircle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and it must be a ConstraintLayout for an
      // instance to be built.
      return new ItemLocationPinsBinding((ConstraintLayout) rootView, ivLocationPin,
          ivSelectionCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
