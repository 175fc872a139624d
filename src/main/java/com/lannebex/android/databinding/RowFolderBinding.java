/*
 * Binds the row_folder layout, whose ConstraintLayout root is exposed both through getRoot and as
 * cLfolder. bind casts the root first, then looks up an image, a text view and a plain view by id.
 * It throws a NullPointerException that names the first id it cannot find. On success the private
 * constructor stores every reference once and never changes them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class RowFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, set by cast in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout cLfolder;

  @NonNull
  public final ImageView imgSavedOverlaysNext;

  @NonNull
  public final TextView tvFolder;

  /**
   * Typed only as View, so bind accepts any widget carrying the views id.
   */
  @NonNull
  public final View views;

  private RowFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLfolder,
      @NonNull ImageView imgSavedOverlaysNext, @NonNull TextView tvFolder, @NonNull View views) {
    this.rootView = rootView;
    this.cLfolder = cLfolder;
    this.imgSavedOverlaysNext = imgSavedOverlaysNext;
    this.tvFolder = tvFolder;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent then calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout cLfolder = (ConstraintLayout) rootView;

      // The resource id is img_SavedOverlaysNext while the field is imgSavedOverlaysNext, so
      // renaming one does not rename the other.
      id = R.id.img_SavedOverlaysNext;
      ImageView imgSavedOverlaysNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSavedOverlaysNext == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when the image, the folder text and the views lookups all succeed.
      return new RowFolderBinding((ConstraintLayout) rootView, cLfolder, imgSavedOverlaysNext,
          tvFolder, views);
    }
    // Converts the id left set at the break into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
