/*
 * Binds the item_location_icons layout, exposing its RecyclerView and title TextView as final
 * fields set once by the private constructor. inflate builds the tree from
 * R.layout.item_location_icons and forwards the root to bind. bind finds both children in order
 * and throws NullPointerException naming the first absent one.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ItemLocationIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLocationIcons;

  @NonNull
  public final TextView tvTitleLocation;

  private ItemLocationIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLocationIcons, @NonNull TextView tvTitleLocation) {
    this.rootView = rootView;
    this.rvLocationIcons = rvLocationIcons;
    this.tvTitleLocation = tvTitleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container LayoutParams and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching, when asked for, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationIconsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rvLocationIcons is checked before tvTitleLocation, so when both are missing the message
      // names rvLocationIcons.
      id = R.id.rvLocationIcons;
      RecyclerView rvLocationIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationIcons == null) {
        break missingId;
      }

      id = R.id.tvTitleLocation;
      TextView tvTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast comes after the lookups, so a wrong root
      // type with both ids present throws ClassCastException.
      return new ItemLocationIconsBinding((ConstraintLayout) rootView, rvLocationIcons,
          tvTitleLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
