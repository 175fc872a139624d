/*
 * Binds the view_red_mode layout and exposes its root as viewRed, so viewRed and getRoot() always
 * refer to the same view.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lannebex.android.R;

public final class ViewRedModeBinding implements ViewBinding {
  private final View rootView;

  public final View viewRed;

  private ViewRedModeBinding(View rootView, View viewRed) {
    this.rootView = rootView;
    this.viewRed = viewRed;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewRedModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRedModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params during inflation, and adding the view to it
    // happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_red_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root before it is stored, since both fields would otherwise hold null.
   */
  public static ViewRedModeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the red overlay view.
    View viewRed = rootView;

    return new ViewRedModeBinding((View) rootView, viewRed);
  }
}
