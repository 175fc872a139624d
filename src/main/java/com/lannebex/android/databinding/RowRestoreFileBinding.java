/*
 * Binds the row_restore_file layout. bind takes the root as cLfolder by cast, then finds two text
 * views and a plain view by id. It returns a binding only when all three are present, and
 * otherwise throws a NullPointerException that names the first id not found. The fields are final
 * and are set once by the private constructor.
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

public final class RowRestoreFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout cLfolder;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNameText;

  /**
   * Typed only as View, so bind accepts any widget with the viewColor id in this layout.
   */
  @NonNull
  public final View viewColor;

  private RowRestoreFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLfolder, @NonNull TextView tvFileName,
      @NonNull TextView tvFileNameText, @NonNull View viewColor) {
    this.rootView = rootView;
    this.cLfolder = cLfolder;
    this.tvFileName = tvFileName;
    this.tvFileNameText = tvFileNameText;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params that suit that parent; when
    // attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_restore_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRestoreFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A wrong root type fails here with ClassCastException before any lookup runs.
      ConstraintLayout cLfolder = (ConstraintLayout) rootView;

      id = R.id.tvFileName;
      // Searched in the order tvFileName, tvFileNameText, viewColor; the first absent one is the
      // one reported.
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileNameText;
      TextView tvFileNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameText == null) {
        break missingId;
      }

      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // Reached only after all three lookups return views.
      return new RowRestoreFileBinding((ConstraintLayout) rootView, cLfolder, tvFileName,
          tvFileNameText, viewColor);
    }
    // id still holds the missing view's id here, and getResourceName gives its qualified name, for
    // example one ending in id/tvFileNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
