/*
 * Binds the item_viewpager_payments layout, whose only bound child is the ImageView
 * ivPagerPayment. inflate builds the tree and forwards the root to bind, which looks up that one
 * id and throws NullPointerException naming it when it is absent.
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

public final class ItemViewpagerPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPagerPayment;

  private ItemViewpagerPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPagerPayment) {
    this.rootView = rootView;
    this.ivPagerPayment = ivPagerPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in this call and is done by addView, so the returned root is this layout;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_viewpager_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerPaymentsBinding bind(@NonNull View rootView) {
    // With a single view only one id can be missing, so the error is raised inline without a
    // labeled block.
    int id = R.id.ivPagerPayment;
    ImageView ivPagerPayment = ViewBindings.findChildViewById(rootView, id);
    if (ivPagerPayment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException even though the
    // lookup succeeded.
    return new ItemViewpagerPaymentsBinding((ConstraintLayout) rootView, ivPagerPayment);
  }
}
