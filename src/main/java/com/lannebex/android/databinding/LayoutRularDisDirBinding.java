/*
 * Holds typed references to the views of R.layout.layout_rular_dis_dir so callers never search the
 * tree themselves. Both inflate overloads build the tree and pass it to bind, which finds every
 * required child by ID under the root and hands the results to the private constructor. bind can
 * also be called on a tree inflated elsewhere. The root must be a ConstraintLayout and every
 * required child must exist, or bind throws before any instance is created. All fields are final,
 * so a binding keeps pointing at the same views for its lifetime.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class LayoutRularDisDirBinding implements ViewBinding {
  /**
   * The top of the tree, reached through getRoot; bind passes the same object as clInside, so both
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailDirDisRuler;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through clInside also
   * affect getRoot().
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final Guideline glV13;

  @NonNull
  public final Guideline glV87;

  @NonNull
  public final ImageView ivCrossRular;

  @NonNull
  public final ImageView tvArrowStyle;

  @NonNull
  public final TextView tvDegreesOfPoints;

  @NonNull
  public final TextView tvStyleA;

  @NonNull
  public final TextView tvStyleB;

  @NonNull
  public final TextView tvStyleDir;

  @NonNull
  public final TextView tvStyleDis;

  @NonNull
  public final TextView tvStyleDivide;

  @NonNull
  public final TextView tvStyleDivideDegree;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found; it only stores the references.
   */
  private LayoutRularDisDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailDirDisRuler, @NonNull ConstraintLayout clInside,
      @NonNull Guideline glV13, @NonNull Guideline glV87, @NonNull ImageView ivCrossRular,
      @NonNull ImageView tvArrowStyle, @NonNull TextView tvDegreesOfPoints,
      @NonNull TextView tvStyleA, @NonNull TextView tvStyleB, @NonNull TextView tvStyleDir,
      @NonNull TextView tvStyleDis, @NonNull TextView tvStyleDivide,
      @NonNull TextView tvStyleDivideDegree) {
    this.rootView = rootView;
    this.clDetailDirDisRuler = clDetailDirDisRuler;
    this.clInside = clInside;
    this.glV13 = glV13;
    this.glV87 = glV87;
    this.ivCrossRular = ivCrossRular;
    this.tvArrowStyle = tvArrowStyle;
    this.tvDegreesOfPoints = tvDegreesOfPoints;
    this.tvStyleA = tvStyleA;
    this.tvStyleB = tvStyleB;
    this.tvStyleDir = tvStyleDir;
    this.tvStyleDis = tvStyleDis;
    this.tvStyleDivide = tvStyleDivide;
    this.tvStyleDivideDegree = tvStyleDivideDegree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutRularDisDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRularDisDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater would return the parent, not
    // the layout root that bind needs; a non-null parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.layout_rular_dis_dir, parent, false);
    // With attachToParent true the root is appended as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout; another root type fails a cast with
   * ClassCastException, and a missing child ends in the NullPointerException below.
   */
  @NonNull
  public static LayoutRularDisDirBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if glV87 is absent, clDetailDirDisRuler and glV13 resolve, the
    // break leaves id equal to R.id.glV87, and the later IDs are never checked.
    missingId: {
      // findChildViewById searches the root's descendants, not the root view itself.
      id = R.id.clDetailDirDisRuler;
      ConstraintLayout clDetailDirDisRuler = ViewBindings.findChildViewById(rootView, id);
      if (clDetailDirDisRuler == null) {
        break missingId;
      }

      // clInside needs no lookup because it is the root; this cast runs after the first lookup, so
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.glV13;
      Guideline glV13 = ViewBindings.findChildViewById(rootView, id);
      if (glV13 == null) {
        break missingId;
      }

      id = R.id.glV87;
      Guideline glV87 = ViewBindings.findChildViewById(rootView, id);
      if (glV87 == null) {
        break missingId;
      }

      id = R.id.ivCrossRular;
      ImageView ivCrossRular = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossRular == null) {
        break missingId;
      }

      id = R.id.tvArrowStyle;
      ImageView tvArrowStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowStyle == null) {
        break missingId;
      }

      id = R.id.tvDegreesOfPoints;
      TextView tvDegreesOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreesOfPoints == null) {
        break missingId;
      }

      id = R.id.tvStyleA;
      TextView tvStyleA = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleA == null) {
        break missingId;
      }

      id = R.id.tvStyleB;
      TextView tvStyleB = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleB == null) {
        break missingId;
      }

      id = R.id.tvStyleDir;
      TextView tvStyleDir = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDir == null) {
        break missingId;
      }

      id = R.id.tvStyleDis;
      TextView tvStyleDis = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDis == null) {
        break missingId;
      }

      id = R.id.tvStyleDivide;
      TextView tvStyleDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDivide == null) {
        break missingId;
      }

      id = R.id.tvStyleDivideDegree;
      TextView tvStyleDivideDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDivideDegree == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new LayoutRularDisDirBinding((ConstraintLayout) rootView, clDetailDirDisRuler,
          clInside, glV13, glV87, ivCrossRular, tvArrowStyle, tvDegreesOfPoints, tvStyleA, tvStyleB,
          tvStyleDir, tvStyleDis, tvStyleDivide, tvStyleDivideDegree);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
