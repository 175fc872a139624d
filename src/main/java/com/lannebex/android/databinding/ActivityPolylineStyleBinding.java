/*
 * Binds the polyline-style layout and exposes its section containers, labels, option texts and an
 * included toolbar as typed fields. inflate builds the layout and delegates to bind, which checks
 * sixteen child ids in constructor order, wraps the toolbar include in its own binding and reuses
 * the root as clSettingsRootMain. A binding is built only when every child is found; otherwise the
 * first missing id is named in a NullPointerException. getRoot and clSettingsRootMain return the
 * same object.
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

public final class ActivityPolylineStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMode;

  /**
   * Same object as rootView, since bind fills both from the root passed in.
   */
  @NonNull
  public final ConstraintLayout clSettingsRootMain;

  @NonNull
  public final ConstraintLayout clStyle;

  /**
   * A binding for the included toolbar layout rather than a view; the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutCustomToolbarBinding clToolBar;

  @NonNull
  public final ConstraintLayout clWidth;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvFreeFrom;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvSolid;

  @NonNull
  public final TextView tvStraight;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvThin;

  @NonNull
  public final TextView tvThirdLine;

  @NonNull
  public final TextView tvWide;

  @NonNull
  public final TextView tvWidth;

  /**
   * Private; the eighteen arguments arrive from bind in this exact order, so adding a field means
   * changing the parameter list, the assignments and the call in bind together.
   */
  private ActivityPolylineStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMode, @NonNull ConstraintLayout clSettingsRootMain,
      @NonNull ConstraintLayout clStyle, @NonNull LayoutCustomToolbarBinding clToolBar,
      @NonNull ConstraintLayout clWidth, @NonNull TextView tvFirstLine,
      @NonNull TextView tvFreeFrom, @NonNull TextView tvMode, @NonNull TextView tvNormal,
      @NonNull TextView tvSecondLine, @NonNull TextView tvSolid, @NonNull TextView tvStraight,
      @NonNull TextView tvStyle, @NonNull TextView tvThin, @NonNull TextView tvThirdLine,
      @NonNull TextView tvWide, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.clMode = clMode;
    this.clSettingsRootMain = clSettingsRootMain;
    this.clStyle = clStyle;
    this.clToolBar = clToolBar;
    this.clWidth = clWidth;
    this.tvFirstLine = tvFirstLine;
    this.tvFreeFrom = tvFreeFrom;
    this.tvMode = tvMode;
    this.tvNormal = tvNormal;
    this.tvSecondLine = tvSecondLine;
    this.tvSolid = tvSolid;
    this.tvStraight = tvStraight;
    this.tvStyle = tvStyle;
    this.tvThin = tvThin;
    this.tvThirdLine = tvThirdLine;
    this.tvWide = tvWide;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolylineStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolylineStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_polyline_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolylineStyleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow constructor order, so when clMode and any later view are both missing, the
      // message names clMode.
      id = R.id.clMode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      // The root is cast here, between lookups: a missing clMode is reported first, and only once
      // clMode is found does a root that is not a ConstraintLayout throw ClassCastException.
      ConstraintLayout clSettingsRootMain = (ConstraintLayout) rootView;

      id = R.id.clStyle;
      ConstraintLayout clStyle = ViewBindings.findChildViewById(rootView, id);
      if (clStyle == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      // Taken as a plain View because only its presence is needed before the nested bind call.
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      // This runs before clWidth is checked, so any exception from the nested bind ends bind
      // before clWidth and the later views are looked up.
      LayoutCustomToolbarBinding binding_clToolBar = LayoutCustomToolbarBinding.bind(clToolBar);

      id = R.id.clWidth;
      ConstraintLayout clWidth = ViewBindings.findChildViewById(rootView, id);
      if (clWidth == null) {
        break missingId;
      }

      id = R.id.tvFirstLine;
      // Each text lookup casts on assignment, so a view of another class under the id throws
      // ClassCastException instead of counting as missing.
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tvFreeFrom;
      TextView tvFreeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFrom == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvSecondLine;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tvSolid;
      TextView tvSolid = ViewBindings.findChildViewById(rootView, id);
      if (tvSolid == null) {
        break missingId;
      }

      id = R.id.tvStraight;
      TextView tvStraight = ViewBindings.findChildViewById(rootView, id);
      if (tvStraight == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvThin;
      TextView tvThin = ViewBindings.findChildViewById(rootView, id);
      if (tvThin == null) {
        break missingId;
      }

      id = R.id.tvThirdLine;
      TextView tvThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLine == null) {
        break missingId;
      }

      id = R.id.tvWide;
      TextView tvWide = ViewBindings.findChildViewById(rootView, id);
      if (tvWide == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the same cast already succeeded for
      // clSettingsRootMain.
      return new ActivityPolylineStyleBinding((ConstraintLayout) rootView, clMode,
          clSettingsRootMain, clStyle, binding_clToolBar, clWidth, tvFirstLine, tvFreeFrom, tvMode,
          tvNormal, tvSecondLine, tvSolid, tvStraight, tvStyle, tvThin, tvThirdLine, tvWide,
          tvWidth);
    }
    // Reached only by a break, with id naming the first required view not found, for example
    // "com.lannebex.android:id/tvWidth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
