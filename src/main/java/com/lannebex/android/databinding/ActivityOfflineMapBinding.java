/*
 * Binds the offline-map layout so callers can use its child views through typed fields. inflate
 * creates the layout and hands its root to bind, which fetches each child by id, wraps the
 * included header in its own binding and passes everything to the private constructor. Any missing
 * required child ends bind with a NullPointerException naming that id. The root plays two roles,
 * returned by getRoot and also stored as clOfflineMapMode, so it must be a ConstraintLayout.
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

public final class ActivityOfflineMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfflineMapMode;

  @NonNull
  public final ConstraintLayout constraintlayoutOfflineMap;

  /**
   * A nested binding for the included header layout, not a plain view; the header's own children
   * are reached through it.
   */
  @NonNull
  public final HeaderHomeBinding headers;

  @NonNull
  public final RecyclerView rvOfflineRecycleview;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOfflineMap;

  private ActivityOfflineMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfflineMapMode,
      @NonNull ConstraintLayout constraintlayoutOfflineMap, @NonNull HeaderHomeBinding headers,
      @NonNull RecyclerView rvOfflineRecycleview, @NonNull TextView tvClear,
      @NonNull TextView tvOfflineMap) {
    this.rootView = rootView;
    this.clOfflineMapMode = clOfflineMapMode;
    this.constraintlayoutOfflineMap = constraintlayoutOfflineMap;
    this.headers = headers;
    this.rvOfflineRecycleview = rvOfflineRecycleview;
    this.tvClear = tvClear;
    this.tvOfflineMap = tvOfflineMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent makes
    // the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The root itself is clOfflineMapMode, so it is cast rather than searched for; if the root
      // is not a ConstraintLayout, ClassCastException is thrown here before any id is checked.
      ConstraintLayout clOfflineMapMode = (ConstraintLayout) rootView;

      id = R.id.constraintlayoutOfflineMap;
      ConstraintLayout constraintlayoutOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutOfflineMap == null) {
        break missingId;
      }

      id = R.id.headers;
      View headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }
      // The header root is bound only after its null check, so the nested binding is always built
      // from a view that was found.
      HeaderHomeBinding binding_headers = HeaderHomeBinding.bind(headers);

      id = R.id.rvOfflineRecycleview;
      RecyclerView rvOfflineRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineRecycleview == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvOfflineMap;
      TextView tvOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMap == null) {
        break missingId;
      }

      return new ActivityOfflineMapBinding((ConstraintLayout) rootView, clOfflineMapMode,
          constraintlayoutOfflineMap, binding_headers, rvOfflineRecycleview, tvClear, tvOfflineMap);
    }
    // Reached only through a break, with id holding the first required child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
