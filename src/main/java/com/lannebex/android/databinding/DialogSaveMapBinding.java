/*
 * Binds the dialog_save_map layout, whose root is itself clSaveAreaRoot, to an EditText, three
 * TextViews and two plain Views. inflate builds the tree, may add it to a parent, and passes the
 * root to bind. bind looks up each child in a fixed order and throws, naming the id, at the first
 * one not found. getRoot and clSaveAreaRoot return the same ConstraintLayout.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogSaveMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills this with the root view, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clSaveAreaRoot;

  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvSaveDialog;

  @NonNull
  public final TextView tvSaveMapLabel;

  /**
   * Typed only as View, so any view class with this id in the layout satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSaveMap;

  /**
   * Called only from bind, once every child has been found.
   */
  private DialogSaveMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSaveAreaRoot, @NonNull EditText etAreaName,
      @NonNull TextView tvCancelDialog, @NonNull TextView tvSaveDialog,
      @NonNull TextView tvSaveMapLabel, @NonNull View viewDivider, @NonNull View viewSaveMap) {
    this.rootView = rootView;
    this.clSaveAreaRoot = clSaveAreaRoot;
    this.etAreaName = etAreaName;
    this.tvCancelDialog = tvCancelDialog;
    this.tvSaveDialog = tvSaveDialog;
    this.tvSaveMapLabel = tvSaveMapLabel;
    this.viewDivider = viewDivider;
    this.viewSaveMap = viewSaveMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params but keeps the inflated root as
    // the return value for bind; attaching is handled just below.
    View root = inflater.inflate(R.layout.dialog_save_map, parent, false);
    // If this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveMapBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The root is cast before any lookup, so id is first assigned at etAreaName. Every break comes
    // after an assignment, which keeps id definitely assigned where the throw reads it.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is checked.
      ConstraintLayout clSaveAreaRoot = (ConstraintLayout) rootView;

      id = R.id.etAreaName;
      EditText etAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.tvCancelDialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tvSaveDialog;
      TextView tvSaveDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDialog == null) {
        break missingId;
      }

      id = R.id.tvSaveMapLabel;
      TextView tvSaveMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMapLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSaveMap;
      View viewSaveMap = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveMap == null) {
        break missingId;
      }

      return new DialogSaveMapBinding((ConstraintLayout) rootView, clSaveAreaRoot, etAreaName,
          tvCancelDialog, tvSaveDialog, tvSaveMapLabel, viewDivider, viewSaveMap);
    }
    // Only reached after a break. With etAreaName present but tvCancelDialog missing, the message
    // ends in id/tvCancelDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
