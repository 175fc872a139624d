/*
 * Binds the row_drawer_item layout. bind looks up two ConstraintLayout children and one ImageView
 * by id, and exposes the root under the name clDrawerRoot as well as through getRoot. A missing
 * child ends binding with a NullPointerException naming its id. The only state is the final view
 * references set once by the private constructor.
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

public final class RowDrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDrawer;

  /**
   * Holds the root view itself, so changes made through it and through getRoot affect the same
   * layout.
   */
  @NonNull
  public final ConstraintLayout clDrawerRoot;

  @NonNull
  public final ConstraintLayout clLayover;

  @NonNull
  public final ImageView ivImage;

  private RowDrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDrawer, @NonNull ConstraintLayout clDrawerRoot,
      @NonNull ConstraintLayout clLayover, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.clDrawer = clDrawer;
    this.clDrawerRoot = clDrawerRoot;
    this.clLayover = clLayover;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; actual attachment is the optional addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go clDrawer, clLayover, ivImage; the first one missing is the one reported.
      id = R.id.clDrawer;
      ConstraintLayout clDrawer = ViewBindings.findChildViewById(rootView, id);
      if (clDrawer == null) {
        break missingId;
      }

      // Cast rather than lookup, because this field is the root; a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout clDrawerRoot = (ConstraintLayout) rootView;

      id = R.id.clLayover;
      ConstraintLayout clLayover = ViewBindings.findChildViewById(rootView, id);
      if (clLayover == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The first and third arguments are the same object.
      return new RowDrawerItemBinding((ConstraintLayout) rootView, clDrawer, clDrawerRoot,
          clLayover, ivImage);
    }
    // id still names the view that was not found, so getResourceName yields its qualified name,
    // for example one ending in id/clLayover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
