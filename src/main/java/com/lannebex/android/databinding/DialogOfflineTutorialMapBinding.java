/*
 * Gives typed, non-null access to the views of the dialog_offline_tutorial_map layout. Either
 * inflate overload inflates the layout and hands its root to bind. bind takes clRoot from the root
 * itself and looks up six children by ID in a fixed order. Any missing child stops it with an
 * exception naming that ID. A successful bind yields one instance, whose getRoot returns the bound
 * root.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogOfflineTutorialMapBinding implements ViewBinding {
  /**
   * The root given to bind. It is the same object stored in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * Holds the root view itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvClearEventAlert;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvOfflineMapTutorial;

  /**
   * The generic lookup result is cast to LinearLayout on assignment in bind, so the view with this
   * ID must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  /**
   * Called only from bind, after each lookup has been checked for null.
   */
  private DialogOfflineTutorialMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvClearEventAlert,
      @NonNull TextView tvOK, @NonNull TextView tvOfflineMapTutorial,
      @NonNull LinearLayout tvShowAllChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvClearEventAlert = tvClearEventAlert;
    this.tvOK = tvOK;
    this.tvOfflineMapTutorial = tvOfflineMapTutorial;
    this.tvShowAllChugs = tvShowAllChugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is inflated without layout params from a parent.
   */
  @NonNull
  public static DialogOfflineTutorialMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineTutorialMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.dialog_offline_tutorial_map, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineTutorialMapBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for, so after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.cYes;
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      id = R.id.clChugs;
      ConstraintLayout clChugs = ViewBindings.findChildViewById(rootView, id);
      if (clChugs == null) {
        break missingId;
      }

      // Taken from the root by cast, with no ID lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException. id keeps R.id.clChugs while the next step runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvClearEventAlert;
      // Example: if cYes and clChugs exist but this view does not, id is R.id.tvClearEventAlert at
      // the break. tvOK and the views after it are not searched.
      TextView tvClearEventAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEventAlert == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvOfflineMapTutorial;
      TextView tvOfflineMapTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMapTutorial == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      // All six lookups succeeded, and the root fills both the rootView and clRoot slots.
      return new DialogOfflineTutorialMapBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvClearEventAlert, tvOK, tvOfflineMapTutorial, tvShowAllChugs);
    }
    // The failing ID's full resource name, used to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
