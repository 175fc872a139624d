/*
 * Binds the saved-overlay offline map layout, whose ConstraintLayout root includes a toolbar
 * layout. bind treats the root as clFolderOfflineSavedOverlayRootMain and finds the include's root
 * view by id. It then delegates to LayoutToolbarBinding.bind to wrap that view, and the nested
 * binding is stored as clIncludToolBar. Callers reach the toolbar's views through that nested
 * binding rather than through fields of this class.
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

public final class LayoutOfflinemapSavedoverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFolderOfflineSavedOverlayRootMain;

  /**
   * Nested binding for the included toolbar layout, built from the view found under
   * R.id.clIncludToolBar.
   */
  @NonNull
  public final LayoutToolbarBinding clIncludToolBar;

  private LayoutOfflinemapSavedoverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFolderOfflineSavedOverlayRootMain,
      @NonNull LayoutToolbarBinding clIncludToolBar) {
    this.rootView = rootView;
    this.clFolderOfflineSavedOverlayRootMain = clFolderOfflineSavedOverlayRootMain;
    this.clIncludToolBar = clIncludToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflinemapSavedoverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflinemapSavedoverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is added to it
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_offlinemap_savedoverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflinemapSavedoverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast root doubles as clFolderOfflineSavedOverlayRootMain, so both fields hold the same
      // object. A root of another type throws ClassCastException here.
      ConstraintLayout clFolderOfflineSavedOverlayRootMain = (ConstraintLayout) rootView;

      id = R.id.clIncludToolBar;
      // Found as a plain View because its children are resolved by LayoutToolbarBinding.bind
      // rather than here.
      View clIncludToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clIncludToolBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly and does not go
      // through the missing-id message below.
      LayoutToolbarBinding binding_clIncludToolBar = LayoutToolbarBinding.bind(clIncludToolBar);

      return new LayoutOfflinemapSavedoverlayBinding((ConstraintLayout) rootView,
          clFolderOfflineSavedOverlayRootMain, binding_clIncludToolBar);
    }
    // Reached only if the include root itself is absent, so id is R.id.clIncludToolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
