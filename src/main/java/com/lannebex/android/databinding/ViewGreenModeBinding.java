/*
 * Binds the view_green_mode layout, whose root view is also the only view it exposes, so getRoot()
 * and viewGreen always return the same object.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lannebex.android.R;

public final class ViewGreenModeBinding implements ViewBinding {
  private final View rootView;

  public final View viewGreen;

  private ViewGreenModeBinding(View rootView, View viewGreen) {
    this.rootView = rootView;
    this.viewGreen = viewGreen;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewGreenModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGreenModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, and
    // attaching happens separately below, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_green_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGreenModeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the green overlay view.
    View viewGreen = rootView;

    return new ViewGreenModeBinding((View) rootView, viewGreen);
  }
}
