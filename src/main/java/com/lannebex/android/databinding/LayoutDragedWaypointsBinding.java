/*
 * Binds the dragged-waypoints layout, whose root is a ConstraintLayout holding done, undo and
 * text-drag ConstraintLayouts. Inflation and external roots both go through bind. bind looks up
 * the three children by id and reuses the root itself as clInside.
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

public final class LayoutDragedWaypointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDragDone;

  @NonNull
  public final ConstraintLayout clDragUndo;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final ConstraintLayout clTextDrag;

  private LayoutDragedWaypointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDragDone, @NonNull ConstraintLayout clDragUndo,
      @NonNull ConstraintLayout clInside, @NonNull ConstraintLayout clTextDrag) {
    this.rootView = rootView;
    this.clDragDone = clDragDone;
    this.clDragUndo = clDragUndo;
    this.clInside = clInside;
    this.clTextDrag = clTextDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragedWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragedWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout parameters, but adding the view to it is a separate
    // step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_draged_waypoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragedWaypointsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the exception after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.clDragDone;
      ConstraintLayout clDragDone = ViewBindings.findChildViewById(rootView, id);
      if (clDragDone == null) {
        break missingId;
      }

      id = R.id.clDragUndo;
      ConstraintLayout clDragUndo = ViewBindings.findChildViewById(rootView, id);
      if (clDragUndo == null) {
        break missingId;
      }

      // clInside is the root, not a looked-up child. The cast runs between the undo and text-drag
      // lookups, so a root of the wrong type throws ClassCastException before clTextDrag is
      // checked.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.clTextDrag;
      ConstraintLayout clTextDrag = ViewBindings.findChildViewById(rootView, id);
      if (clTextDrag == null) {
        break missingId;
      }

      return new LayoutDragedWaypointsBinding((ConstraintLayout) rootView, clDragDone, clDragUndo,
          clInside, clTextDrag);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
