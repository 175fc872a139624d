/*
 * Binds the activity_show_captured_image layout to typed fields for its toolbar include and its
 * ViewPager. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * child by id, wraps the toolbar in its own binding and only then constructs the object. A missing
 * child aborts construction with an exception naming its id.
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
import androidx.viewpager.widget.ViewPager;

import com.lannebex.android.R;

public final class ActivityShowCapturedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarWithoutTitleBinding clToolBar;

  @NonNull
  public final ViewPager vpCapturedImage;

  /**
   * Private, so bind is the only way to get an instance and each field holds a view already found
   * in the tree.
   */
  private ActivityShowCapturedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarWithoutTitleBinding clToolBar,
      @NonNull ViewPager vpCapturedImage) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.vpCapturedImage = vpCapturedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView below lets the parent supply layout
    // params without attaching the root yet. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_show_captured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCapturedImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clToolBar;
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      // The toolbar view goes through the nested binding's bind, so its own children are resolved
      // before the ViewPager lookup runs.
      LayoutToolbarWithoutTitleBinding binding_clToolBar = LayoutToolbarWithoutTitleBinding.bind(clToolBar);

      id = R.id.vpCapturedImage;
      ViewPager vpCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (vpCapturedImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // instead of the missing-view message.
      return new ActivityShowCapturedImageBinding((ConstraintLayout) rootView, binding_clToolBar,
          vpCapturedImage);
    }
    // getResourceName returns a full name such as "com.lannebex.android:id/vpCapturedImage", so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
