/*
 * Binds the landscape home screen layout to typed fields, so callers can reach its views without
 * repeated lookups. A caller gets an instance from one of the two inflate methods, or from bind on
 * an existing view tree. Both inflate paths end in bind, which finds each required child by id and
 * wraps included sub-layouts in their own binding classes. It then hands everything to the private
 * constructor. The first required view that is not found stops binding with a NullPointerException
 * naming its resource id, and instances hold only view and binding references.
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

public final class ActivityHomeLandScapeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRootLeftLandScape;

  @NonNull
  public final ConstraintLayout clDisDirLandScape;

  /**
   * Holds a nested binding, not a view: bind passes the view found under this id to that layout's
   * own bind. Every field typed as a Binding class is filled the same way.
   */
  @NonNull
  public final LayoutDragedWaypointsBinding clDragWaypointLandScape;

  @NonNull
  public final ConstraintLayout clHeaderLandScape;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final LayoutRularDisDirBinding clToolbarRulerLandScape;

  @NonNull
  public final ConstraintLayout clbottomBGLandScape;

  @NonNull
  public final ImageView ivDrawerIconLandScape;

  @NonNull
  public final ImageView ivNavigationLandScape;

  @NonNull
  public final ImageView ivSettingsLandScape;

  @NonNull
  public final LayoutDrawAreaBinding layoutDrawAreaLandScape;

  @NonNull
  public final DrawerLandScapeBinding layoutDrawerLandScape;

  @NonNull
  public final LayoutDrawingBinding layoutDrawingLandScape;

  @NonNull
  public final TextView tvDateTimeLandScape;

  @NonNull
  public final TextView tvDirLandScape;

  @NonNull
  public final TextView tvDisLandScape;

  @NonNull
  public final TextView tvMRGSLandScape;

  @NonNull
  public final View view;

  private ActivityHomeLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRootLeftLandScape,
      @NonNull ConstraintLayout clDisDirLandScape,
      @NonNull LayoutDragedWaypointsBinding clDragWaypointLandScape,
      @NonNull ConstraintLayout clHeaderLandScape, @NonNull ConstraintLayout clInside,
      @NonNull LayoutRularDisDirBinding clToolbarRulerLandScape,
      @NonNull ConstraintLayout clbottomBGLandScape, @NonNull ImageView ivDrawerIconLandScape,
      @NonNull ImageView ivNavigationLandScape, @NonNull ImageView ivSettingsLandScape,
      @NonNull LayoutDrawAreaBinding layoutDrawAreaLandScape,
      @NonNull DrawerLandScapeBinding layoutDrawerLandScape,
      @NonNull LayoutDrawingBinding layoutDrawingLandScape, @NonNull TextView tvDateTimeLandScape,
      @NonNull TextView tvDirLandScape, @NonNull TextView tvDisLandScape,
      @NonNull TextView tvMRGSLandScape, @NonNull View view) {
    this.rootView = rootView;
    this.clBottomRootLeftLandScape = clBottomRootLeftLandScape;
    this.clDisDirLandScape = clDisDirLandScape;
    this.clDragWaypointLandScape = clDragWaypointLandScape;
    this.clHeaderLandScape = clHeaderLandScape;
    this.clInside = clInside;
    this.clToolbarRulerLandScape = clToolbarRulerLandScape;
    this.clbottomBGLandScape = clbottomBGLandScape;
    this.ivDrawerIconLandScape = ivDrawerIconLandScape;
    this.ivNavigationLandScape = ivNavigationLandScape;
    this.ivSettingsLandScape = ivSettingsLandScape;
    this.layoutDrawAreaLandScape = layoutDrawAreaLandScape;
    this.layoutDrawerLandScape = layoutDrawerLandScape;
    this.layoutDrawingLandScape = layoutDrawingLandScape;
    this.tvDateTimeLandScape = tvDateTimeLandScape;
    this.tvDirLandScape = tvDirLandScape;
    this.tvDisLandScape = tvDisLandScape;
    this.tvMRGSLandScape = tvMRGSLandScape;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityHomeLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root. parent,
    // when given, only supplies layout params, and attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_home_land_scape, parent, false);
    // parent is dereferenced here, so a true attachToParent requires a non-null parent, otherwise
    // a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLandScapeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each required lookup, so after any
    // break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below, so reaching the
    // return means all required views were found. Lookups run in the listed order and stop at the
    // first miss, so later ids are never checked.
    missingId: {
      id = R.id.clBottomRootLeftLandScape;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      ConstraintLayout clBottomRootLeftLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRootLeftLandScape == null) {
        break missingId;
      }

      id = R.id.clDisDirLandScape;
      ConstraintLayout clDisDirLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clDisDirLandScape == null) {
        break missingId;
      }

      id = R.id.clDragWaypointLandScape;
      View clDragWaypointLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clDragWaypointLandScape == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, before any of the remaining ids are searched.
      LayoutDragedWaypointsBinding binding_clDragWaypointLandScape = LayoutDragedWaypointsBinding.bind(clDragWaypointLandScape);

      id = R.id.clHeaderLandScape;
      ConstraintLayout clHeaderLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderLandScape == null) {
        break missingId;
      }

      // No lookup is done here: the root itself fills this field, so it can never send control to
      // the missing-id path.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.clToolbarRulerLandScape;
      View clToolbarRulerLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarRulerLandScape == null) {
        break missingId;
      }
      LayoutRularDisDirBinding binding_clToolbarRulerLandScape = LayoutRularDisDirBinding.bind(clToolbarRulerLandScape);

      id = R.id.clbottomBGLandScape;
      ConstraintLayout clbottomBGLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clbottomBGLandScape == null) {
        break missingId;
      }

      id = R.id.ivDrawerIconLandScape;
      ImageView ivDrawerIconLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIconLandScape == null) {
        break missingId;
      }

      id = R.id.ivNavigationLandScape;
      ImageView ivNavigationLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationLandScape == null) {
        break missingId;
      }

      id = R.id.ivSettingsLandScape;
      ImageView ivSettingsLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsLandScape == null) {
        break missingId;
      }

      id = R.id.layoutDrawAreaLandScape;
      View layoutDrawAreaLandScape = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawAreaLandScape == null) {
        break missingId;
      }
      LayoutDrawAreaBinding binding_layoutDrawAreaLandScape = LayoutDrawAreaBinding.bind(layoutDrawAreaLandScape);

      id = R.id.layoutDrawerLandScape;
      View layoutDrawerLandScape = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerLandScape == null) {
        break missingId;
      }
      DrawerLandScapeBinding binding_layoutDrawerLandScape = DrawerLandScapeBinding.bind(layoutDrawerLandScape);

      id = R.id.layoutDrawingLandScape;
      View layoutDrawingLandScape = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawingLandScape == null) {
        break missingId;
      }
      LayoutDrawingBinding binding_layoutDrawingLandScape = LayoutDrawingBinding.bind(layoutDrawingLandScape);

      id = R.id.tvDateTimeLandScape;
      TextView tvDateTimeLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeLandScape == null) {
        break missingId;
      }

      id = R.id.tvDirLandScape;
      TextView tvDirLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvDirLandScape == null) {
        break missingId;
      }

      id = R.id.tvDisLandScape;
      TextView tvDisLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLandScape == null) {
        break missingId;
      }

      id = R.id.tvMRGSLandScape;
      TextView tvMRGSLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvMRGSLandScape == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any view class under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityHomeLandScapeBinding((ConstraintLayout) rootView,
          clBottomRootLeftLandScape, clDisDirLandScape, binding_clDragWaypointLandScape,
          clHeaderLandScape, clInside, binding_clToolbarRulerLandScape, clbottomBGLandScape,
          ivDrawerIconLandScape, ivNavigationLandScape, ivSettingsLandScape,
          binding_layoutDrawAreaLandScape, binding_layoutDrawerLandScape,
          binding_layoutDrawingLandScape, tvDateTimeLandScape, tvDirLandScape, tvDisLandScape,
          tvMRGSLandScape, view);
    }
    // Example: if tvDirLandScape were absent, every earlier lookup succeeds and id holds
    // R.id.tvDirLandScape at the break. The message then ends with that id's full resource name,
    // of the form package:id/tvDirLandScape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
