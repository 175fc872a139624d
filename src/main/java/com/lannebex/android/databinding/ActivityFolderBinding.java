/*
 * Holds typed references to the views of the activity_folder layout: the root ConstraintLayout, an
 * included header bound through HeaderHomeBinding, and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which checks that header and rvFolder exist and throws an exception
 * naming the first missing id.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

/**
 * View Binding class for Folder layout
 */
public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind uses the root itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout clFolderActivity;

  /**
   * A nested binding for the included header layout; its views are reached through its own fields.
   */
  @NonNull
  public final HeaderHomeBinding header;

  @NonNull
  public final RecyclerView rvFolder;

  private ActivityFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFolderActivity, @NonNull HeaderHomeBinding header,
      @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.clFolderActivity = clFolderActivity;
    this.header = header;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so the returned view is the layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any id
      // is checked.
      ConstraintLayout clFolderActivity = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the header root's presence is checked here; its child views are found by
      // HeaderHomeBinding.bind.
      HeaderHomeBinding binding_header = HeaderHomeBinding.bind(header);

      id = R.id.rvFolder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      return new ActivityFolderBinding((ConstraintLayout) rootView, clFolderActivity,
          binding_header, rvFolder);
    }
    // id holds whichever lookup failed, header or rvFolder, since header is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
