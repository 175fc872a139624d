/*
 * Gives typed access to the views of the activity_home layout, so callers reach each widget
 * through a field instead of repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.activity_home and pass its root to bind. bind looks up every required child by resource
 * ID, wraps each included sub-layout in its own binding object, and hands all of them to the
 * private constructor. The fields are final and set once there, so they do not follow later
 * changes to the hierarchy. If any required view is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;
import com.lannebex.android.utils.MapWrapperLayout;

/**
 * Implements ViewBinding so generic code can get the layout's root through getRoot without knowing
 * the concrete layout; the final class and private constructor leave bind as the only way to
 * create one.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the same object as clHomeRootMain, because bind passes the cast root view into both
   * constructor slots; it is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clBottomRootLeft;

  @NonNull
  public final ConstraintLayout clBottomRootRight;

  @NonNull
  public final ConstraintLayout clCalculationActivity;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCompass;

  @NonNull
  public final ConstraintLayout clDisDirExpand;

  @NonNull
  public final ConstraintLayout clDisDirRoot;

  @NonNull
  public final ConstraintLayout clDistanceRoot;

  @NonNull
  public final ConstraintLayout clDragWaypoint;

  @NonNull
  public final ConstraintLayout clDrawLine;

  @NonNull
  public final ConstraintLayout clExpandCompress;

  @NonNull
  public final ConstraintLayout clFolder;

  @NonNull
  public final ConstraintLayout clFunToolbar;

  @NonNull
  public final ConstraintLayout clGridLine;

  /**
   * Not a looked-up child: bind stores the root view itself here, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout clHomeRootMain;

  @NonNull
  public final ConstraintLayout clLeftIcon;

  @NonNull
  public final ConstraintLayout clLessZoomMap;

  @NonNull
  public final ConstraintLayout clLocationIcons;

  @NonNull
  public final ConstraintLayout clNightMode;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  @NonNull
  public final ConstraintLayout clOfflineNewMap;

  @NonNull
  public final ConstraintLayout clRightIcon;

  @NonNull
  public final ConstraintLayout clShareFile;

  /**
   * Despite the cl prefix this is a nested binding for an included layout, not a view; its own
   * child views are reached through its fields, and its root view comes from its getRoot.
   */
  @NonNull
  public final LayoutRularDisDirBinding clToolbarRular;

  @NonNull
  public final ConstraintLayout clToolbarRularConst;

  @NonNull
  public final ConstraintLayout clZoomMap;

  @NonNull
  public final ConstraintLayout clbottomBG;

  @NonNull
  public final ConstraintLayout clhederbar;

  @NonNull
  public final ConstraintLayout clrular;

  @NonNull
  public final FrameLayout flDrawing;

  @NonNull
  public final Guideline guideline53H;

  /**
   * Nested binding for the included header layout, built from the view found under
   * R.id.headerRoot.
   */
  @NonNull
  public final HeaderHomeBinding headerRoot;

  @NonNull
  public final ImageView ivAddMapArea;

  @NonNull
  public final ImageView ivAddMapAreaLandScape;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Nested binding whose views are resolved inside the view found under R.id.landScapeMode, not
   * from this layout's root.
   */
  @NonNull
  public final ActivityHomeLandScapeBinding landScapeMode;

  @NonNull
  public final LayoutDrawAreaBinding layoutDrawArea;

  @NonNull
  public final ScrollView layoutDrawer;

  @NonNull
  public final ConstraintLayout layoutDrawer11;

  @NonNull
  public final LayoutDrawingBinding layoutDrawing;

  @NonNull
  public final LayoutDragedWaypointsBinding layoutMarkerOperation;

  /**
   * Nested binding wrapping the view found under R.id.loadingView; it is required like every other
   * field, so bind fails if that include is missing.
   */
  @NonNull
  public final LayoutLoadingBinding loadingView;

  /**
   * App-defined container from the utils package; bind finds it by ID and casts it like any
   * platform view, so changing the XML to a different class breaks the cast in bind.
   */
  @NonNull
  public final MapWrapperLayout mapWrapper;

  @NonNull
  public final TextView tvBearing;

  @NonNull
  public final TextView tvDDMValue;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDirExpand;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionHeading;

  @NonNull
  public final TextView tvDisExpand;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabelAltitude;

  @NonNull
  public final TextView tvMRGS;

  @NonNull
  public final View viewExpand;

  /**
   * Only bind calls this, and argument order must match the call at its end exactly: most
   * parameters share the type ConstraintLayout or TextView, so swapping two of them still compiles
   * but binds the wrong widget to a field.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull ConstraintLayout clBottomRootLeft,
      @NonNull ConstraintLayout clBottomRootRight, @NonNull ConstraintLayout clCalculationActivity,
      @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clCompass,
      @NonNull ConstraintLayout clDisDirExpand, @NonNull ConstraintLayout clDisDirRoot,
      @NonNull ConstraintLayout clDistanceRoot, @NonNull ConstraintLayout clDragWaypoint,
      @NonNull ConstraintLayout clDrawLine, @NonNull ConstraintLayout clExpandCompress,
      @NonNull ConstraintLayout clFolder, @NonNull ConstraintLayout clFunToolbar,
      @NonNull ConstraintLayout clGridLine, @NonNull ConstraintLayout clHomeRootMain,
      @NonNull ConstraintLayout clLeftIcon, @NonNull ConstraintLayout clLessZoomMap,
      @NonNull ConstraintLayout clLocationIcons, @NonNull ConstraintLayout clNightMode,
      @NonNull ConstraintLayout clOfflineMap, @NonNull ConstraintLayout clOfflineNewMap,
      @NonNull ConstraintLayout clRightIcon, @NonNull ConstraintLayout clShareFile,
      @NonNull LayoutRularDisDirBinding clToolbarRular,
      @NonNull ConstraintLayout clToolbarRularConst, @NonNull ConstraintLayout clZoomMap,
      @NonNull ConstraintLayout clbottomBG, @NonNull ConstraintLayout clhederbar,
      @NonNull ConstraintLayout clrular, @NonNull FrameLayout flDrawing,
      @NonNull Guideline guideline53H, @NonNull HeaderHomeBinding headerRoot,
      @NonNull ImageView ivAddMapArea, @NonNull ImageView ivAddMapAreaLandScape,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivNavigation, @NonNull ImageView ivPin,
      @NonNull ImageView ivRightIcon, @NonNull ActivityHomeLandScapeBinding landScapeMode,
      @NonNull LayoutDrawAreaBinding layoutDrawArea, @NonNull ScrollView layoutDrawer,
      @NonNull ConstraintLayout layoutDrawer11, @NonNull LayoutDrawingBinding layoutDrawing,
      @NonNull LayoutDragedWaypointsBinding layoutMarkerOperation,
      @NonNull LayoutLoadingBinding loadingView, @NonNull MapWrapperLayout mapWrapper,
      @NonNull TextView tvBearing, @NonNull TextView tvDDMValue, @NonNull TextView tvDateTime,
      @NonNull TextView tvDirExpand, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionHeading, @NonNull TextView tvDisExpand,
      @NonNull TextView tvDistance, @NonNull TextView tvLabelAltitude, @NonNull TextView tvMRGS,
      @NonNull View viewExpand) {
    // Plain field copies with no checks; the @NonNull contract holds because bind only reaches
    // this constructor after every lookup returned a non-null view.
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.clBottomRootLeft = clBottomRootLeft;
    this.clBottomRootRight = clBottomRootRight;
    this.clCalculationActivity = clCalculationActivity;
    this.clCamera = clCamera;
    this.clCompass = clCompass;
    this.clDisDirExpand = clDisDirExpand;
    this.clDisDirRoot = clDisDirRoot;
    this.clDistanceRoot = clDistanceRoot;
    this.clDragWaypoint = clDragWaypoint;
    this.clDrawLine = clDrawLine;
    this.clExpandCompress = clExpandCompress;
    this.clFolder = clFolder;
    this.clFunToolbar = clFunToolbar;
    this.clGridLine = clGridLine;
    this.clHomeRootMain = clHomeRootMain;
    this.clLeftIcon = clLeftIcon;
    this.clLessZoomMap = clLessZoomMap;
    this.clLocationIcons = clLocationIcons;
    this.clNightMode = clNightMode;
    this.clOfflineMap = clOfflineMap;
    this.clOfflineNewMap = clOfflineNewMap;
    this.clRightIcon = clRightIcon;
    this.clShareFile = clShareFile;
    this.clToolbarRular = clToolbarRular;
    this.clToolbarRularConst = clToolbarRularConst;
    this.clZoomMap = clZoomMap;
    this.clbottomBG = clbottomBG;
    this.clhederbar = clhederbar;
    this.clrular = clrular;
    this.flDrawing = flDrawing;
    this.guideline53H = guideline53H;
    this.headerRoot = headerRoot;
    this.ivAddMapArea = ivAddMapArea;
    this.ivAddMapAreaLandScape = ivAddMapAreaLandScape;
    this.ivLeftIcon = ivLeftIcon;
    this.ivNavigation = ivNavigation;
    this.ivPin = ivPin;
    this.ivRightIcon = ivRightIcon;
    this.landScapeMode = landScapeMode;
    this.layoutDrawArea = layoutDrawArea;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawer11 = layoutDrawer11;
    this.layoutDrawing = layoutDrawing;
    this.layoutMarkerOperation = layoutMarkerOperation;
    this.loadingView = loadingView;
    this.mapWrapper = mapWrapper;
    this.tvBearing = tvBearing;
    this.tvDDMValue = tvDDMValue;
    this.tvDateTime = tvDateTime;
    this.tvDirExpand = tvDirExpand;
    this.tvDirection = tvDirection;
    this.tvDirectionHeading = tvDirectionHeading;
    this.tvDisExpand = tvDisExpand;
    this.tvDistance = tvDistance;
    this.tvLabelAltitude = tvLabelAltitude;
    this.tvMRGS = tvMRGS;
    this.viewExpand = viewExpand;
  }

  /**
   * Returns the outermost ConstraintLayout of the layout, the view a host installs as its content
   * or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout parameters are not
   * generated from any parent and the tree stays detached until the caller places it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since that branch calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false even when the caller asks to attach:
    // LayoutInflater.inflate returns the parent rather than the layout root when attaching, and
    // bind needs the layout root. A non-null parent is still passed so the root gets layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attachment is done by hand after inflation so the returned root stays the layout's own root;
    // with a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and validation happen in bind, so a binding from inflate and one from bind on an
    // existing tree behave the same.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required IDs, for example a tree inflated
   * elsewhere. The root must be a ConstraintLayout, or the cast when clHomeRootMain is set throws
   * ClassCastException, which happens only if the fifteen lookups before it all succeed.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block used as a single failure exit: every failed lookup breaks out with id still
    // holding the ID just tried. If clCamera is absent, id equals R.id.clCamera at the break, the
    // error names that ID, and no later views are looked up.
    missingId: {
      id = R.id.clBottomRoot;
      // The generic return type is inferred from the variable, so a view of another class under
      // this ID fails with ClassCastException on assignment, while an absent ID yields null and
      // takes the missing-view exit.
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.clBottomRootLeft;
      ConstraintLayout clBottomRootLeft = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRootLeft == null) {
        break missingId;
      }

      id = R.id.clBottomRootRight;
      ConstraintLayout clBottomRootRight = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRootRight == null) {
        break missingId;
      }

      id = R.id.clCalculationActivity;
      ConstraintLayout clCalculationActivity = ViewBindings.findChildViewById(rootView, id);
      if (clCalculationActivity == null) {
        break missingId;
      }

      id = R.id.clCamera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clCompass;
      ConstraintLayout clCompass = ViewBindings.findChildViewById(rootView, id);
      if (clCompass == null) {
        break missingId;
      }

      id = R.id.clDisDirExpand;
      ConstraintLayout clDisDirExpand = ViewBindings.findChildViewById(rootView, id);
      if (clDisDirExpand == null) {
        break missingId;
      }

      // The resource ID is spelled cl_dis_dir_root while the field is clDisDirRoot, so a search of
      // the layout XML must use the ID spelling.
      id = R.id.cl_dis_dir_root;
      ConstraintLayout clDisDirRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDisDirRoot == null) {
        break missingId;
      }

      id = R.id.clDistanceRoot;
      ConstraintLayout clDistanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDistanceRoot == null) {
        break missingId;
      }

      id = R.id.clDragWaypoint;
      ConstraintLayout clDragWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (clDragWaypoint == null) {
        break missingId;
      }

      id = R.id.clDrawLine;
      ConstraintLayout clDrawLine = ViewBindings.findChildViewById(rootView, id);
      if (clDrawLine == null) {
        break missingId;
      }

      id = R.id.clExpandCompress;
      ConstraintLayout clExpandCompress = ViewBindings.findChildViewById(rootView, id);
      if (clExpandCompress == null) {
        break missingId;
      }

      id = R.id.clFolder;
      ConstraintLayout clFolder = ViewBindings.findChildViewById(rootView, id);
      if (clFolder == null) {
        break missingId;
      }

      id = R.id.clFunToolbar;
      ConstraintLayout clFunToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clFunToolbar == null) {
        break missingId;
      }

      id = R.id.clGridLine;
      ConstraintLayout clGridLine = ViewBindings.findChildViewById(rootView, id);
      if (clGridLine == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the layout's top ConstraintLayout, and rootView
      // is already required to be non-null.
      ConstraintLayout clHomeRootMain = (ConstraintLayout) rootView;

      id = R.id.clLeftIcon;
      ConstraintLayout clLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (clLeftIcon == null) {
        break missingId;
      }

      id = R.id.clLessZoomMap;
      ConstraintLayout clLessZoomMap = ViewBindings.findChildViewById(rootView, id);
      if (clLessZoomMap == null) {
        break missingId;
      }

      id = R.id.clLocationIcons;
      ConstraintLayout clLocationIcons = ViewBindings.findChildViewById(rootView, id);
      if (clLocationIcons == null) {
        break missingId;
      }

      id = R.id.clNightMode;
      ConstraintLayout clNightMode = ViewBindings.findChildViewById(rootView, id);
      if (clNightMode == null) {
        break missingId;
      }

      id = R.id.clOfflineMap;
      ConstraintLayout clOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineMap == null) {
        break missingId;
      }

      id = R.id.clOfflineNewMap;
      ConstraintLayout clOfflineNewMap = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineNewMap == null) {
        break missingId;
      }

      id = R.id.clRightIcon;
      ConstraintLayout clRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (clRightIcon == null) {
        break missingId;
      }

      id = R.id.clShareFile;
      ConstraintLayout clShareFile = ViewBindings.findChildViewById(rootView, id);
      if (clShareFile == null) {
        break missingId;
      }

      id = R.id.clToolbarRular;
      // Looked up as a plain View because the ID marks an included layout; its concrete type is
      // decided by the nested binding below.
      View clToolbarRular = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarRular == null) {
        break missingId;
      }
      // The nested bind resolves that layout's own children and can throw its own missing-view
      // exception, so a failure inside an include surfaces from here, not from this method's exit.
      LayoutRularDisDirBinding binding_clToolbarRular = LayoutRularDisDirBinding.bind(clToolbarRular);

      id = R.id.clToolbarRularConst;
      ConstraintLayout clToolbarRularConst = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarRularConst == null) {
        break missingId;
      }

      id = R.id.clZoomMap;
      ConstraintLayout clZoomMap = ViewBindings.findChildViewById(rootView, id);
      if (clZoomMap == null) {
        break missingId;
      }

      id = R.id.clbottomBG;
      ConstraintLayout clbottomBG = ViewBindings.findChildViewById(rootView, id);
      if (clbottomBG == null) {
        break missingId;
      }

      id = R.id.clhederbar;
      ConstraintLayout clhederbar = ViewBindings.findChildViewById(rootView, id);
      if (clhederbar == null) {
        break missingId;
      }

      id = R.id.clrular;
      ConstraintLayout clrular = ViewBindings.findChildViewById(rootView, id);
      if (clrular == null) {
        break missingId;
      }

      id = R.id.flDrawing;
      FrameLayout flDrawing = ViewBindings.findChildViewById(rootView, id);
      if (flDrawing == null) {
        break missingId;
      }

      // Guidelines are views in the hierarchy too, so removing or renaming this helper in the XML
      // makes bind fail like any other missing view.
      id = R.id.guideline53H;
      Guideline guideline53H = ViewBindings.findChildViewById(rootView, id);
      if (guideline53H == null) {
        break missingId;
      }

      id = R.id.headerRoot;
      View headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }
      // Wraps the header include the same way; from here on the header's widgets are available
      // only through binding_headerRoot.
      HeaderHomeBinding binding_headerRoot = HeaderHomeBinding.bind(headerRoot);

      id = R.id.ivAddMapArea;
      ImageView ivAddMapArea = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMapArea == null) {
        break missingId;
      }

      id = R.id.ivAddMapAreaLandScape;
      ImageView ivAddMapAreaLandScape = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMapAreaLandScape == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.landScapeMode;
      View landScapeMode = ViewBindings.findChildViewById(rootView, id);
      if (landScapeMode == null) {
        break missingId;
      }
      // Nested bind for the landscape include; only its root is checked here, and its children are
      // validated by ActivityHomeLandScapeBinding.bind.
      ActivityHomeLandScapeBinding binding_landScapeMode = ActivityHomeLandScapeBinding.bind(landScapeMode);

      id = R.id.layoutDrawArea;
      View layoutDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawArea == null) {
        break missingId;
      }
      LayoutDrawAreaBinding binding_layoutDrawArea = LayoutDrawAreaBinding.bind(layoutDrawArea);

      // layoutDrawer is a ScrollView while layoutDrawer11 below is a ConstraintLayout; each is
      // cast to its own declared type, so the XML types must stay in step with these variables.
      id = R.id.layoutDrawer;
      ScrollView layoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layoutDrawer11;
      ConstraintLayout layoutDrawer11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer11 == null) {
        break missingId;
      }

      id = R.id.layoutDrawing;
      View layoutDrawing = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawing == null) {
        break missingId;
      }
      LayoutDrawingBinding binding_layoutDrawing = LayoutDrawingBinding.bind(layoutDrawing);

      id = R.id.layoutMarkerOperation;
      View layoutMarkerOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerOperation == null) {
        break missingId;
      }
      // The field is named layoutMarkerOperation while its class is LayoutDragedWaypointsBinding;
      // the ID sets the field name and the included layout sets the class.
      LayoutDragedWaypointsBinding binding_layoutMarkerOperation = LayoutDragedWaypointsBinding.bind(layoutMarkerOperation);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingView = LayoutLoadingBinding.bind(loadingView);

      // Resolved by the same generic lookup as platform widgets, so the view under R.id.mapWrapper
      // must be a MapWrapperLayout or a subclass.
      id = R.id.mapWrapper;
      MapWrapperLayout mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.tvBearing;
      TextView tvBearing = ViewBindings.findChildViewById(rootView, id);
      if (tvBearing == null) {
        break missingId;
      }

      id = R.id.tvDDMValue;
      TextView tvDDMValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDDMValue == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDirExpand;
      TextView tvDirExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvDirExpand == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvDirectionHeading;
      TextView tvDirectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionHeading == null) {
        break missingId;
      }

      id = R.id.tvDisExpand;
      TextView tvDisExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvDisExpand == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLabelAltitude;
      TextView tvLabelAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAltitude == null) {
        break missingId;
      }

      id = R.id.tvMRGS;
      TextView tvMRGS = ViewBindings.findChildViewById(rootView, id);
      if (tvMRGS == null) {
        break missingId;
      }

      // Typed only as View, so any widget class under R.id.viewExpand satisfies this lookup.
      id = R.id.viewExpand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // rootView slot, and nested bindings take the place of their raw include views, so callers
      // never see those include roots directly.
      return new ActivityHomeBinding((ConstraintLayout) rootView, clBottomRoot, clBottomRootLeft,
          clBottomRootRight, clCalculationActivity, clCamera, clCompass, clDisDirExpand,
          clDisDirRoot, clDistanceRoot, clDragWaypoint, clDrawLine, clExpandCompress, clFolder,
          clFunToolbar, clGridLine, clHomeRootMain, clLeftIcon, clLessZoomMap, clLocationIcons,
          clNightMode, clOfflineMap, clOfflineNewMap, clRightIcon, clShareFile,
          binding_clToolbarRular, clToolbarRularConst, clZoomMap, clbottomBG, clhederbar, clrular,
          flDrawing, guideline53H, binding_headerRoot, ivAddMapArea, ivAddMapAreaLandScape,
          ivLeftIcon, ivNavigation, ivPin, ivRightIcon, binding_landScapeMode, binding_layoutDrawArea,
          layoutDrawer, layoutDrawer11, binding_layoutDrawing, binding_layoutMarkerOperation,
          binding_loadingView, mapWrapper, tvBearing, tvDDMValue, tvDateTime, tvDirExpand,
          tvDirection, tvDirectionHeading, tvDisExpand, tvDistance, tvLabelAltitude, tvMRGS,
          viewExpand);
    }
    // Runs only after a break, since the block's last statement returns. getResourceName turns the
    // failed id into its full package:type/entry name, so the message names the exact missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches it sees which ID was absent; no
    // partly built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
