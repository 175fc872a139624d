/*
 * Wraps the activity_mange_way_points layout in an object whose final fields point straight at its
 * views, so callers read views from fields instead of looking them up again. Both inflate methods
 * end in bind, which looks up each required child by ID in a fixed order, wraps the included
 * toolbar in its own LayoutToolbarBinding, and passes everything to the private constructor. An
 * instance is built only when every lookup succeeds; the first missing ID aborts with a
 * NullPointerException naming that resource. No field is reassigned after construction, so all
 * references stay tied to one inflated view tree.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

/**
 * Narrows the ViewBinding getRoot contract to ConstraintLayout. The class is final and its
 * constructor is private, so instances come only from bind, and any instance means every required
 * view was found in its tree.
 */
public final class ActivityMangeWayPointsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind stores the same object in
   * clFolderRootMain, so the two references always point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBackUp;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clBottomSheetLandScape;

  @NonNull
  public final ConstraintLayout clBottomSheetMain;

  /**
   * Unlike the other fields, this one is not found by ID. It is the root view cast to
   * ConstraintLayout, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clFolderRootMain;

  @NonNull
  public final ConstraintLayout clFolderlayout;

  @NonNull
  public final ConstraintLayout clFolderlayoutOfflinemaps;

  /**
   * Holds the toolbar's own binding, not a View. bind finds the included view by
   * R.id.clIncludToolBar and passes it to LayoutToolbarBinding.bind, so the toolbar's children are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding clIncludToolBar;

  @NonNull
  public final ConstraintLayout clOfflineMainLayout;

  @NonNull
  public final ConstraintLayout clOfflineMainRoot;

  @NonNull
  public final ConstraintLayout clOfflineOverlay;

  /**
   * One of two NestedScrollView references. nestedMainRoot below is looked up under a different
   * ID, and both must be present for bind to succeed.
   */
  @NonNull
  public final NestedScrollView clnestedMainRoot;

  @NonNull
  public final TextView csFolder;

  /**
   * The plain and LandScape EditText fields are separate views. This class holds no logic linking
   * them, so text typed into one is not copied into the other here.
   */
  @NonNull
  public final EditText etUntitled;

  @NonNull
  public final EditText etUntitledLandScape;

  @NonNull
  public final ConstraintLayout flConstraintlayout;

  @NonNull
  public final ConstraintLayout flConstraintlayoutBack;

  @NonNull
  public final ConstraintLayout flConstraintlayoutBackOffline;

  @NonNull
  public final ConstraintLayout flConstraintlayoutDrawing;

  @NonNull
  public final ConstraintLayout flConstraintlayoutDrawingOffline;

  @NonNull
  public final ConstraintLayout flConstraintlayoutPhoto;

  @NonNull
  public final ConstraintLayout flConstraintlayoutPhotoOffline;

  @NonNull
  public final ConstraintLayout flConstraintlayoutSavedOverlay;

  @NonNull
  public final ConstraintLayout flConstraintlayoutWaypoint;

  @NonNull
  public final ConstraintLayout flConstraintlayoutWaypointOffline;

  @NonNull
  public final ConstraintLayout flConstraintlayoutofflinemaps;

  @NonNull
  public final ImageView imgBackbtn;

  @NonNull
  public final ImageView imgBackbtnOffline;

  @NonNull
  public final ImageView imgDrawing;

  @NonNull
  public final ImageView imgDrawingOffline;

  @NonNull
  public final ImageView imgOfflineMap;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPhotoOffline;

  @NonNull
  public final ImageView imgSavedOverlays;

  @NonNull
  public final ImageView imgWaypoint;

  @NonNull
  public final ImageView imgWaypointOffline;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView ivShareLandScape;

  /**
   * Found by ID among the root's descendants, so it is never the same object as rootView or
   * clFolderRootMain.
   */
  @NonNull
  public final ConstraintLayout mainClLayout;

  @NonNull
  public final ConstraintLayout nConstraintlayout;

  @NonNull
  public final ConstraintLayout nConstraintlayoutMain;

  @NonNull
  public final ConstraintLayout nConstraintlayoutOffline;

  @NonNull
  public final NestedScrollView nestedMainRoot;

  /**
   * The RecyclerView fields are bare references. This class sets no adapter or layout manager on
   * any of them, so the caller must configure each list before it can show items.
   */
  @NonNull
  public final RecyclerView rvDrawing;

  @NonNull
  public final RecyclerView rvDrawingOffline;

  @NonNull
  public final RecyclerView rvOfflineMaps;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvPhotosOffline;

  @NonNull
  public final RecyclerView rvSavedOverlays;

  @NonNull
  public final RecyclerView rvWayPoints;

  @NonNull
  public final RecyclerView rvWayPointsOffline;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClearLandScape;

  @NonNull
  public final TextView tvCurrentOverlay;

  @NonNull
  public final TextView tvCurrentOverlayLandScape;

  @NonNull
  public final TextView tvDrawings;

  @NonNull
  public final TextView tvDrawingsOffline;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOfflineMap;

  @NonNull
  public final TextView tvOfflineMapTitle;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoOffline;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveLandScape;

  @NonNull
  public final TextView tvSavedOverlay;

  @NonNull
  public final TextView tvSavedOverlays;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWaypoints;

  @NonNull
  public final TextView tvWaypointsOffline;

  @NonNull
  public final TextView tvbackButton;

  @NonNull
  public final TextView tvbackbtnOffline;

  @NonNull
  public final TextView tvgotofolderOffline;

  /**
   * The plain View fields carry no widget type. Callers get only the base View API on them unless
   * they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Offline;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewOffline;

  /**
   * Called only from bind. Arguments are positional, and many share a type (ConstraintLayout,
   * TextView, View). Swapping two same-typed arguments would still compile but would wire fields
   * to the wrong views, so the call in bind must keep exactly this order.
   */
  private ActivityMangeWayPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBackUp, @NonNull ConstraintLayout clBottomSheet,
      @NonNull ConstraintLayout clBottomSheetLandScape,
      @NonNull ConstraintLayout clBottomSheetMain, @NonNull ConstraintLayout clFolderRootMain,
      @NonNull ConstraintLayout clFolderlayout, @NonNull ConstraintLayout clFolderlayoutOfflinemaps,
      @NonNull LayoutToolbarBinding clIncludToolBar,
      @NonNull ConstraintLayout clOfflineMainLayout,
      @NonNull ConstraintLayout clOfflineMainRoot, @NonNull ConstraintLayout clOfflineOverlay,
      @NonNull NestedScrollView clnestedMainRoot, @NonNull TextView csFolder,
      @NonNull EditText etUntitled, @NonNull EditText etUntitledLandScape,
      @NonNull ConstraintLayout flConstraintlayout,
      @NonNull ConstraintLayout flConstraintlayoutBack,
      @NonNull ConstraintLayout flConstraintlayoutBackOffline,
      @NonNull ConstraintLayout flConstraintlayoutDrawing,
      @NonNull ConstraintLayout flConstraintlayoutDrawingOffline,
      @NonNull ConstraintLayout flConstraintlayoutPhoto,
      @NonNull ConstraintLayout flConstraintlayoutPhotoOffline,
      @NonNull ConstraintLayout flConstraintlayoutSavedOverlay,
      @NonNull ConstraintLayout flConstraintlayoutWaypoint,
      @NonNull ConstraintLayout flConstraintlayoutWaypointOffline,
      @NonNull ConstraintLayout flConstraintlayoutofflinemaps, @NonNull ImageView imgBackbtn,
      @NonNull ImageView imgBackbtnOffline, @NonNull ImageView imgDrawing,
      @NonNull ImageView imgDrawingOffline, @NonNull ImageView imgOfflineMap,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgPhotoOffline,
      @NonNull ImageView imgSavedOverlays, @NonNull ImageView imgWaypoint,
      @NonNull ImageView imgWaypointOffline, @NonNull TextView ivShare,
      @NonNull TextView ivShareLandScape, @NonNull ConstraintLayout mainClLayout,
      @NonNull ConstraintLayout nConstraintlayout,
      @NonNull ConstraintLayout nConstraintlayoutMain,
      @NonNull ConstraintLayout nConstraintlayoutOffline,
      @NonNull NestedScrollView nestedMainRoot, @NonNull RecyclerView rvDrawing,
      @NonNull RecyclerView rvDrawingOffline, @NonNull RecyclerView rvOfflineMaps,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvPhotosOffline,
      @NonNull RecyclerView rvSavedOverlays, @NonNull RecyclerView rvWayPoints,
      @NonNull RecyclerView rvWayPointsOffline, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvClear, @NonNull TextView tvClearLandScape,
      @NonNull TextView tvCurrentOverlay, @NonNull TextView tvCurrentOverlayLandScape,
      @NonNull TextView tvDrawings, @NonNull TextView tvDrawingsOffline,
      @NonNull TextView tvEdit, @NonNull TextView tvOfflineMap,
      @NonNull TextView tvOfflineMapTitle, @NonNull TextView tvPhoto,
      @NonNull TextView tvPhotoOffline, @NonNull TextView tvSave,
      @NonNull TextView tvSaveLandScape, @NonNull TextView tvSavedOverlay,
      @NonNull TextView tvSavedOverlays, @NonNull TextView tvTitleName,
      @NonNull TextView tvWaypoints, @NonNull TextView tvWaypointsOffline,
      @NonNull TextView tvbackButton, @NonNull TextView tvbackbtnOffline,
      @NonNull TextView tvgotofolderOffline, @NonNull View view, @NonNull View view2,
      @NonNull View view2Offline, @NonNull View view5, @NonNull View view6,
      @NonNull View viewEnd, @NonNull View viewOffline) {
    // Plain assignments with no checks. Non-null values are guaranteed because bind has already
    // broken out on every missing view before this runs.
    this.rootView = rootView;
    this.btnBackUp = btnBackUp;
    this.clBottomSheet = clBottomSheet;
    this.clBottomSheetLandScape = clBottomSheetLandScape;
    this.clBottomSheetMain = clBottomSheetMain;
    this.clFolderRootMain = clFolderRootMain;
    this.clFolderlayout = clFolderlayout;
    this.clFolderlayoutOfflinemaps = clFolderlayoutOfflinemaps;
    // Stores the toolbar binding built in bind, not the raw included view.
    this.clIncludToolBar = clIncludToolBar;
    this.clOfflineMainLayout = clOfflineMainLayout;
    this.clOfflineMainRoot = clOfflineMainRoot;
    this.clOfflineOverlay = clOfflineOverlay;
    this.clnestedMainRoot = clnestedMainRoot;
    this.csFolder = csFolder;
    this.etUntitled = etUntitled;
    this.etUntitledLandScape = etUntitledLandScape;
    this.flConstraintlayout = flConstraintlayout;
    this.flConstraintlayoutBack = flConstraintlayoutBack;
    this.flConstraintlayoutBackOffline = flConstraintlayoutBackOffline;
    this.flConstraintlayoutDrawing = flConstraintlayoutDrawing;
    this.flConstraintlayoutDrawingOffline = flConstraintlayoutDrawingOffline;
    this.flConstraintlayoutPhoto = flConstraintlayoutPhoto;
    this.flConstraintlayoutPhotoOffline = flConstraintlayoutPhotoOffline;
    this.flConstraintlayoutSavedOverlay = flConstraintlayoutSavedOverlay;
    this.flConstraintlayoutWaypoint = flConstraintlayoutWaypoint;
    this.flConstraintlayoutWaypointOffline = flConstraintlayoutWaypointOffline;
    this.flConstraintlayoutofflinemaps = flConstraintlayoutofflinemaps;
    this.imgBackbtn = imgBackbtn;
    this.imgBackbtnOffline = imgBackbtnOffline;
    this.imgDrawing = imgDrawing;
    this.imgDrawingOffline = imgDrawingOffline;
    this.imgOfflineMap = imgOfflineMap;
    this.imgPhoto = imgPhoto;
    this.imgPhotoOffline = imgPhotoOffline;
    this.imgSavedOverlays = imgSavedOverlays;
    this.imgWaypoint = imgWaypoint;
    this.imgWaypointOffline = imgWaypointOffline;
    this.ivShare = ivShare;
    this.ivShareLandScape = ivShareLandScape;
    this.mainClLayout = mainClLayout;
    this.nConstraintlayout = nConstraintlayout;
    this.nConstraintlayoutMain = nConstraintlayoutMain;
    this.nConstraintlayoutOffline = nConstraintlayoutOffline;
    this.nestedMainRoot = nestedMainRoot;
    this.rvDrawing = rvDrawing;
    this.rvDrawingOffline = rvDrawingOffline;
    this.rvOfflineMaps = rvOfflineMaps;
    this.rvPhotos = rvPhotos;
    this.rvPhotosOffline = rvPhotosOffline;
    this.rvSavedOverlays = rvSavedOverlays;
    this.rvWayPoints = rvWayPoints;
    this.rvWayPointsOffline = rvWayPointsOffline;
    this.tvCancelBtn = tvCancelBtn;
    this.tvClear = tvClear;
    this.tvClearLandScape = tvClearLandScape;
    this.tvCurrentOverlay = tvCurrentOverlay;
    this.tvCurrentOverlayLandScape = tvCurrentOverlayLandScape;
    this.tvDrawings = tvDrawings;
    this.tvDrawingsOffline = tvDrawingsOffline;
    this.tvEdit = tvEdit;
    this.tvOfflineMap = tvOfflineMap;
    this.tvOfflineMapTitle = tvOfflineMapTitle;
    this.tvPhoto = tvPhoto;
    this.tvPhotoOffline = tvPhotoOffline;
    this.tvSave = tvSave;
    this.tvSaveLandScape = tvSaveLandScape;
    this.tvSavedOverlay = tvSavedOverlay;
    this.tvSavedOverlays = tvSavedOverlays;
    this.tvTitleName = tvTitleName;
    this.tvWaypoints = tvWaypoints;
    this.tvWaypointsOffline = tvWaypointsOffline;
    this.tvbackButton = tvbackButton;
    this.tvbackbtnOffline = tvbackbtnOffline;
    this.tvgotofolderOffline = tvgotofolderOffline;
    this.view = view;
    this.view2 = view2;
    this.view2Offline = view2Offline;
    this.view5 = view5;
    this.view6 = view6;
    this.viewEnd = viewEnd;
    this.viewOffline = viewOffline;
  }

  /**
   * Returns the constructor's ConstraintLayout without a cast for the caller. The value is
   * identical to clFolderRootMain.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore has no parent to build layout params for the
   * root's layout_ attributes, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMangeWayPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false keeps the addView branch, which dereferences parent, from running.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView.
   * With a parent and false, the parent only shapes the layout params, and the caller attaches the
   * root later.
   */
  @NonNull
  public static ActivityMangeWayPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachment is wanted. With attach true, LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root.
    // Passing parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_mange_way_points, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws for a missing view, the root
      // has already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views go through the same required-view
    // checks as any other root.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated here or obtained elsewhere. rootView must be a
   * ConstraintLayout, because it is cast twice. The first cast runs right after the
   * clBottomSheetMain lookup, so a root of another type passes the first four checks and then
   * fails with ClassCastException. findChildViewById searches only below the root, which is why
   * the root is taken directly rather than by ID.
   */
  @NonNull
  public static ActivityMangeWayPointsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which lookup
    // was in progress when it broke out.
    int id;
    // The labeled block acts as a single failure exit. Any null result breaks out, skipping the
    // remaining lookups and the return, and control falls to the exception code at the end.
    // Lookups run in this fixed order, so when several IDs are absent, only the first one in this
    // sequence is reported.
    missingId: {
      // Setting id before each lookup keeps the error message accurate. A lookup added without its
      // own id assignment would report the previous ID on failure.
      id = R.id.btnBackUp;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type at this assignment, so a view of another class under this ID
      // fails with ClassCastException rather than returning null.
      AppCompatButton btnBackUp = ViewBindings.findChildViewById(rootView, id);
      // Null means the ID is absent from the tree. Breaking here leaves id equal to R.id.btnBackUp
      // for the error path.
      if (btnBackUp == null) {
        break missingId;
      }

      id = R.id.clBottomSheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.clBottomSheetLandScape;
      ConstraintLayout clBottomSheetLandScape = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheetLandScape == null) {
        break missingId;
      }

      id = R.id.clBottomSheetMain;
      ConstraintLayout clBottomSheetMain = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheetMain == null) {
        break missingId;
      }

      // The folder root is the layout's root view itself
      ConstraintLayout clFolderRootMain = (ConstraintLayout) rootView;

      // An error reports the resource name, cl_folderlayout, not the camel-cased field name
      // clFolderlayout. Search the layout by that name.
      id = R.id.cl_folderlayout;
      ConstraintLayout clFolderlayout = ViewBindings.findChildViewById(rootView, id);
      if (clFolderlayout == null) {
        break missingId;
      }

      id = R.id.cl_folderlayoutOfflinemaps;
      ConstraintLayout clFolderlayoutOfflinemaps = ViewBindings.findChildViewById(rootView, id);
      if (clFolderlayoutOfflinemaps == null) {
        break missingId;
      }

      // Looked up as a plain View, since only LayoutToolbarBinding needs the included view's
      // concrete structure.
      id = R.id.clIncludToolBar;
      View clIncludToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clIncludToolBar == null) {
        break missingId;
      }
      // The toolbar binding is created here, in the middle of the sequence, so its own bind runs
      // before any later ID is checked. Its result, not the raw view, goes to the constructor.
      LayoutToolbarBinding binding_clIncludToolBar = LayoutToolbarBinding.bind(clIncludToolBar);

      id = R.id.cl_offline_main_layout;
      ConstraintLayout clOfflineMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineMainLayout == null) {
        break missingId;
      }

      id = R.id.cl_offline_main_root;
      ConstraintLayout clOfflineMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineMainRoot == null) {
        break missingId;
      }

      id = R.id.clOfflineOverlay;
      ConstraintLayout clOfflineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineOverlay == null) {
        break missingId;
      }

      id = R.id.clnestedMainRoot;
      NestedScrollView clnestedMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clnestedMainRoot == null) {
        break missingId;
      }

      id = R.id.csFolder;
      TextView csFolder = ViewBindings.findChildViewById(rootView, id);
      if (csFolder == null) {
        break missingId;
      }

      // The LandScape-suffixed views are required alongside the plain ones, so one layout tree
      // must contain both sets at once. bind offers no way to treat either set as optional.
      id = R.id.etUntitled;
      EditText etUntitled = ViewBindings.findChildViewById(rootView, id);
      if (etUntitled == null) {
        break missingId;
      }

      id = R.id.etUntitledLandScape;
      EditText etUntitledLandScape = ViewBindings.findChildViewById(rootView, id);
      if (etUntitledLandScape == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayout;
      ConstraintLayout flConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayout == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutBack;
      ConstraintLayout flConstraintlayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutBack == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutBackOffline;
      ConstraintLayout flConstraintlayoutBackOffline = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutBackOffline == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutDrawing;
      ConstraintLayout flConstraintlayoutDrawing = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutDrawing == null) {
        break missingId;
      }

      // Offline-suffixed IDs follow the same rule: each one is mandatory. The ID keeps its
      // underscore form, fl_constraintlayoutDrawing_offline, which is what an error message would
      // print.
      id = R.id.fl_constraintlayoutDrawing_offline;
      ConstraintLayout flConstraintlayoutDrawingOffline = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutDrawingOffline == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutPhoto;
      ConstraintLayout flConstraintlayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutPhoto == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutPhoto_offline;
      ConstraintLayout flConstraintlayoutPhotoOffline = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutPhotoOffline == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutSavedOverlay;
      ConstraintLayout flConstraintlayoutSavedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutSavedOverlay == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutWaypoint;
      ConstraintLayout flConstraintlayoutWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutWaypoint == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutWaypoint_offline;
      ConstraintLayout flConstraintlayoutWaypointOffline = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutWaypointOffline == null) {
        break missingId;
      }

      id = R.id.fl_constraintlayoutofflinemaps;
      ConstraintLayout flConstraintlayoutofflinemaps = ViewBindings.findChildViewById(rootView, id);
      if (flConstraintlayoutofflinemaps == null) {
        break missingId;
      }

      id = R.id.img_backbtn;
      ImageView imgBackbtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackbtn == null) {
        break missingId;
      }

      id = R.id.img_backbtn_offline;
      ImageView imgBackbtnOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgBackbtnOffline == null) {
        break missingId;
      }

      id = R.id.img_drawing;
      ImageView imgDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawing == null) {
        break missingId;
      }

      id = R.id.img_drawing_offline;
      ImageView imgDrawingOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawingOffline == null) {
        break missingId;
      }

      id = R.id.img_offlineMap;
      ImageView imgOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (imgOfflineMap == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo_offline;
      ImageView imgPhotoOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoOffline == null) {
        break missingId;
      }

      id = R.id.img_SavedOverlays;
      ImageView imgSavedOverlays = ViewBindings.findChildViewById(rootView, id);
      if (imgSavedOverlays == null) {
        break missingId;
      }

      id = R.id.img_waypoint;
      ImageView imgWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypoint == null) {
        break missingId;
      }

      id = R.id.img_waypoint_offline;
      ImageView imgWaypointOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypointOffline == null) {
        break missingId;
      }

      // Bound as a TextView, so the layout must place a TextView or a subclass under this ID. Any
      // other view class fails the cast at this assignment.
      id = R.id.ivShare;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareLandScape;
      TextView ivShareLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLandScape == null) {
        break missingId;
      }

      id = R.id.main_cl_layout;
      ConstraintLayout mainClLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainClLayout == null) {
        break missingId;
      }

      id = R.id.n_constraintlayout;
      ConstraintLayout nConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (nConstraintlayout == null) {
        break missingId;
      }

      id = R.id.n_constraintlayoutMain;
      ConstraintLayout nConstraintlayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (nConstraintlayoutMain == null) {
        break missingId;
      }

      id = R.id.n_constraintlayout_offline;
      ConstraintLayout nConstraintlayoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (nConstraintlayoutOffline == null) {
        break missingId;
      }

      id = R.id.nestedMainRoot;
      NestedScrollView nestedMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (nestedMainRoot == null) {
        break missingId;
      }

      // Each RecyclerView lookup only checks presence and type. Nothing about adapters or contents
      // is verified at bind time.
      id = R.id.rvDrawing;
      RecyclerView rvDrawing = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawing == null) {
        break missingId;
      }

      id = R.id.rvDrawing_offline;
      RecyclerView rvDrawingOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawingOffline == null) {
        break missingId;
      }

      id = R.id.rvOfflineMaps;
      RecyclerView rvOfflineMaps = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineMaps == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvPhotos_offline;
      RecyclerView rvPhotosOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotosOffline == null) {
        break missingId;
      }

      id = R.id.rvSavedOverlays;
      RecyclerView rvSavedOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedOverlays == null) {
        break missingId;
      }

      id = R.id.rvWayPoints;
      RecyclerView rvWayPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvWayPoints == null) {
        break missingId;
      }

      id = R.id.rvWayPoints_offline;
      RecyclerView rvWayPointsOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvWayPointsOffline == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClearLandScape;
      TextView tvClearLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvClearLandScape == null) {
        break missingId;
      }

      id = R.id.tvCurrentOverlay;
      TextView tvCurrentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOverlay == null) {
        break missingId;
      }

      id = R.id.tvCurrentOverlayLandScape;
      TextView tvCurrentOverlayLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOverlayLandScape == null) {
        break missingId;
      }

      id = R.id.tvDrawings;
      TextView tvDrawings = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawings == null) {
        break missingId;
      }

      id = R.id.tvDrawings_offline;
      TextView tvDrawingsOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingsOffline == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOfflineMap;
      TextView tvOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMap == null) {
        break missingId;
      }

      id = R.id.tvOfflineMapTitle;
      TextView tvOfflineMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMapTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhoto_offline;
      TextView tvPhotoOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoOffline == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveLandScape;
      TextView tvSaveLandScape = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLandScape == null) {
        break missingId;
      }

      id = R.id.tvSavedOverlay;
      TextView tvSavedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedOverlay == null) {
        break missingId;
      }

      id = R.id.tvSavedOverlays;
      TextView tvSavedOverlays = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedOverlays == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvWaypoints;
      TextView tvWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypoints == null) {
        break missingId;
      }

      id = R.id.tvWaypoints_offline;
      TextView tvWaypointsOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvWaypointsOffline == null) {
        break missingId;
      }

      id = R.id.tvbackButton;
      TextView tvbackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvbackButton == null) {
        break missingId;
      }

      id = R.id.tvbackbtn_offline;
      TextView tvbackbtnOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvbackbtnOffline == null) {
        break missingId;
      }

      id = R.id.tvgotofolder_offline;
      TextView tvgotofolderOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvgotofolderOffline == null) {
        break missingId;
      }

      // Plain View targets accept any view class, so these lookups can fail only when the ID is
      // absent, never on a cast.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2_offline;
      View view2Offline = ViewBindings.findChildViewById(rootView, id);
      if (view2Offline == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view in the sequence was
      // found.
      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as clFolderRootMain, so getRoot and
      // that field agree. The argument list must mirror the constructor's parameter order.
      return new ActivityMangeWayPointsBinding((ConstraintLayout) rootView, btnBackUp,
          clBottomSheet, clBottomSheetLandScape, clBottomSheetMain, clFolderRootMain, clFolderlayout,
          clFolderlayoutOfflinemaps, binding_clIncludToolBar, clOfflineMainLayout, clOfflineMainRoot,
          clOfflineOverlay, clnestedMainRoot, csFolder, etUntitled, etUntitledLandScape,
          flConstraintlayout, flConstraintlayoutBack, flConstraintlayoutBackOffline,
          flConstraintlayoutDrawing, flConstraintlayoutDrawingOffline, flConstraintlayoutPhoto,
          flConstraintlayoutPhotoOffline, flConstraintlayoutSavedOverlay, flConstraintlayoutWaypoint,
          flConstraintlayoutWaypointOffline, flConstraintlayoutofflinemaps, imgBackbtn,
          imgBackbtnOffline, imgDrawing, imgDrawingOffline, imgOfflineMap, imgPhoto,
          imgPhotoOffline, imgSavedOverlays, imgWaypoint, imgWaypointOffline, ivShare,
          ivShareLandScape, mainClLayout, nConstraintlayout, nConstraintlayoutMain,
          nConstraintlayoutOffline, nestedMainRoot, rvDrawing, rvDrawingOffline, rvOfflineMaps,
          rvPhotos, rvPhotosOffline, rvSavedOverlays, rvWayPoints, rvWayPointsOffline, tvCancelBtn,
          tvClear, tvClearLandScape, tvCurrentOverlay, tvCurrentOverlayLandScape, tvDrawings,
          tvDrawingsOffline, tvEdit, tvOfflineMap, tvOfflineMapTitle, tvPhoto, tvPhotoOffline,
          tvSave, tvSaveLandScape, tvSavedOverlay, tvSavedOverlays, tvTitleName, tvWaypoints,
          tvWaypointsOffline, tvbackButton, tvbackbtnOffline, tvgotofolderOffline, view, view2,
          view2Offline, view5, view6, viewEnd, viewOffline);
    }
    // Reached only through break missingId. getResourceName turns the numeric ID into its full
    // resource name in package:type/entry form. For example, if btnBackUp is found but
    // clBottomSheet is not, id holds R.id.clBottomSheet and the name ends in :id/clBottomSheet.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a missing view fails at bind time rather than as a later
    // null dereference on a field. The message is the fixed prefix joined to the resource name
    // from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
