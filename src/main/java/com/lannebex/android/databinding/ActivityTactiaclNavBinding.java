/*
 * Binds the activity_tactiacl_nav layout to typed fields for its header include and one TextView.
 * The inflate overloads create the tree and call bind. bind resolves the header through
 * HeaderHomeBinding, then looks up the TextView, and constructs the binding only when both exist.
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

import com.lannebex.android.R;

public final class ActivityTactiaclNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderHomeBinding headerRoot;

  @NonNull
  public final TextView tvTacticalNavDedicated;

  private ActivityTactiaclNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderHomeBinding headerRoot, @NonNull TextView tvTacticalNavDedicated) {
    this.rootView = rootView;
    this.headerRoot = headerRoot;
    this.tvTacticalNavDedicated = tvTacticalNavDedicated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTactiaclNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTactiaclNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens in the
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tactiacl_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTactiaclNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.headerRoot;
      // The lookup searches the root's descendants. If the header is absent, id still holds
      // R.id.headerRoot and the TextView is never looked up.
      View headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }
      HeaderHomeBinding binding_headerRoot = HeaderHomeBinding.bind(headerRoot);

      id = R.id.tvTacticalNavDedicated;
      TextView tvTacticalNavDedicated = ViewBindings.findChildViewById(rootView, id);
      if (tvTacticalNavDedicated == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the layout's root is not a
      // ConstraintLayout.
      return new ActivityTactiaclNavBinding((ConstraintLayout) rootView, binding_headerRoot,
          tvTacticalNavDedicated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
