/*
 * Binds drawer_land_scape, whose root holds twelve ConstraintLayout children that bind looks up by
 * id. The root itself is also exposed as clInside. inflate produces the tree from the layout
 * resource and delegates to bind. bind checks each id in a fixed order and either returns a
 * binding holding all of them or throws an exception naming the first id it could not find.
 * Because all fields are final and set only by the private constructor, an existing instance
 * always has every drawer entry filled in.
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

public final class DrawerLandScapeBinding implements ViewBinding {
  /**
   * Same object as clInside, because bind passes the cast root for both parameters.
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

  /**
   * Not a child view but the layout root, so any change made through it also affects what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final ConstraintLayout clLocationIcons;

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
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private DrawerLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalculationActivity, @NonNull ConstraintLayout clCamera,
      @NonNull ConstraintLayout clCompass, @NonNull ConstraintLayout clDrawLine,
      @NonNull ConstraintLayout clFolder, @NonNull ConstraintLayout clGridLine,
      @NonNull ConstraintLayout clInside, @NonNull ConstraintLayout clLocationIcons,
      @NonNull ConstraintLayout clNightMode, @NonNull ConstraintLayout clOfflineMap,
      @NonNull ConstraintLayout clOfflineNewMap, @NonNull ConstraintLayout clShareFile,
      @NonNull ConstraintLayout clrular) {
    this.rootView = rootView;
    this.clCalculationActivity = clCalculationActivity;
    this.clCamera = clCamera;
    this.clCompass = clCompass;
    this.clDrawLine = clDrawLine;
    this.clFolder = clFolder;
    this.clGridLine = clGridLine;
    this.clInside = clInside;
    this.clLocationIcons = clLocationIcons;
    this.clNightMode = clNightMode;
    this.clOfflineMap = clOfflineMap;
    this.clOfflineNewMap = clOfflineNewMap;
    this.clShareFile = clShareFile;
    this.clrular = clrular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so its return value is the layout root itself. It
    // is attached afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLandScapeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception at the end names the entry that failed.
    int id;
    // Each null lookup breaks to the code after this block. Falling through to the return means
    // all twelve searches found their views.
    missingId: {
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

      // The root is cast directly instead of searched for. If it is not a ConstraintLayout, this
      // throws ClassCastException regardless of the later lookups.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.clLocationIcons;
      ConstraintLayout clLocationIcons = ViewBindings.findChildViewById(rootView, id);
      if (clLocationIcons == null) {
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

      // clInside appears twice: first as rootView and again in its own position after clGridLine.
      return new DrawerLandScapeBinding(clInside, clCalculationActivity, clCamera, clCompass,
          clDrawLine, clFolder, clGridLine, clInside, clLocationIcons, clNightMode, clOfflineMap,
          clOfflineNewMap, clShareFile, clrular);
    }
    // Only the first missing child in lookup order is reported. If clCamera and clrular are both
    // missing, the break happens at clCamera, id holds R.id.clCamera, and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
