/*
 * Holds typed references to the views of the header_home_lanscape_mode layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.header_home_lanscape_mode and passes its root to bind. bind looks up fifteen child ids
 * in a fixed order and stops at the first one absent, and it can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once in the private constructor, so an instance
 * never changes after bind returns.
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

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 */
public final class HeaderHomeLanscapeModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalculationActivity;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCompass;

  @NonNull
  public final ConstraintLayout clDrawLine;

  @NonNull
  public final ConstraintLayout clFolder;

  @NonNull
  public final ConstraintLayout clGridLine;

  @NonNull
  public final ConstraintLayout clLocationIconsLandScape;

  @NonNull
  public final ConstraintLayout clNightMode;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  @NonNull
  public final ConstraintLayout clOfflineNewMap;

  @NonNull
  public final ConstraintLayout clShareFile;

  @NonNull
  public final ConstraintLayout clrular;

  /**
   * findChildViewById infers its type from the assignment, so a view of another class under this
   * id fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivDrawerIconLandScape;

  @NonNull
  public final ImageView ivSettingsLandScape;

  @NonNull
  public final ConstraintLayout layoutDrawerLandScape;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HeaderHomeLanscapeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalculationActivity, @NonNull ConstraintLayout clCamera,
      @NonNull ConstraintLayout clCompass, @NonNull ConstraintLayout clDrawLine,
      @NonNull ConstraintLayout clFolder, @NonNull ConstraintLayout clGridLine,
      @NonNull ConstraintLayout clLocationIconsLandScape, @NonNull ConstraintLayout clNightMode,
      @NonNull ConstraintLayout clOfflineMap, @NonNull ConstraintLayout clOfflineNewMap,
      @NonNull ConstraintLayout clShareFile, @NonNull ConstraintLayout clrular,
      @NonNull ImageView ivDrawerIconLandScape, @NonNull ImageView ivSettingsLandScape,
      @NonNull ConstraintLayout layoutDrawerLandScape) {
    this.rootView = rootView;
    this.clCalculationActivity = clCalculationActivity;
    this.clCamera = clCamera;
    this.clCompass = clCompass;
    this.clDrawLine = clDrawLine;
    this.clFolder = clFolder;
    this.clGridLine = clGridLine;
    this.clLocationIconsLandScape = clLocationIconsLandScape;
    this.clNightMode = clNightMode;
    this.clOfflineMap = clOfflineMap;
    this.clOfflineNewMap = clOfflineNewMap;
    this.clShareFile = clShareFile;
    this.clrular = clrular;
    this.ivDrawerIconLandScape = ivDrawerIconLandScape;
    this.ivSettingsLandScape = ivSettingsLandScape;
    this.layoutDrawerLandScape = layoutDrawerLandScape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static HeaderHomeLanscapeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build matching LayoutParams even though attach is false;
   * attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static HeaderHomeLanscapeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root equal to this layout, because
    // inflate with true would return the parent and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.header_home_lanscape_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeLanscapeModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id the exception reports: if clCamera and clFolder
      // are both absent, the message names clCamera because its check runs first.
      id = R.id.clCalculationActivity;
      ConstraintLayout clCalculationActivity = ViewBindings.findChildViewById(rootView, id);
      if (clCalculationActivity == null) {
        break missingId;
      }

      id = R.id.clCamera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clCompass;
      ConstraintLayout clCompass = ViewBindings.findChildViewById(rootView, id);
      if (clCompass == null) {
        break missingId;
      }

      id = R.id.clDrawLine;
      ConstraintLayout clDrawLine = ViewBindings.findChildViewById(rootView, id);
      if (clDrawLine == null) {
        break missingId;
      }

      id = R.id.clFolder;
      ConstraintLayout clFolder = ViewBindings.findChildViewById(rootView, id);
      if (clFolder == null) {
        break missingId;
      }

      id = R.id.clGridLine;
      ConstraintLayout clGridLine = ViewBindings.findChildViewById(rootView, id);
      if (clGridLine == null) {
        break missingId;
      }

      id = R.id.clLocationIconsLandScape;
      ConstraintLayout clLocationIconsLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clLocationIconsLandScape == null) {
        break missingId;
      }

      id = R.id.clNightMode;
      ConstraintLayout clNightMode = ViewBindings.findChildViewById(rootView, id);
      if (clNightMode == null) {
        break missingId;
      }

      id = R.id.clOfflineMap;
      ConstraintLayout clOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineMap == null) {
        break missingId;
      }

      id = R.id.clOfflineNewMap;
      ConstraintLayout clOfflineNewMap = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineNewMap == null) {
        break missingId;
      }

      id = R.id.clShareFile;
      ConstraintLayout clShareFile = ViewBindings.findChildViewById(rootView, id);
      if (clShareFile == null) {
        break missingId;
      }

      id = R.id.clrular;
      ConstraintLayout clrular = ViewBindings.findChildViewById(rootView, id);
      if (clrular == null) {
        break missingId;
      }

      id = R.id.ivDrawerIconLandScape;
      ImageView ivDrawerIconLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIconLandScape == null) {
        break missingId;
      }

      id = R.id.ivSettingsLandScape;
      ImageView ivSettingsLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsLandScape == null) {
        break missingId;
      }

      id = R.id.layoutDrawerLandScape;
      ConstraintLayout layoutDrawerLandScape = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerLandScape == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type that holds
      // all ids still fails here with ClassCastException.
      return new HeaderHomeLanscapeModeBinding((ConstraintLayout) rootView, clCalculationActivity,
          clCamera, clCompass, clDrawLine, clFolder, clGridLine, clLocationIconsLandScape,
          clNightMode, clOfflineMap, clOfflineNewMap, clShareFile, clrular, ivDrawerIconLandScape,
          ivSettingsLandScape, layoutDrawerLandScape);
    }
    // getResourceName yields "package:type/entry", for example "com.lannebex.android:id/clCamera",
    // so the message names the id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the fields @NonNull, so a layout mismatch shows up
    // at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
