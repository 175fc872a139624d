/*
 * Binds the dialog_restore_file layout's views, including a RecyclerView, to typed, non-null
 * fields. inflate inflates the layout and passes its root to bind. bind first treats the root as
 * clSaveAreaRoot and then looks up five children by ID in order. A missing child ends bind with an
 * exception naming its ID. Otherwise bind returns the instance, whose getRoot gives back that same
 * root.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogRestoreFileBinding implements ViewBinding {
  /**
   * The root given to bind, the same object stored in clSaveAreaRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, taken by cast rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clSaveAreaRoot;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvRestoreFile;

  @NonNull
  public final TextView tvRestorefile;

  @NonNull
  public final View viewTop;

  /**
   * Used only by bind, after each lookup has been checked for null.
   */
  private DialogRestoreFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSaveAreaRoot, @NonNull ConstraintLayout clToolBar,
      @NonNull View divider, @NonNull RecyclerView rvRestoreFile, @NonNull TextView tvRestorefile,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clSaveAreaRoot = clSaveAreaRoot;
    this.clToolBar = clToolBar;
    this.divider = divider;
    this.rvRestoreFile = rvRestoreFile;
    this.tvRestorefile = tvRestorefile;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_restore_file, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreFileBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is checked.
    ConstraintLayout clSaveAreaRoot = (ConstraintLayout) rootView;

    // Holds the ID being searched for, so the code after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvRestoreFile;
      // A RecyclerView field; bind only finds it and sets nothing on it.
      RecyclerView rvRestoreFile = ViewBindings.findChildViewById(rootView, id);
      if (rvRestoreFile == null) {
        break missingId;
      }

      id = R.id.tvRestorefile;
      TextView tvRestorefile = ViewBindings.findChildViewById(rootView, id);
      // Example: if clToolBar, divider and rvRestoreFile are found but this lookup fails, id is
      // R.id.tvRestorefile at the break and viewTop is never searched.
      if (tvRestorefile == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root fills both the rootView and clSaveAreaRoot slots.
      return new DialogRestoreFileBinding((ConstraintLayout) rootView, clSaveAreaRoot, clToolBar,
          divider, rvRestoreFile, tvRestorefile, viewTop);
    }
    // The name of the first ID not found, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
