/*
 * Binds the legal screen layout: the root ConstraintLayout, also exposed as clLegal, and an
 * included toolbar wrapped in its own binding. bind throws a NullPointerException naming the
 * toolbar id when the toolbar is missing, and no other lookup in it can fail.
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

import com.lannebex.android.R;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegal;

  @NonNull
  public final LayoutToolbarNormalBinding clToolBar;

  private ActivityLegalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLegal,
      @NonNull LayoutToolbarNormalBinding clToolBar) {
    this.rootView = rootView;
    this.clLegal = clLegal;
    this.clToolBar = clToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills clLegal without a lookup, before id is first assigned. If the root is not a
      // ConstraintLayout, the cast throws a ClassCastException instead of reaching the missing-id
      // path.
      ConstraintLayout clLegal = (ConstraintLayout) rootView;

      id = R.id.clToolBar;
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      // The toolbar view is handed to the nested binding's bind, and only the returned wrapper is
      // kept.
      LayoutToolbarNormalBinding binding_clToolBar = LayoutToolbarNormalBinding.bind(clToolBar);

      return new ActivityLegalBinding((ConstraintLayout) rootView, clLegal, binding_clToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
