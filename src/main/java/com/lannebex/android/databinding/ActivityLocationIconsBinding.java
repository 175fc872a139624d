/*
 * Binds the location-icon screen layout to typed fields: a header container, an included toolbar,
 * a RecyclerView, a TextView and an EditText, with the root ConstraintLayout also exposed as
 * clRoot. Both inflate methods end in bind, which checks the required ids in order and throws a
 * NullPointerException naming the first one absent. The toolbar is wrapped through its own binding
 * class, so callers reach its views through layoutToolbar.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityLocationIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvLocationMarker;

  @NonNull
  public final TextView tvAdd;

  /**
   * Despite the tv prefix this is an EditText. bind assigns the lookup result to an EditText
   * variable, so the view under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvLocationMarker;

  private ActivityLocationIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderBar, @NonNull ConstraintLayout clRoot,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvLocationMarker,
      @NonNull TextView tvAdd, @NonNull EditText tvLocationMarker) {
    this.rootView = rootView;
    this.clHeaderBar = clHeaderBar;
    this.clRoot = clRoot;
    this.layoutToolbar = layoutToolbar;
    this.rvLocationMarker = rvLocationMarker;
    this.tvAdd = tvAdd;
    this.tvLocationMarker = tvLocationMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the layout root itself. Passing true for attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_location_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clHeaderBar;
      ConstraintLayout clHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBar == null) {
        break missingId;
      }

      // Set from the root rather than looked up, so it cannot trigger the missing-id path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before rvLocationMarker, tvAdd and tvLocationMarker are searched.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvLocationMarker;
      RecyclerView rvLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationMarker == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvLocationMarker;
      EditText tvLocationMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMarker == null) {
        break missingId;
      }

      return new ActivityLocationIconsBinding((ConstraintLayout) rootView, clHeaderBar, clRoot,
          binding_layoutToolbar, rvLocationMarker, tvAdd, tvLocationMarker);
    }
    // Example: a layout lacking tvAdd passes the first three checks and breaks with id equal to
    // R.id.tvAdd. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
