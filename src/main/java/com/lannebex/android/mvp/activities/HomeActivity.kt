package com.lannebex.android.mvp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.enums.ZoomLevelType
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.AES256Encryption
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.mainRootOfLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait
import com.lannebex.android.helper.ShareOverLayEventHelper
import com.lannebex.android.mvp.adapters.DrawerItemAdapter
import com.lannebex.android.mvp.dialog.FirstTimeRulerAlert
import com.lannebex.android.mvp.dialog.MapExitDialog
import com.lannebex.android.mvp.dialog.MapOptionDialog
import com.lannebex.android.mvp.dialog.OfflineMapTutorialDialog
import com.lannebex.android.mvp.dialog.RulerDialogAlert
import com.lannebex.android.mvp.dialog.SaveMapDialog
import com.lannebex.android.mvp.dialog.ShareSSOverlaysDrawerDialog
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.dialog.base.NewExistingMapDialog
import com.lannebex.android.mvp.dialog.base.OverWiteSaveMapDailog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.interfaces.room.GridLineInterface
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.OfflineMapBuyModel
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CommonModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.models.room.PolylineStyleModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.mvp.presenters.LocationIconsPresenter
import com.lannebex.android.utils.OnInfoWindowElemTouchListener
import com.lannebex.android.utils.compass.CompassHandler
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import cr.bootstrap.core.ActivityBootstrap
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.buffer.BufferOp

/**
 * Main map screen. It owns the map, grid, ruler, permission flow and the launches of the drawing,
 * offline-map, compass and camera screens.
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener
        , GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
        GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    // Reading this before it is assigned throws UninitializedPropertyAccessException. Being
    // internal, it can be reached from the whole module, not just this class.
    internal lateinit var binding: ActivityHomeBinding
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var sharedPreferences: SharedPreferences? = null
    private var sharedPreferencesEditor: SharedPreferences.Editor? = null
    private lateinit var drawerPresenter: DrawerPresenter
    private var newExistingMapDialog: NewExistingMapDialog? = null
    private var mapOptionDialog: MapOptionDialog? = null
    private var saveMapAreaDialog: SaveMapDialog? = null
    private var mapFragment: SupportMapFragment? = null
    private lateinit var drawerItemAdapter: DrawerItemAdapter
    private lateinit var drawerItemModelList: ArrayList<DrawerModel>
    private lateinit var locationManager: LocationManager
    private var debugHelper: DebugHelper? = null
    private lateinit var billingClient: BillingClient
    /* Dialogs */
    private var shareSSOverlaysDrawerDialog: ShareSSOverlaysDrawerDialog? = null
    private var offlineMapTutorialDialog: OfflineMapTutorialDialog? = null
    private var rulerDialogDrawingModeAlert: RulerDialogAlert? = null
    private var firstTimeRulerAlert: FirstTimeRulerAlert? = null
    private var permissionAlertDialog: AlertDialog? = null
    private var mapExitDialog: MapExitDialog? = null
    private val cameraZoomLevel = 10f

    // These lateinit models throw the same exception if read before assignment, so any path that
    // reads them must run after they are set.
    lateinit var opacityColorModel: OpacityColorModel
    var basicModel: BasicSettingsModel? = null
     private var gridLineModel: GridLineModel? = null
    private lateinit var markerInfoWindow: ViewGroup
    private var markerForPolyGonArea: Marker? = null
    private var markerForPolyLineDistance: Marker? = null
    // @JvmField makes each such property a plain public field for Java callers, with no getter or
    // setter. Renaming one breaks Java code that reads the field directly.
    @JvmField
    var azimuthOnCurrentLocation: Marker? = null
    @JvmField
    var isClickedOnCurrentLocation: Boolean = false
    // 0.0 is also a real coordinate (the equator at the prime meridian), so this default cannot
    // tell "no fix yet" apart from an actual reading there.
    @JvmField
    var currentLat: Double = 0.toDouble()
    @JvmField
    var currentLng: Double = 0.toDouble()
    @JvmField
    var currentMarker: Marker? = null
    @JvmField
    var blueCircleMarker: Circle? = null
    private var polyGonPolyLine: Polyline? = null
    private var polyLine: Polyline? = null
    private var polyLineDraw: Polyline? = null
    private var polygon1: Polyline? = null
    private var polyGonPolyLineChangeColor: Polyline? = null
    private var polygon: Polygon? = null
    @JvmField
    var mapMarker: Marker? = null
    @JvmField
    val TAG = ""
    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null
    private var flagDrawLineValue: Boolean = false
    lateinit var locationArrayList: ArrayList<LatLng>

    @JvmField
    var latLngBoundsBuilder: LatLngBounds.Builder? = null

    @JvmField
    var isBottomViewSwipedLeftOrRight: Int = 0
    private var flagRulerValue: Int = 0
    private var flagRulerFlag: Int = 0
    private var overLaysFileType = ""
    @JvmField
    /**
     * Android colour strings are #AARRGGBB when eight hex digits are given: alpha 0x80 is 128/255,
     * about 50% opaque red. The six-digit "strong" variant below is fully opaque.
     */
    var polyLineColorCode = "#80FF0000"
    @JvmField
    var polyLineColorCodeStrong = "#FF0000"
    private var overLaysFolderName = ""
    private var mapListName = ""
    private var isOnCurrentLatLngUpdate: Boolean = false
    private var saveMap = ""
    private var editTextTitle = 0.toString()
    private var isDrawerClosed: Boolean = false
    @JvmField
    /**
     * This is compared against DeviceOrientation.X.toString(), so it must hold the enum constant's
     * exact name.
     */
    var DEVICE_ORIENTATION = "PORTRAIT"
    private var isDragMarkerStart: Boolean = false
    private var compassHandler: CompassHandler? = null
    private var saveMapAreaType = ""
    private var flagRulerModule: Boolean = true
    private var initialised: Boolean = false
    private var isDisplayWayPointName: Boolean = false
    private var eventShareFileName: Boolean = false
    private var addWayPointPolyGon: Boolean = false
    private var isArchiveExists: Boolean = false
    @JvmField
    var polyLineStyle: Int = 0
    private var degreesFromBearing = 90.0f // 90 is right point in bearing
    private var degreeStart = 0f

    // Alpha 255 makes the accuracy ring's outline fully opaque.
    @JvmField
    val accuracyStrokeColor = Color.argb(255, 168, 196, 221)
    // Alpha 100 of 255 gives the fill about 39% opacity, so the map under the accuracy area stays
    // visible.
    @JvmField
    val accuracyFillColor = Color.argb(100, 196, 213, 228)

    @JvmField
    var bottomViewSwipedDirection = ""
    private var rulerFirstTimeAlertShowDontShow = true
    @JvmField
    var selectedBlueDotOnPolyLine: Marker? = null
    private var globalImageList: ArrayList<ImageCapturedModel> = arrayListOf()

    lateinit var markerOptions: MarkerOptions
    private var mLastClickTime: Long = 0
    private var gridView: Boolean = false

    // bearing
    private var bearingHeading: Float = 0.toFloat()
    // Drawer Arrays
    private var tempLocalPolyLineList: ArrayList<PolylineModel> = arrayListOf()
    private var globalPinDrawLineList: ArrayList<PinMarkerModel> = arrayListOf()
    lateinit var markerPolyLineList: ArrayList<Marker>
    // These val lists keep one instance for the activity's lifetime and are only changed in place,
    // so code may hold a reference to one and need no null check. The nullable var lists around
    // them can be null or swapped for a new instance.
    private val areaMarkerListTemp = ArrayList<Marker>()

    private val computeAcreList = ArrayList<LatLng>()

    var globalPinDrawLineListNew = ArrayList<List<PinMarkerModel>>()
    /* To Save Pin Markers */
    @JvmField
    var pinsList = ArrayList<MarkerModel>()
    @JvmField
    var capturedImagesList = ArrayList<ImageCapturedModel>()
    @JvmField
    var globalPolyLineList = ArrayList<PolylineModel>()
    private var polyLineList = ArrayList<AutoSaveEventModel>()
    private var pinsListUndo = ArrayList<MarkerModel>()
    private val pinsListForDB = ArrayList<MarkerModel>()
    private val globalPolyLineListForDB = ArrayList<PolylineModel>()
    private val capturedImagesListForDB = ArrayList<ImageCapturedModel>()
    //pin to world
    private var pinAreaMarkerList = ArrayList<PinMarkerModel>()
    private val pinMarkerList = ArrayList<PinMarkerModel>()
    // java.util.ArrayList is the same class that Kotlin's ArrayList aliases on the JVM, so these
    // mix freely with the other lists.
    private val pinAreaMarkerListModel = java.util.ArrayList<List<PinMarkerModel>>()
    @JvmField
    val pinAreaMarkerListModelTemp = java.util.ArrayList<List<PinMarkerModel>>()
    private val updatePinAreaMarkerListModel = java.util.ArrayList<List<PinMarkerModel>>()




    // Marker lookups are keyed by String. Putting an existing key replaces the stored Marker
    // without removing the old one from the map.
    @JvmField
    var mRightMarker = java.util.HashMap<String, Marker>()
    @JvmField
    val areaMarkerList = ArrayList<Marker>()
    @JvmField
    val areaMarkerListOnColorChange = ArrayList<Marker>()

    @JvmField
    var mMarker = HashMap<String, Marker>()
    @JvmField
    var mMarkerImage = HashMap<String, Marker>()
    private var localPolyLineList: ArrayList<LatLng> = arrayListOf()
    /**
     * Holds the pins as they were before a drag; clDragUndo restores from it and clDragDone
     * discards it.
     */
    private var pinsListDragedMarker = ArrayList<MarkerModel>()
    private var emptyPolyLineList: ArrayList<PolylineModel> = arrayListOf()
    @JvmField
    var rightMarker: Marker? = null
    private var managePinDrawingList = ArrayList<ManagePinDrawingModel>()
    private var overLaysPathLength: Int = 0
    var polyLineSecondGap: Float = 0f
    var polyLineFirstGap: Float = 0f
    private var onTouchEventX1 = 0f
    private var onTouchEventX2 = 0f
    private var zoomLevelType: ZoomLevelType? = null
    private var polyLineMode = ""
    @JvmField
    var markerPinDrawable: ByteArray = ByteArray(100)
    private var checkRedrawPin: Boolean = false

    private lateinit var onInfoWindowCrossListener: OnInfoWindowElemTouchListener
    private lateinit var onInfoWindowNavListener: OnInfoWindowElemTouchListener
    private lateinit var onInfoWindowSettingsListener: OnInfoWindowElemTouchListener

    private var redMarkerLat: Double? = null
    private var redMarkerLng: Double? = null


    /* Ruler State Variables */
    private var blueDotOnPolyLine: Marker? = null
    @JvmField
    var isGridShowing = false
    private var visibilityOfBlueDotsOnLines = false
    private var isDrawAreaSelected = false
    private var isMapMovable = false
    // Nullable Booleans here have three states. Null means never set and is distinct from false,
    // so checks must handle null explicitly.
    @JvmField
    var isCancelDrawing: Boolean? = true
    private var gridColor = 0
    private var drawLineClickSave: Boolean? = false
    private var mapName = ""
    private var offlineMapCheckPayment: Boolean? = false
    private var drawingCheckPayment: Boolean? = false
    private var projectionForGird: Projection? = null
    @JvmField
    var distanceOfUnSavedLine: Double? = null
    private lateinit var appUpdateManager: AppUpdateManager
    private var appUpdateInfo: AppUpdateInfo? = null
    @JvmField
    var isExpandClicked = true

    // Google Maps polyline widths are in screen pixels. These are only the starting values for
    // line width and dash pattern.
    private var polyLineWidth = 10.0f
    private var polyLineFirstDash = 2.0f
    private var polyLineSecondDash = 2.0f

    var isOnPauseCalled: Boolean = false

    var isOnCreateCalled: Boolean = false


    // Routes view clicks to the matching screen action.
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // The landscape icons below forward to their portrait twins via performClick, so each
            // action has one code path whatever the orientation.
            R.id.ivDrawerIcon -> {
                drawerOpenClose()
            }

            R.id.ivDrawerIconLandScape -> {
                binding.headerRoot.ivDrawerIcon.performClick()
            }

            R.id.ivSettingsLandScape -> {
                binding.headerRoot.ivSettings.performClick()
            }

            R.id.ivSettings -> {
                redirectToSettingsScreen()
            }

            R.id.clTitleName -> {
                redirectToInformationScreen()
            }

            R.id.ivNavigation -> {
                // Recentring only works once a current location update has arrived; before that
                // the tap is ignored.
                if (isOnCurrentLatLngUpdate) {
                    // This debounces taps to one per 1000 ms, using elapsedRealtime so clock
                    // changes don't matter. With taps at 5000, 5600 and 6100 ms, the second is
                    // dropped (mLastClickTime stays 5000) and the third goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@OnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // mMap!! throws if the map isn't ready yet; the zoom branches below share this
                    // rule.
                    moveAndRotateMap(mMap!!)
                }
            }

            R.id.ivNavigationLandScape -> {
                binding.ivNavigation.performClick()
            }

            R.id.clZoomMap -> {
                mapZoomInOnClick(mMap!!)
            }

            R.id.clbottomBG -> {
            }

            R.id.clLessZoomMap -> {
                mapZoomOutOnClick(mMap!!)
            }

            R.id.tvCancel -> {
                if (shouldProceedClick()) {
                    setUpToolbar()
                    onCancelPolyLine()
                }
            }
            R.id.tvUndoPolyLine -> {
                if (shouldProceedClick()) {
                    // Undo only runs when there is a temporary segment to remove.
                    if (tempLocalPolyLineList.size > 0)
                        undoPolylineUndo(
                            tempLocalPolyLineList,
                            mMap!!,
                            10001,
                            getString(R.string.undo)
                        )
                }
            }
            R.id.tvColorPicker -> {
                startActivityForResult(
                    Intent(this, ColorPickerActivity::class.java),
                    CodesConstants.RC_COLOR
                )
            }
            R.id.tvSave -> {
                // The blue dots on lines are made visible again before saving the drawing.
                visibilityOfBlueDotsOnLines = true
                saveDrawing()
            }
            R.id.tvStyle -> {
                // The request code goes both as an extra and as the result code, so the style
                // screen and onActivityResult agree on which target gets the style. The area
                // branch below differs only in that code.
                startActivityForResult(
                    Intent(
                        this,
                        PolylineStyleActivity::class.java
                    ).putExtra(
                        getString(R.string.request_code),
                        CodesConstants.RC_STYLE_POLYLINE
                    ), CodesConstants.RC_STYLE_POLYLINE
                )
            }
            R.id.tvLineStyleDrawArea -> {
                startActivityForResult(
                    Intent(
                        this,
                        PolylineStyleActivity::class.java
                    ).putExtra(
                        getString(R.string.request_code),
                        CodesConstants.RC_STYLE_POLYLINE_AREA
                    ), CodesConstants.RC_STYLE_POLYLINE_AREA
                )
            }

            R.id.ivAddMapArea -> {
                // Each tap builds a new dialog. The orientation is applied after show() so the
                // shown window is what gets laid out.
                mapOptionDialog = MapOptionDialog(this, this)
                mapOptionDialog!!.show()
                mapOptionDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
            }

            R.id.ivAddMapAreaLandScape -> {
                binding.ivAddMapArea.performClick()
            }

            R.id.tvExitDrawArea -> {
                mapExitDialog = MapExitDialog(this, this)
                mapExitDialog!!.show()
                mapExitDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
            }

            R.id.tvDrawColorDrawArea -> {
                startActivityForResult(
                    Intent(
                        this,
                        ColorPickerActivity::class.java
                    ),
                    CodesConstants.RC_COLOR_MAP_AREA
                )
            }

            R.id.tvCancelDrawArea -> {
                // This restores the add-map-area button for the current orientation. If neither
                // orientation matches, visibility is left as it is.
                if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                    VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                        false,
                        binding
                    )
                    VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                        true,
                        binding
                    )
                } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                        true,
                        binding
                    )
                    VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                        false,
                        binding
                    )
                }
                // isCancelDrawing!! throws if it is null. The coroutine is tied to the activity
                // lifecycle, and the redraw below does not wait for any suspended part of it.
                if (isCancelDrawing!!) {
                    lifecycleScope.launch { clickCancelDrawingSuspend(this@HomeActivity) }
                }
                redrawPolylinePinImage(
                    globalPolyLineList, pinsList, isDisplayWayPointName,
                    "File"
                )

                // locationArrayList is lateinit, so reading it throws if it was never assigned.
                // When ruler points exist, setting flagRulerFlag to 1 makes rulerLineModule draw
                // the ruler again after the redraw.
                if (locationArrayList.size > 0) {
                    flagRulerModule = true
                    flagRulerFlag = 1
                    rulerLineModule()
                }
            }

            R.id.tvSaveMapDrawArea -> {
                // Without a chosen area type, only an alert is shown and no save dialog opens.
                if (saveMapAreaType.isEmpty()) {
                    showCustomAlertOk(AppConstants.ALERTS.MAP_CANT_SAVED)
                    return@OnClickListener
                }

                saveMapAreaDialog = SaveMapDialog(
                    this, this, getString(R.string.savemap),
                    mapName
                )
                saveMapAreaDialog!!.show()
                // isShowing is read after show(), so it reflects the open dialog.
                saveMapAreaDialog?.checkDeviceOrientation(DEVICE_ORIENTATION, saveMapAreaDialog!!.isShowing)
            }

            R.id.clLocationIcons -> {
                drawClose()
                redirectToPinScreen()
            }

            R.id.clFolder -> {
                drawClose()
                //removes temp polyline
                tempLocalPolyLineList.clear()
                manageWayPointActivity()
            }

            R.id.clOfflineMap -> {
                drawClose()
                // Drawing mode is exited before the offline map screen opens.
                exitDrawing()
                offLineMapActivity()
            }

            R.id.clCompass -> {
                drawClose()
                compassActivity()
            }

            R.id.clCamera -> {
                drawClose()
                calculationActivity()
            }

            R.id.clGridLine -> {
                drawClose()
                addGridLine()
            }

            R.id.clCalculationActivity -> {
                drawClose()
                startActivityForResult(
                    Intent(this, CalculationActivity::class.java),
                    CodesConstants.RC_MARKER_TARGET_EXIST_OK
                )
            }

            R.id.clDrawLine -> {
                // Entering drawing mode needs connectivity; offline, only a toast is shown and no
                // views change.
                if (BaseHelper.isConnectingToInternet(this)) {
                    VisibilityPortraitMode.rulerViewVisibilityForPortrait(
                        false,
                        binding
                    )
                    VisibilityLandScapeMode.rulerViewForLandScape(
                        false,
                        binding
                    )
                    if (binding.headerRoot.clSwipeBottomBar.visibility == View.VISIBLE) {
                        VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                            false,
                            binding
                        )
                    }



                    drawClose()

                    // If drawing is not yet unlocked, the payment screen opens instead, but the
                    // visibility changes below still run.
                    if (drawingCheckPayment!!)
                        offlineNewMapDialog()
                    else
                        startActivityForResult(
                            Intent(this, PaymentActivity::class.java),
                            CodesConstants.DRAWING_MODE_PAYMENT
                        )
                    if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                        VisibilityPortraitMode.bottomViewForPortrait(
                            false,
                            binding
                        )
                        VisibilityLandScapeMode.bottomViewForLandScape(
                            true,
                            binding
                        )
                    } else {
                        VisibilityLandScapeMode.bottomViewForLandScape(
                            false,
                            binding
                        )
                    }
                    // Whenever either slide arrow is visible, the portrait bottom view stays
                    // hidden, overriding the branch above.
                    if (binding.clRightIcon.visibility == View.VISIBLE || binding.clLeftIcon.visibility == View.VISIBLE) {
                        VisibilityPortraitMode.bottomViewForPortrait(
                            false,
                            binding
                        )
                    }
                } else {
                    showToast(getString(R.string.check_internet_connection))
                }
            }

            R.id.clrular -> {
                drawClose()
                // This toggles flagRulerFlag between 0 and 1 before the ruler is redrawn.
                if (flagRulerFlag == 0) {
                    flagRulerFlag = 1
                } else {
                    flagRulerFlag = 0
                }
                rulerLineModule()
            }

            R.id.clLeftIcon -> {
                slideBottomBarLeftArrow()
            }

            R.id.clRightIcon -> {
                slideBottomBarRightArrow()
            }
            R.id.clDragUndo -> {
                // Order matters here: the pins are restored from the pre-drag snapshot before the
                // snapshot is cleared. Clearing first would leave pinsList empty.
                pinsList.clear()
                pinsList.addAll(pinsListDragedMarker)
                pinsListDragedMarker.clear()
                lifecycleScope.launch { clickUndoDragSuspend(this@HomeActivity) }

                VisibilityPortraitMode.layoutDragMarkerForPortrait(
                    false,
                    binding
                )
                VisibilityLandScapeMode.layoutDragMarkerForLandScape(
                    false,
                    binding
                )

            }

            R.id.clDragDone -> {
                // Autosaving before dropping the snapshot makes the dragged positions final; undo
                // has nothing to restore afterwards.
                processToAutoSaveDataInDB("")
                pinsListDragedMarker.clear()
                VisibilityPortraitMode.layoutDragMarkerForPortrait(
                    false,
                    binding
                )
                VisibilityLandScapeMode.layoutDragMarkerForLandScape(
                    false,
                    binding
                )

            }

            R.id.ivCrossRular -> {
                // Ruler labels are reset in both orientation toolbars so that switching
                // orientation never shows stale values.
                binding.clToolbarRular.tvStyleDis.text =
                    resources.getString(R.string.dis_rular)
                binding.clToolbarRular.tvStyleDir.text =
                    resources.getString(R.string.dir_rular)
                binding.clToolbarRular.tvDegreesOfPoints.text =
                    resources.getString(R.string.deg_rular)

                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDis.text =
                    resources.getString(R.string.dis_rular)
                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDir.text =
                    resources.getString(R.string.dir_rular)
                binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.text =
                    resources.getString(R.string.deg_rular)

                // Both ruler flags return to 0, so the next clrular tap turns the ruler back on.
                flagRulerValue = 0
                flagRulerFlag = 0
                VisibilityPortraitMode.rulerViewVisibilityForPortrait(
                    false,
                    binding
                )
                VisibilityLandScapeMode.rulerViewForLandScape(
                    false,
                    binding
                )
                HomeScreenHelper.updateRulerIconForPortrait(
                    R.drawable.ic_icon_ruler,
                    this,
                    binding
                )
                HomeScreenHelper.updateRulerIconForLandscape(
                    R.drawable.ic_icon_ruler,
                    this,
                    binding
                )
                locationArrayList.clear()
                // Map objects are removed before their references are nulled. Nulling first would
                // leave them drawn with no way to remove them.
                polygon1?.remove()
                markerBase?.remove()
                markerBase2?.remove()
                // flagRulerModule is set back to true here, and also when a drawing is cancelled
                // with ruler points present.
                flagRulerModule = true
                markerBase = null
                markerBase2 = null
            }

            R.id.clExpandCompress -> {
                // An open drawer, in either orientation, is closed before the view is expanded or
                // collapsed.
                if (binding.layoutDrawer.visibility == View.VISIBLE ||
                    binding.landScapeMode.layoutDrawAreaLandScape.clInside.visibility == View.VISIBLE
                ) {
                    drawClose()
                }
                expandCollapseView(isExpandClicked)
            }

            R.id.clOfflineNewMap -> {
                if (BaseHelper.isConnectingToInternet(this)) {
                    drawClose()
                    if (offlineMapCheckPayment!!) {
                        // mapName is cleared so that a new map doesn't inherit the previous name.
                        mapName = ""
                        newExistingMapDialog = NewExistingMapDialog(this, this)
                        newExistingMapDialog!!.show()
                        newExistingMapDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                    } else
                        startActivityForResult(
                            Intent(this, PaymentOfflineMappingModeActivity::class.java),
                            CodesConstants.OFFLINE_MAP_PAYMENT
                        )


                } else
                    showToast(getString(R.string.check_internet_connection))
            }
            R.id.clNightMode -> {
                drawClose()
                changeToNightMode()
            }
            R.id.clShareFile -> {
                showShareDialog()
            }
        }
    }

    var isDeviceRotated: Boolean = false

    // Companion properties exist once per process, not once per activity. Every HomeActivity
    // instance shares these lists, and they outlive a destroyed or recreated activity, so their
    // contents must be replaced or cleared before reuse.
    companion object {
        var capturedImagesForIntent = ArrayList<ImageCapturedModel>()
        var pinsListDataForIntent = ArrayList<MarkerModel>()
        var globalPolyLineListForIntent = ArrayList<PolylineModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityBootstrap.attach(this)
        super.onCreate(savedInstanceState)
        systemUiVisibility()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the init calls, so code they trigger can tell the first creation apart from
        // later resumes.
        isOnCreateCalled = true

        initAppUpdate()
        initLocation()
        initDateTime()
        initDrawerPresenter()
        setClickListener()
        getColorOpacityFromDB()
        getPolyLineStyleChangesFromDB()
        getSelectGridLineFromDB()

        // With no intent data the progress bar is hidden at once. An intent that carries data
        // leaves it shown.
        if (intent.data == null) {
            HomeScreenHelper.progressBarVisibility(false, binding)
        }

        setTextOnToolBar()
        if (!BaseHelper.isConnectingToInternet(this))
            // Stored purchases are read from preferences only when there is no internet
            // connection.
            checkPlanPurchasedOrNot()

        setupCompass()
        getDeviceOrientation()
    }

    private fun setTextOnToolBar() {
        // These lists are created here, so anything that reads locationArrayList or
        // markerPolyLineList must run after this call.
        locationArrayList = ArrayList<LatLng>()
        markerPolyLineList = ArrayList<Marker>()
        binding.headerRoot.tvX.visibility = View.VISIBLE
        binding.headerRoot.tvnavValue.text = binding.tvMRGS.text
        binding.headerRoot.tvDirFrom.text = "${binding.tvDistance.text} | ${binding.tvDirection.text}"
    }

    /**
     * if user subscription plan is valid then payment of Drawing Mode and Offline Map Mode
     * convert into true otherwise need to payment for that two features.
     */
    private fun checkPlanPurchasedOrNot() {
        // Must run after initLocation(), which creates sharedPreferences; called earlier, the !!
        // would throw.
        val drawingMode = sharedPreferences!!.getStringPreference("isDrawingModeBuy")
        val offlineMap = sharedPreferences!!.getStringPreference("isOfflineMapModeBuy")

        Log.d("${TAG}checkPlanPurchasedOrNot Drawing : ", drawingMode)
        Log.d("${TAG}checkPlanPurchasedOrNot offline map : ", offlineMap)

        // Only the exact string "yes" unlocks Drawing Mode.
        if (drawingMode == "yes") {
            drawingCheckPayment = true
        }

        // An empty value means no offline-map plan was stored, so the JSON parse is skipped.
        if (offlineMap != "") {
            val offMapJsonText = Gson().fromJson(offlineMap, OfflineMapBuyModel::class.java)
            // planEndDateTime is compared with epoch milliseconds, so the plan counts only until
            // that moment. Neither flag is ever set to false here; if a check fails, the flag
            // keeps its previous value.
            if (offMapJsonText.planEndDateTime > System.currentTimeMillis()) {
                offlineMapCheckPayment = true
            }
        }

        updateDrawingMapPurchaseButton()
        updateOfflineMapPurchaseButton()
    }

    /**
     * If phone go to true sleep mode or screen off and sensor of Compass. Once user<br></br>
     * again open the phone from true sleep mode then it will resume all sensor of Compass
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, " called onResume ")

        checkAppUpdateInProgress()

        // The compass is restarted only when the activity is coming back from a pause and
        // current-location updates are active. compassHandler is created in onCreate, so it is set
        // by this point.
        if (isOnPauseCalled) {
            if (isOnCurrentLatLngUpdate) {
                compassHandler!!.start()
            }
        }

        // If the side bar was expanded before the activity left the screen but is now hidden, it
        // is opened again.
        if (binding.layoutDrawer.visibility != View.VISIBLE && isExpandClicked) {
            showSideBarRight()
        }

        clearOldDataFromMap()
    }

    private fun setupCompass() {
        compassHandler = CompassHandler(this)
        val compassListener = this.compassListener
        compassHandler!!.setListener(compassListener)
    }

    /**
     * Each read of this property builds a new listener. Readings are posted to the UI thread
     * because onSensorChanged updates views.
     */
    private val compassListener: CompassHandler.CompassListener
        get() = CompassHandler.CompassListener { azimuth ->
            runOnUiThread {
                onSensorChanged(azimuth)
            }
        }

    private fun initLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        sharedPreferences =
            getSharedPreferences("RulerDialogControlFile", Context.MODE_PRIVATE)
        sharedPreferencesEditor = sharedPreferences?.edit()
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The map is set up only when both fine and coarse location are granted. Otherwise
        // permissions are requested, and the result comes back under PERMISSION_LOCATION.
        if (checkSelfPermission(
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initMap()
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                AppConstants.REQUEST_CODE.PERMISSION_LOCATION
            )
        }
    }

    private fun initDateTime() {
        binding.tvDateTime.text = getDateTime()
        binding.landScapeMode.tvDateTimeLandScape.text = getDateTime()
    }

    private fun initDrawerPresenter() {
        drawerPresenter = DrawerPresenter(this)
    }

    /**
     * check current toolbar weather it is in Drawing current state and set drawing<br></br>
     * Dis or Dir button in portrait mode and in LandScape mode
     */

    private fun setUpToolbar() {
        if (binding.clRightIcon.visibility != View.VISIBLE && binding.clLeftIcon.visibility != View.VISIBLE) {
            HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                false,
                binding
            )
        } else {
            HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                false,
                binding
            )
        }

        // The Dis/Dir header views are hidden in portrait and in landscape, whatever the icon
        // state.
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

        HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
            false,
            binding
        )
        HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
            false,
            binding
        )
    }

    /**
     * Portrait and landscape layouts each hold their own copy of most controls, so both copies are
     * registered. A control added to one layout needs the matching line for the other. All of them
     * share one listener.
     */
    private fun setClickListener() {
        binding.landScapeMode.ivDrawerIconLandScape.setOnClickListener(clickListener)
        binding.landScapeMode.ivSettingsLandScape.setOnClickListener(clickListener)
        binding.landScapeMode.ivNavigationLandScape.setOnClickListener(clickListener)

        binding.headerRoot.ivDrawerIcon.setOnClickListener(clickListener)
        binding.headerRoot.ivSettings.setOnClickListener(clickListener)
        binding.headerRoot.clTitleName.setOnClickListener(clickListener)
        binding.ivNavigation.setOnClickListener(clickListener)
        binding.clExpandCompress.setOnClickListener(clickListener)
        binding.clZoomMap.setOnClickListener(clickListener)
        binding.clLessZoomMap.setOnClickListener(clickListener)
        binding.clbottomBG.setOnClickListener(clickListener)
        binding.ivAddMapArea.setOnClickListener(clickListener)
        binding.ivAddMapAreaLandScape.setOnClickListener(clickListener)

        binding.landScapeMode.layoutDrawingLandScape.tvStyle.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvColorPicker.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvUndoPolyLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvCancel.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawingLandScape.tvSave.setOnClickListener(clickListener)
        binding.landScapeMode.clToolbarRulerLandScape.ivCrossRular.setOnClickListener(clickListener)

        binding.layoutDrawing.tvStyle.setOnClickListener(clickListener)
        binding.layoutDrawing.tvColorPicker.setOnClickListener(clickListener)
        binding.layoutDrawing.tvUndoPolyLine.setOnClickListener(clickListener)
        binding.layoutDrawing.tvCancel.setOnClickListener(clickListener)
        binding.layoutDrawing.tvSave.setOnClickListener(clickListener)

        binding.landScapeMode.layoutDrawAreaLandScape.tvExitDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvLineStyleDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvDrawColorDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvCancelDrawArea.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawAreaLandScape.tvSaveMapDrawArea.setOnClickListener(clickListener)

        binding.layoutDrawArea.tvExitDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvLineStyleDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvDrawColorDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvCancelDrawArea.setOnClickListener(clickListener)
        binding.layoutDrawArea.tvSaveMapDrawArea.setOnClickListener(clickListener)

        binding.clToolbarRular.ivCrossRular.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clLocationIcons.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clFolder.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCompass.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCamera.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clGridLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clCalculationActivity.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clDrawLine.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clNightMode.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clrular.setOnClickListener(clickListener)
        binding.landScapeMode.layoutDrawerLandScape.clShareFile.setOnClickListener(clickListener)

        binding.clLocationIcons.setOnClickListener(clickListener)
        binding.clFolder.setOnClickListener(clickListener)
        binding.clOfflineMap.setOnClickListener(clickListener)
        binding.clCompass.setOnClickListener(clickListener)
        binding.clCamera.setOnClickListener(clickListener)
        binding.clGridLine.setOnClickListener(clickListener)
        binding.clCalculationActivity.setOnClickListener(clickListener)
        binding.clDrawLine.setOnClickListener(clickListener)
        binding.clOfflineNewMap.setOnClickListener(clickListener)
        binding.clNightMode.setOnClickListener(clickListener)
        binding.clrular.setOnClickListener(clickListener)
        binding.clShareFile.setOnClickListener(clickListener)
        binding.clLeftIcon.setOnClickListener(clickListener)
        binding.clRightIcon.setOnClickListener(clickListener)

        binding.layoutMarkerOperation.clDragUndo.setOnClickListener(clickListener)
        binding.layoutMarkerOperation.clDragDone.setOnClickListener(clickListener)

        binding.landScapeMode.clDragWaypointLandScape.clDragUndo.setOnClickListener(clickListener)
        binding.landScapeMode.clDragWaypointLandScape.clDragDone.setOnClickListener(clickListener)

        // These views also get raw touch events through this activity's onTouch, in addition to
        // any click listener set above.
        binding.clbottomBG.setOnTouchListener(this)
        binding.clBottomRootLeft.setOnTouchListener(this)
        binding.ivNavigation.setOnTouchListener(this)
        binding.clLeftIcon.setOnTouchListener(this)
        binding.clRightIcon.setOnTouchListener(this)
        // Returning true consumes the long press, so no click is delivered for the same gesture
        // after the copy.
        binding.tvMRGS.setOnLongClickListener { v ->
            copyClipBoard(binding.tvMRGS, binding.clbottomBG)
            true
        }
        binding.landScapeMode.tvMRGSLandScape.setOnLongClickListener { v ->
            copyClipBoard(binding.landScapeMode.tvMRGSLandScape, binding.landScapeMode.clbottomBGLandScape)
            true
        }

    }

    private fun getColorOpacityFromDB() {
        // Both coroutines belong to lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // The load runs as a separate child coroutine on IO. The withContext block below does
            // not wait for it to finish.
            lifecycleScope.launch(Dispatchers.IO) {
                loadColorOpacityFromDb()
            }
            withContext(Dispatchers.Main) {
                readColorOpacity()
            }
        }
    }

    private fun getPolyLineStyleChangesFromDB() {
        // The database read stays off the main thread. Only the apply step below switches back to
        // Main, because it touches the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            // The !! makes a null DAO throw inside this IO coroutine instead of continuing with no
            // style source.
            val polylineStyleInterface: PolylineStyleInterface =
                DatabaseClient.getInstance(this@HomeActivity).getAppDatabase().polylineStyleInterface()!!

            val selectPolyLineStyle = polylineStyleInterface.getPolylineStyle()

            withContext(Dispatchers.Main) {
                loadPolyLineStyleChanges(selectPolyLineStyle)
            }
        }
    }

    /**
     * This uses a plain Thread rather than lifecycleScope, so it is not cancelled with the
     * activity.
     */
    private fun getSelectGridLineFromDB() {
        Thread {
            // The stored choice is read when no model is held yet, so the grid comes back as saved.
            if (gridLineModel == null) {
                val gridLineInterface: GridLineInterface = DatabaseClient.getInstance(this@HomeActivity).getAppDatabase().gridLineInterface()!!
                // Throws if the DAO returns null, and then the UI update below never runs.
                gridLineModel = gridLineInterface.getGetValue()!!
                Log.d(TAG, "Basic model metricSystem debug 2 = " + gridLineModel?.selectGridMenu)
            }
            // The grid menu is applied on the UI thread, before the map is ready (or without it,
            // location denied) on a helper of its own.
            runOnUiThread {
                if (gridLineModel != null) {
                    getDataGridMenu(gridLineModel!!, debugHelper ?: DebugHelper())
                }
            }
        }.start()
    }

    private fun initMap() {
        Log.d(TAG, "Init Map called")
        moveFingerOnGoogleMap()
        // The cast throws if R.id.map is missing or holds another fragment type.
        mapFragment = this.supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later through onMapReady; it is not available when initMap returns.
        mapFragment!!.getMapAsync(this)

        val mapView = mapFragment?.view
        if (mapView != null) {
            // If no view carries this tag, the compass keeps its default place.
            val compassView = mapView.findViewWithTag<View>("GoogleMapCompass")
            if (compassView != null) {
                // Move the map's compass to the top right corner with its own background
                compassView.post {
                    // Size and margins are raw pixels, so they scale differently across screen
                    // densities.
                    val layoutParams = RelativeLayout.LayoutParams(130, 130)
                    // Passing 0 clears the default left and bottom rules, so top and right take
                    // effect.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                    layoutParams.setMargins(0, 400, 40, 0)
                    compassView.layoutParams = layoutParams
                    compassView.background =
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_compass_bgg,
                        )
                }
            }
        }

        mapFragment!!.view?.apply {
            invalidate()
            requestLayout()
        }
        queryPurchasesHistory()
    }

    suspend fun getDataBasicSettingDB(state: String = "") {
        Log.d(TAG, "called getDataBasicSettingDB")
        // Launches and returns at once, so callers do not wait for the load. The database is read
        // on IO, and the follow-up runs on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val databaseClient: DatabaseClient = DatabaseClient.getInstance(this@HomeActivity)
            val basicSettingsInterface: BasicSettingsInterface =
                databaseClient.getAppDatabase().basicSettings()!!
            basicModel = basicSettingsInterface.getAllSettings()

            withContext(Dispatchers.Main) {
                loadBasicSetting(state)
            }
        }
    }

    private fun getDataGridMenu(gridLineModel: GridLineModel, debugHelper: DebugHelper) {
        Log.d(TAG, "called getDataBasicSettingDB")
        // gridView is set opposite to line visibility. A value of 1 shows the polyline and sets
        // gridView false; any other value hides it and sets gridView true.
        if (gridLineModel.selectGridMenu == 1) {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_grid_cyan,
                this,
                binding
            )
            debugHelper.visiblePoline(true)
            gridView = false
        } else {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_icon_grid,
                this,
                binding
            )
            debugHelper.visiblePoline(false)
            gridView = true
        }
    }

    private fun initInfoWindow(pinsList: ArrayList<MarkerModel>, googleMap: GoogleMap?) {
        Log.d(TAG, "called initInfoWindow")
        // One view serves every marker, and each call overwrites its texts, so only the window
        // currently shown has correct content.
        markerInfoWindow =
            layoutInflater.inflate(R.layout.dialog_location, null) as ViewGroup
        // Inflated with no parent, so the root's layout_ attributes in XML are ignored.
        val markerInfoWindowForImage = layoutInflater.inflate(R.layout.view_empty, null) as ViewGroup


        val tvTitleName = markerInfoWindow.findViewById<View>(R.id.tvTitleName) as TextView
        val tvMgrsUtm = markerInfoWindow.findViewById<View>(R.id.tvMgrsUtm) as TextView
        val clCopyGridPopUp =
            markerInfoWindow.findViewById<View>(R.id.clCopyGridPopUp) as ConstraintLayout
        val tvDegreeMiles = markerInfoWindow.findViewById<View>(R.id.tvDegreeMiles) as TextView
        val ivClose = markerInfoWindow.findViewById<View>(R.id.ivClose) as ImageButton
        val ibSetting = markerInfoWindow.findViewById<View>(R.id.ibSetting) as ImageButton
        val ibNav = markerInfoWindow.findViewById<View>(R.id.ibNav) as ImageButton
        val parentConstrain = markerInfoWindow.findViewById<View>(R.id.parentConstrain) as ConstraintLayout


        // Kept in lateinit fields, so initInfoWindow must run before anything reads them.
        onInfoWindowCrossListener = InfoWindowCloseListener(ivClose, this)
        onInfoWindowSettingsListener = InfoWindowConfirmListener(ibSetting, this, tvTitleName)
        onInfoWindowNavListener = InfoWindowCompassListener(ibNav, tvTitleName, this)
        clCopyGridPopUp.setOnTouchListener(InfoWindowHideListener(clCopyGridPopUp, this))

        tvMgrsUtm.setOnTouchListener(
            InfoWindowLongPressListener(
                100L,
                this,
                clCopyGridPopUp,
                tvMgrsUtm,
                parentConstrain,
            ),
        )
        ivClose.setOnTouchListener(onInfoWindowCrossListener)
        ibSetting.setOnTouchListener(onInfoWindowSettingsListener)
        ibNav.setOnTouchListener(onInfoWindowNavListener)


        googleMap?.setInfoWindowAdapter(
            object : GoogleMap.InfoWindowAdapter {
                // Every tapped marker is stored in selectedBlueDotOnPolyLine, whatever its title.
                // Returning a non-null view replaces the map's default bubble, so "image" and
                // "Waypoint Name" markers show only the empty layout.
                override fun getInfoWindow(marker: Marker): View? {
                    selectedBlueDotOnPolyLine = marker
                    // Image and waypoint markers get an empty info window
                    var info: View? = markerInfoWindowForImage
                    Log.d(TAG, "Marker Title = ${marker.title}")
                    Log.d(TAG, "Marker Snippet = ${marker.snippet}")
                    if (marker.title == "image") {
                    } else if (marker.title == "Waypoint Name") {
                    } else {
                        if (marker.title == "poly_line") {
                            tvTitleName.text = getDistanceInKm(marker)
                        } else {
                            // Title
                            tvTitleName.text = marker.snippet
                        }
                        // The text is still filled in above, but the window is hidden at once for
                        // the azimuth marker.
                        if (marker.title.equals("azimuthOnCurrentLocation")) {
                            marker.hideInfoWindow()
                        }

                        // Coordinates in the selected coordinate system

                        tvMgrsUtm.text =
                            BaseHelper.getCoordinateSystem(
                                this@HomeActivity,
                                marker.position,
                                basicModel?.coordinateSystem!!
                            )


                        val bearingInMils: String = String.format("%04d", bering(marker.position.latitude, marker.position.longitude, currentLat, currentLng))
                        tvDegreeMiles.text = getString(R.string.from_me) +
                            getDistanceFromCurrentLocation(marker.position) +
                            getString(R.string.forward_slash) +
                            bearingInMils +
                            getString(R.string.space) +
                            getString(R.string.mils)

                        // The map draws info windows as a static image, so live buttons do not
                        // receive touches on their own; handing the marker and the shared view to
                        // mapWrapper is what ties the touch listeners set above to the window on
                        // screen.
                        binding.mapWrapper.setMarkerWithInfoWindow(marker, markerInfoWindow)
                        info = markerInfoWindow
                    }
                    return info
                }

                override fun getInfoContents(marker: Marker): View? {
                    null!!
                }
            },
        )

    }

    internal fun redrawPinsPolyLines() {
        Log.d(TAG, "called redrawPinsPolyLines")
        // With autosave on, the map is redrawn from the database reload. Clear, insert and reload
        // run in that order on the IO dispatcher, with a 500 ms pause after the clear.
        if (basicModel?.autoSave == 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                clearAutoSaveDataLocal()
                delay(500)
                insertInRoomDB()
                getAutoDataFromDB("getSettingDataFromDB")
            }
        } else {
            // mMap must already be set by onMapReady, or this throws.
            mapClear(mMap!!)
            reDrawPolyLineArea(0, "redrawPinsPolyLines")
            redrawPolylinePinImage(globalPolyLineList, pinsList, isDisplayWayPointName, "")
        }
    }

    // Formatted length of the polyline that has a point at the marker's position
    private fun getDistanceInKm(marker: Marker): String {
        Log.d(TAG, "called getDistanceInKm")
        // This single space is returned unchanged when basicModel is null or metricSystem is not
        // 0, 1 or 2.
        var finalDistanceC = " "
        var staticDistance = 0.0
        // The break leaves only the inner loop, so when several polylines match, the last one's
        // distance is used. With no match the distance stays 0.0.
        for (item in globalPolyLineList.indices) {
            for (i in globalPolyLineList[item].arrayListPolyLine!!.indices) {
                // A point matches if either its longitude or its latitude equals the marker's.
                // Both need not match.
                if (globalPolyLineList[item].arrayListPolyLine!![i].longitude == marker.position.longitude
                    || globalPolyLineList[item].arrayListPolyLine!![i].latitude == marker.position.latitude
                ) {
                    staticDistance = globalPolyLineList[item].distance
                    break
                }
            }
        }
        val miles = BaseHelper.convertKmsToMiles(staticDistance.toFloat())
        // Shows up to two decimals and drops trailing zeros, e.g. 3.50 becomes "3.5".
        val decimalFormat = DecimalFormat("####.##")
        if (this.basicModel != null && basicModel?.metricSystem == 0) {
            Log.d(TAG, " EvaluateDistance IMPERIAL calculation")
            // Anything up to 1 mile is shown in feet rather than as a fraction of a mile.
            finalDistanceC = if (miles > 1.0f) {
                val distance = decimalFormat.format(miles)
                "$distance ${resources.getString(R.string.mi)}"
            } else {
                val feet = decimalFormat.format(BaseHelper.convertMilesToFet(miles))
                "$feet ${resources.getString(R.string.ft)}"
            }
        } else if (basicModel?.metricSystem == 1) {
            Log.d(TAG, " evaluateDistance Metric calculation")
            val distanceInKM = BaseHelper.convertMilesToKM(miles)
            finalDistanceC = if (distanceInKM > 1.0) {
                val distance = decimalFormat.format(distanceInKM)
                "$distance ${resources.getString(R.string.km)}"
            } else {
                val meter: String = resources.getString(R.string.meter)
                // Keeps only the part after the decimal point as meters. For example, 0.25 km
                // formats as "0.250", which gives "250". This holds only while the value is below
                // 1 km.
                val format = String.format("%.3f", distanceInKM) //This returns string
                val distanceWithKmSubString = format.split(".")
                var de = ""
                for (i in distanceWithKmSubString) {
                    de = i
                }
                "$de $meter"
            }
        } else if (basicModel?.metricSystem == 2) {
            Log.d(TAG, " evaluateDistance Nautical calculation")
            val distanceInNM = BaseHelper.convertMilesToNauticalMiles(miles)
            val distance = decimalFormat.format(distanceInNM)
            finalDistanceC = "$distance ${resources.getString(R.string.nm)}"
        }
        return finalDistanceC
    }


    private fun getDistanceFromCurrentLocation(markerLocation: LatLng): String {
        Log.d(TAG, "called getDistanceFromCurrentLocation")
        val locationA = Location("marker")
        locationA.latitude = markerLocation.latitude
        locationA.longitude = markerLocation.longitude

        val locationB = Location(getString(R.string.currentMarker))
        locationB.latitude = currentLat
        locationB.longitude = currentLng
        var finalDistance = ""
        val distanceInKm = BaseHelper.getDistance(locationA, locationB)
        var distance = BaseHelper.convertKmsToMiles(distanceInKm.toFloat())

        // Unlike getDistanceInKm, the number and the unit are joined with no space.
        if (basicModel != null && basicModel?.metricSystem == 0) {
            finalDistance = if (distance > 1.0f) {
                val feet = String.format("%.2f", distance)
                "$feet${resources.getString(R.string.mi)}"
            } else {
                distance = BaseHelper.convertMilesToFet(distance)
                var feet = String.format("%.2f", distance)
                feet = "$feet${resources.getString(R.string.ft)}"
                feet
            }
        } else if (basicModel?.metricSystem == 1) {
            // The distance goes from km to miles and back to km. The result depends on the two
            // BaseHelper conversions being inverses.
            val unitDistance = BaseHelper.convertMilesToKM(distance)
            finalDistance = if (unitDistance > 1.0) {
                val meter: String = resources.getString(R.string.km)
                val roundMiles = String.format("%.2f", unitDistance)
                "$roundMiles$meter"
            } else {
                val meter: String = resources.getString(R.string.meter)
                // Same trick as in getDistanceInKm: the three decimals of a sub-kilometer value
                // become meters.
                val format = String.format("%.3f", unitDistance) //This returns string
                val distanceWithKmSubString = format.split(".")
                var meterDistance = ""
                for (i in distanceWithKmSubString) {
                    val de = i
                    meterDistance = "$de$meter"
                }
                meterDistance
            }
        } else {
            // This branch also covers a null basicModel and any unknown metricSystem, so nautical
            // miles are the fallback here.
            val nauticalMiles = BaseHelper.convertMilesToNauticalMiles(distance)
            val roundNauticalMiles = String.format("%.4f", nauticalMiles)
            finalDistance = "$roundNauticalMiles${resources.getString(R.string.nm)}"
        }
        return finalDistance
    }
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        Log.d(TAG, "called onMapReady")

        // Rotate the map slightly
        rotateMapToNorth(mMap!!, 0.5f)

        // Wait 100ms then rotate back to 0
        Handler(Looper.getMainLooper()).postDelayed({
            rotateMapToNorth(mMap!!, 0f)
        }, 100)

        // Custom compass view
        customizeCompassView()
        // Until a location fix arrives, the camera target stands in as the current position, so
        // the distance readouts start from the map center.
        currentLat = mMap!!.cameraPosition.target.latitude
        currentLng = mMap!!.cameraPosition.target.longitude
        BaseHelper.mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        debugHelper = DebugHelper()
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveListener(this)
        mMap?.setOnMarkerClickListener(this)
        mMap?.setOnMarkerDragListener(this)


        // Zoom is limited to the range 5 to 20.
        mMap?.setMinZoomPreference(5.0f)
        mMap?.setMaxZoomPreference(20.0f)
        mMap?.uiSettings?.isCompassEnabled = true
        onLocationPermissionGranted()
        val dpi = resources.displayMetrics.density
        // 20 dp converted to pixels and rounded, e.g. density 2.0 gives 40.5, which becomes 40 px.
        val mapPadding = (dpi * 20.0F + 0.5f).toInt()
        binding.mapWrapper.init(mMap!!, mapPadding)
        // Without fine or coarse location, setup stops here. The map-loaded tasks, marker click
        // handling, distance evaluation and the read/write permission check are then all skipped.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap?.setOnMapLoadedCallback {
            initInfoWindow(pinsList, mMap)
            lifecycleScope.launch { homeActivityOnMapReadyDataBasic() }
        }
        setMarkerClickListener(mMap!!)
        evaluateDistance(
            mMap!!.cameraPosition.target.latitude,
            mMap!!.cameraPosition.target.longitude
        )

        checkPermissionReadWrite()
    }
    //endregion

    // Simulates a tap on the view, then opens the right side bar
    fun touchView(view: View) {
        // Both events carry the same timestamps and land at the view's top-left corner (0,0).
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0F, 0F, 0
            )
        )
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 0F, 0F, 0
            )
        )
        // The delay runs on lifecycleScope, so the side bar is not opened if the activity is
        // destroyed within the 100 ms.
        lifecycleScope.launch {
            delay(100)
            showSideBarRight()
        }
    }


    /*This method will used for getting intent Data*/
    private fun getIntentData() {
        Log.d(TAG, "Called getIntentData Function: ")
        if (intent.data != null) {
            // The progress bar is posted to the UI thread, so this method can be called from
            // another thread.
            runOnUiThread {
                HomeScreenHelper.progressBarVisibility(true, binding)
            }

            // Old pins, polylines and images are cleared before the shared file is read, so its
            // contents replace what was loaded rather than adding to it.
            pinsList.clear()
            pinsListForDB.clear()
            globalPolyLineList.clear()
            capturedImagesList.clear()
            this.intent.data?.also {
                contentResolver.query(it, null, null, null, null)?.use { cursor ->
                    if (cursor.count > 0) {
                        val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)

                        cursor.moveToFirst()
                        // Keeps only the text before the first "_" and then before the first ".",
                        // so "alpha_bravo.kml" gives "alpha" and "trail.gpx" gives "trail".
                        overLaysFolderName = cursor.getString(nameIndex).replaceAfter("_", "")
                            .replace("_", "").replaceAfter(".", "").replace(".", "")
                    } else {
                        // A provider row with no rows falls back to the localised "untitled" name.
                        overLaysFolderName = getString(R.string.untitled)
                    }
                }

            }
            eventShareFileName = true
            // Non-null here because the enclosing check already tested intent.data.
            val path = intent.data!!.lastPathSegment
            if (path != null) {
                Log.d(TAG, "getIntentData FileName LastPathSegment : 11 {$path}")
                overLaysPathLength = path.length
            }

            val destinationPath = intent.data
            if (destinationPath != null) {
                Log.d(TAG, "getIntentData Folder Uri : {$destinationPath}")
                readDataFromSelectedFile(destinationPath)
            }

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    /*This method will calls when map will clicked*/
    override fun onMapClick(latLng: LatLng) {
        Log.d(TAG, "called onMapClick")
        // A marker drag in progress keeps the color-change corners. Otherwise a map tap starts
        // that list fresh.
        if (!isDragMarkerStart) {
            areaMarkerListOnColorChange.clear()
        }

        addMarkerWithDrawPolyLinePolygon(
            latitude = latLng.latitude, longitude = latLng.longitude,
            index = 0, positionOFSelectedMarker = 0,
            isDragStart = false, calledFrom = "onMapClick"
        )
    }


    /*This method will used for getting lat,lng list  for polyline area*/
    private fun getLatLngListForPolyline(): ArrayList<LatLng> {
        Log.d(TAG, "called getLatLngListForPolyline")
        val latLngList = ArrayList<LatLng>()
        for (latLng in 0 until areaMarkerList.size) {
            latLngList.add(areaMarkerList[latLng].position)
        }
        // Repeats the first corner at the end to close the outline, so three markers give four
        // points. An empty marker list gives an empty list.
        if (areaMarkerList.isNotEmpty()) {
            latLngList.add(
                areaMarkerList[0].position
            )
        }
        return latLngList
    }

    /*This method will used for getting lat,lng list  for polyline area on color change*/
    private fun getLatLngOnColorChangePolyGon(): ArrayList<LatLng> {
        Log.d(TAG, "called getLatLngOnColorChangePolyGon")
        val latLngList = ArrayList<LatLng>()
        for (latLng in 0 until areaMarkerListOnColorChange.size) {
            latLngList.add(areaMarkerListOnColorChange[latLng].position)
        }
        // Closes the ring the same way as getLatLngListForPolyline, from the color-change marker
        // list.
        if (areaMarkerListOnColorChange.isNotEmpty()) {
            latLngList.add(
                areaMarkerListOnColorChange[0].position
            )
        }
        return latLngList
    }

    /*This method will used for Marker click*/
    private fun setMarkerClickListener(googleMap: GoogleMap?) {
        Log.d(TAG, "called setMarkerClickListener")
        googleMap?.setOnMarkerClickListener { marker ->
            Log.d(TAG, "onMarker Click Title " + marker.title)
            checkRedrawPin = true
            selectedBlueDotOnPolyLine = marker
            // When a marker title is a key in mMarker, the stored marker becomes mapMarker instead
            // of the clicked one.
            mapMarker = if (mMarker.containsKey(marker.title))
                mMarker[marker.title]
            else marker
            when {
                marker.title == "image" -> {
                    val bundle = Bundle()
                    bundle.putString("images", getImagesInList(marker.position))
                    this@HomeActivity.startActivityForResult(
                        Intent(
                            this@HomeActivity,
                            ShowCapturedImageActivity::class.java
                        ).putExtras(bundle), CodesConstants.RC_SHOW_CAPTURED_IMAGE
                    )
                    // Returning false lets the map apply its default marker handling. Returning
                    // true at the end consumes the click for the branches that fall through.
                    return@setOnMarkerClickListener false
                }

                marker.title == getString(R.string.first_point) -> {
                    marker.hideInfoWindow()
                    // A new save dialog is built only when the area has at least three corners.
                    // With fewer corners, a dialog kept from an earlier click, if any, is shown
                    // again.
                    if (areaMarkerList.size > 2) {
                        saveMapAreaDialog = SaveMapDialog(
                            this@HomeActivity,
                            this@HomeActivity,
                            "SaveArea",
                            ""
                        )
                    }
                    saveMapAreaDialog?.show()
                    if (saveMapAreaDialog != null) {
                        saveMapAreaDialog?.checkDeviceOrientation(
                            DEVICE_ORIENTATION,
                            saveMapAreaDialog!!.isShowing
                        )
                    }
                }

                // An empty title matches here first, so the later branches that also test for ""
                // never receive it.
                marker.title == getString(R.string.info_window_hide) || marker.title == "" -> {
                    marker.hideInfoWindow()
                }

                marker.title == getString(R.string.current_marker)
                        || marker.title == ""
                -> {
                    marker.hideInfoWindow()
                    clickedOnCurrentLocationMarker()
                }

                marker.title == "azimuthOnCurrentLocation" -> {
                    hideInfoWindowOfAzimuth(marker)
                }

                marker.title == "Waypoint Name" -> {
                    marker.hideInfoWindow()
                    return@setOnMarkerClickListener false
                }
                marker.title=="First" ||marker.title==""->{
                    marker.hideInfoWindow()
                }

                marker.title=="Seconds" ||marker.title==""->{
                    marker.hideInfoWindow()
                }
                else -> {
                    return@setOnMarkerClickListener false
                }
            }
            return@setOnMarkerClickListener true
        }
    }

    private fun clickedOnCurrentLocationMarker() {
        // Toggles the current-location icon between the plain and arrow variants on each click.
        // currentMarker must already exist.
        if (!isClickedOnCurrentLocation) {
            isClickedOnCurrentLocation = true
            currentMarker!!.setIcon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_current_location_blue
                )
            )
        } else if (isClickedOnCurrentLocation) {
            isClickedOnCurrentLocation = false
            currentMarker!!.setIcon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_current_location_blue_arrow
                )
            )
        }

    }

    private fun getImagesInList(position: LatLng): String {
        Log.d(TAG, "called getImagesInList")
        val keyPairs = sortImages(capturedImagesList)
        // The lookup key is "latitude-longitude" of the tapped marker. It must match the keys
        // produced by sortImages for a group to be found.
        val key = "${position.latitude}-${position.longitude}"
        val imageList: ArrayList<ImageCapturedModel> = java.util.ArrayList()
        if (keyPairs.containsKey(key)) {
            imageList.addAll(keyPairs[key]!!)
        } else {
            // With no matching group, every captured image is sent instead.
            imageList.addAll(capturedImagesList)
        }
        return Gson().toJson(imageList)
    }

    /*This Method will calls when update map based on current Lat and Lng*/
    private fun evaluateDistance(redMarkerLat: Double, redMarkerLng: Double) {
        Log.d(TAG, "called evaluateDistance")
        val redMarkerLocation = Location("redMarker")
        redMarkerLocation.latitude = redMarkerLat
        redMarkerLocation.longitude = redMarkerLng
        val currentMarkerLocation = Location(getString(R.string.currentMarker))
        currentMarkerLocation.latitude = currentLat
        currentMarkerLocation.longitude = currentLng
        val kms = BaseHelper.getDistance(redMarkerLocation, currentMarkerLocation)
        Log.d(TAG, " EvaluateDistance function called")
        // The distance is always converted to miles first. The metric and nautical branches
        // convert from that miles value, not from kms.
        val distance: Float = BaseHelper.convertKmsToMiles(kms.toFloat())

        // Only mode 1 writes the distance text. Mode 3 instead rotates the map, which needs mMap
        // to be set.
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {
            if (basicModel?.metricSystem == 0) {
                Log.d(TAG, " EvaluateDistance IMPERIAL calculation")
                // Above 1 mile the text shows miles with two decimals. At 1 mile or less it
                // switches to feet.
                if (distance > 1) {
                    binding.tvDistance.text =
                        getString(R.string.from_me) + String.format(
                            "%.2f",
                            distance
                        ) + resources.getString(R.string.mi_away)

                } else {
                    val feet = BaseHelper.convertMilesToFet(distance)
                    binding.tvDistance.text =
                        getString(R.string.from_me) + String.format(
                            "%.2f",
                            feet
                        ) + resources.getString(R.string.ft_away)
                }
            } else if (basicModel?.metricSystem == 1) {
                Log.d(TAG, " evaluateDistance Metric calculation")
                val km = BaseHelper.convertMilesToKM(distance)
                if (km > 1) {
                    binding.tvDistance.text = getString(R.string.from_me) + String.format(
                        "%.2f",
                        km
                    ) + resources.getString(R.string.km_away)

                } else {
                    // For distances up to 1 km, the text is split on "." and the loop leaves the
                    // last part in the view. So 0.250 km shows "250" with the meter suffix: the
                    // fractional digits read as metres.
                    val string = String.format("%.3f", km)
                    val tString = string.split(".").toTypedArray()
                    for (i in tString.indices)
                        binding.tvDistance.text =
                            getString(R.string.from_me) +
                                    tString[i] + resources.getString(R.string.meter_away)
                }
            } else if (basicModel?.metricSystem == 2) {
                Log.d(TAG, " evaluateDistance Nautical calculation")
                val nauticalMiles = BaseHelper.convertMilesToNauticalMiles(distance)
                binding.tvDistance.text = getString(R.string.from_me) +
                        String.format("%.4f", nauticalMiles) +
                        resources.getString(R.string.nm_away)
            }
        }

        evaluateBearingHeading(
            redMarkerLocation,
            currentMarkerLocation,
            distance
        )
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
            Log.d("onCameraIdle", degreesFromBearing.toString())
            rotateMapToNorth(mMap!!, degreesFromBearing)
        }

    }


    /*This Method will calls when update map based on current Lat and Lng and get its current Heading*/
    private fun evaluateBearingHeading(
        redMarkerLocation: Location,
        currentMarkerLocation: Location,
        distance: Float
    ) {
        Log.d(TAG, "called evaluateBearingHeading")
        bearingHeading = currentMarkerLocation.bearingTo(redMarkerLocation)
        // bearingTo returns -180..180. Adding 360 moves it into 0..360, so -90 becomes 270.
        if (bearingHeading < 0) {
            bearingHeading += 360
        }

        val dLat = redMarkerLocation.latitude - currentMarkerLocation.latitude
        val dLon: Double = redMarkerLocation.longitude - currentMarkerLocation.longitude
        // Compass octant from raw coordinate differences: atan2(dLon, dLat) is the angle from
        // north, and dividing by 45 and rounding gives -4..4. For example, dLat = -1 and dLon = 1
        // gives 135°, which becomes 3. This uses plain degree differences, not bearingHeading, so
        // it can differ from the printed bearing.
        val degrees:Long = Math.round(atan2(dLon, dLat) * (180 / Math.PI) / 45)
        // Negative octants wrap by 8, so the index is always 0..7 and getDirectionsList() needs at
        // least eight entries.
        val finalDegree: Long = if (degrees < 0) degrees + 8 else degrees

        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {

            val miles = checkLengthMiles(bearingHeading)
            binding.tvDirection.text =
                String.format("%.2f", bearingHeading) + resources.getString(R.string.degree_symbol) +
                        resources.getString(R.string.space) + directionsList[finalDegree.toInt()] +
                        " / " + miles + resources.getString(R.string.space) +
                        resources.getString(R.string.mils)
        }

        // Runs in every mode, copying whatever the distance and direction views currently hold.
        // Outside mode 1 the header repeats the last text written.
        setTextOnHeaderOnBottomViewSwiped()
    }


    /*This Method will set text with respect of Distance, Direction, Nav. Value*/
    private fun setTextOnHeaderOnBottomViewSwiped() {
        // Reads the views, so it must run after tvDistance, tvDirection and tvMRGS are updated.
        binding.headerRoot.tvnavValue.text = binding.tvMRGS.text
        binding.headerRoot.tvDirFrom.text =
            binding.tvDistance.text.toString() + " | " + binding.tvDirection.text.toString()

    }

    // Results are handled after a short delay on the main thread.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "called onActivityResult : requestCode : $requestCode")
        // The delayed block dereferences mMap with !!, so the map is set up here when the activity
        // comes back without one.
        if (mMap==null){
            initMap()
        }
        // Every branch below runs 100 ms later on the main thread. The lambda captures
        // requestCode, resultCode and data, so these values are the ones from this call even if
        // another result arrives first.
        Handler(Looper.getMainLooper()).postDelayed({
            // This is cleared for every request code, before the result code is checked.
            pinAreaMarkerListModelTemp.clear()
            if (requestCode == AppConstants.REQUEST_CODE.UPDATEAPP_REQUEST_CODE) {
                Log.d(TAG, "onActivityResult UPDATEAPP_REQUEST_CODE")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.d(TAG, "onActivityResult RESULT_OK")
                    }
                }
                // A cancelled or failed update starts the update flow again with the cached info.
                // When appUpdateInfo is null nothing happens. RESULT_OK is only logged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    appUpdateInfo?.let { startUpdateFlow(it) }
                }
                if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    appUpdateInfo?.let { startUpdateFlow(it) }
                }
            } else if (requestCode == AppConstants.REQUEST_CODE.GOOGLE_LOCATION) {
                Log.d(TAG, "onActivityResult GOOGLE_LOCATION")
                when (resultCode) {
                    // Location starts only when the user accepted the location prompt.
                    Activity.RESULT_OK -> initLocation()
                }
            } else if (requestCode == CodesConstants.RC_SETTINGS) {
                Log.d(TAG, "onActivityResult RC_SETTINGS")
                // The settings result is handled in a coroutine bound to the activity lifecycle,
                // so it is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    afterBackFromSettings()
                }
            } else if (requestCode == CodesConstants.RC_LOCATION_ICONS || requestCode == CodesConstants.RC_MAP_WAY_POINT || requestCode == CodesConstants.RC_UPDATE_MARKER) {
                Log.d(TAG, "onActivityResult ICONS, WAY_POINT, MARKER ")

                // All three codes build the same marker. RC_UPDATE_MARKER first removes the
                // current markers. RC_LOCATION_ICONS first clears a pending way-point polygon and
                // rebuilds the ruler.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == CodesConstants.RC_UPDATE_MARKER) {
                        Log.d(TAG, "onActivityResult RC_UPDATE_MARKER")
                        mapMarker?.remove()
                        rightMarker?.remove()
                    }
                  else  if (requestCode == CodesConstants.RC_LOCATION_ICONS) {
                        Log.d(TAG, "onActivityResult RC_LOCATION_ICONS")
                        if (addWayPointPolyGon) {
                            mapClear(mMap!!)
                            addWayPointPolyGon = false
                        }
                        if (locationArrayList.size > 0) {
                            resetRulerLine()
                            rulerLineModule()
                        }
                    }
                    // Both data and its extras are asserted non-null. A RESULT_OK for these three
                    // codes must carry extras, or this line throws.
                    val bundle = data!!.extras
                    val drawableName = bundle!!.getString(getString(R.string.drawable_name), "")
                    val drawableFullName = bundle.getString(getString(R.string.drawable_fullname), "")
                    val center = bundle.getBoolean("isCenter", false)


                    // The new marker goes at the camera target, which is the map centre, not a
                    // tapped point. Its MGRS text and tag are whatever the label shows at this
                    // moment.
                    val lat = mMap!!.cameraPosition.target.latitude
                    val lng = mMap!!.cameraPosition.target.longitude

                    val markerModel = MarkerModel(this)

                    markerModel.isDrawable = true
                    markerModel.imagePath = drawableName
                    markerModel.title = drawableFullName
                    markerModel.coordinate = CoordinateModel(lat.toString(), lng.toString())
                    markerModel.lat = lat
                    markerModel.lng = lng
                    markerModel.mgrs = binding.tvMRGS.text.toString()
                    markerModel.isCenter = center
                    markerModel.markertag =  binding.tvMRGS.text.toString()

                    addMarker(markerModel)
                    if (isDisplayWayPointName) {
                        // The label marker is drawn 100 ms after addMarker, and only when
                        // way-point names are displayed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            drawRightMarker(markerModel)
                        }, 100)
                    }
                    // RC_UPDATE_MARKER adds no PinMarkerModel; only new icons and way points do.
                    if (requestCode == CodesConstants.RC_LOCATION_ICONS ||
                        requestCode == CodesConstants.RC_MAP_WAY_POINT
                    ) {
                        val pinMarker = PinMarkerModel(this)
                        pinMarker.isDrawable = true
                        pinMarker.lat = (lat)
                        pinMarker.lng = (lng)
                        pinMarker.mgrs = binding.tvMRGS.text.toString()
                        pinMarker.imagePath = (drawableName)
                        pinMarker.title = (drawableFullName)
                        pinMarker.markertag = binding.tvMRGS.text.toString()
                        pinMarkerList.add(pinMarker)
                    }

                    // pinsListForDB is rebuilt as a full copy of pinsList before the auto-save, so
                    // it always mirrors the current pins rather than growing by appends.
                    pinsListUndo.add(markerModel)
                    pinsList.add(markerModel)
                    pinsListForDB.clear()
                    pinsListForDB.addAll(pinsList)
                    processToAutoSaveDataInDB("")
                }
            } else if (requestCode == CodesConstants.RC_COLOR) {
                Log.d(TAG, "onActivityResult RC_COLOR")
                // The drawer closes whatever the result code is.
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK both colour keys are required; a missing one throws at the !!
                    // assertion.
                    polyLineColorCode = data?.extras?.getString("colorCode")!!
                    polyLineColorCodeStrong = data.extras?.getString("colorCodeStrong")!!
                }
            } else if (requestCode == CodesConstants.RC_COLOR_MAP_AREA) {
                Log.d(TAG, "onActivityResult RC_COLOR_MAP_AREA")
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    polyLineColorCode = data?.extras?.getString("colorCode")!!
                    polyLineColorCodeStrong = data.extras?.getString("colorCodeStrong")!!
                    pinAreaMarkerList.clear()

                    // When pin-drawn areas exist, the map is cleared and areas, the offline map,
                    // polylines and pins are all redrawn in the new colour. Otherwise only the
                    // area colour is redrawn, starting at index 0.
                    if (globalPinDrawLineListNew.size > 0) {
                        mapClear(mMap!!)
                        onCancelDrawingPolygon(globalPinDrawLineListNew, true)
                        updateOfflineMapData(mapName)
                        redrawPolylinePinImage(
                            globalPolyLineList,
                            pinsList,
                            isDisplayWayPointName,
                            "File"
                        )
                    } else {
                        reDrawPolyGonAreaColor(0)
                    }

                    if (locationArrayList.size > 0) {
                        resetRulerLine()
                        rulerLineModule()
                    }
                }
            } else if (requestCode == CodesConstants.RC_STYLE_POLYLINE || requestCode == CodesConstants.RC_STYLE_POLYLINE_AREA) {
                Log.d(TAG, "onActivityResult RC_STYLE_POLYLINE_AREA")
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    // The style is reloaded from the database for both codes. Only the area
                    // variant redraws, 500 ms later, after which polylines, pins and the ruler are
                    // redrawn too.
                    getPolyLineStyleChangesFromDB()
                    if (requestCode == CodesConstants.RC_STYLE_POLYLINE_AREA) {
                        Handler(mainLooper).postDelayed({
                            reDrawPolyLineArea(0, "onActivityResutl")
                            redrawPolylinePinImage(
                                globalPolyLineList,
                                pinsList,
                                isDisplayWayPointName,
                                "File"
                            )
                            if (locationArrayList.size > 0) {
                                resetRulerLine()
                                rulerLineModule()
                            }
                        }, 500)
                    }
                }
            } else if (requestCode == CodesConstants.RC_POLYLINE_DRAWING) {
                Log.d(TAG, "onActivityResult RC_POLYLINE_DRAWING : - ${data?.extras?.getString(this.getString(R.string.from))}")
                if (resultCode == Activity.RESULT_OK) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDragMarkerForPortrait(false, binding)
                    val bundle = data!!.extras
                    val bundle2 = data.extras
                    // "from" picks the action and must be present in the extras, or this line
                    // throws.
                    val from = bundle2!!.getString(this.getString(R.string.from))!!

                    if (from == getString(R.string.clickOnDrawingItem)) {
                        // A "position" of -1, or a missing one, means no item was chosen and
                        // nothing moves. An out-of-range index or a null polyline throws inside
                        // the try, and that exception is swallowed.
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            try {
                                val cameraPos: List<LatLng> = globalPolyLineList[getIndex].arrayListPolyLine!!
                                getPolygonCenterPoint(cameraPos)
                            } catch (e: Exception) {
                                e.localizedMessage
                            }
                        }
                    } else if (from == getString(R.string.clickOnPinItem)) {
                        // pinsList is replaced with pinsWayPointArrayList before it is indexed, so
                        // "position" refers to that list. The size check below only guards against
                        // an empty list; the index is assumed to be in range.
                        pinsList.clear()
                        pinsList.addAll(pinsWayPointArrayList)
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            if (pinsList.size > 0) {
                                val pinsLatLngList = listOf(
                                LatLng(
                                    pinsList[getIndex].coordinate?.x!!.toDouble(),
                                    pinsList[getIndex].coordinate?.y!!.toDouble()
                                )
                                )
                                getPolygonCenterPoint(pinsLatLngList)
                            }
                        }
                    } else if (from == getString(R.string.clickOnCapcherImageItem)) {
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            // The photo list's rows are the grouped photos, one per spot.
                            val capturedImagesList = getCollaboratedImages(sortImages(capturedImagesList))
                            val capturedImagesLatLngList = listOf(
                                LatLng(capturedImagesList[getIndex].lat, capturedImagesList[getIndex].lng)
                            )
                            getPolygonCenterPoint(capturedImagesLatLngList)
                        }
                    } else if (from == getString(R.string.clickOnClear)) {
                        // Clearing resets the folder name to the untitled label and the title to
                        // "0" before the map is reset.
                        overLaysFolderName = getString(R.string.untitled)
                        editTextTitle = "0"

                        emptyPolyLineList.clear()
                        resetMap()
                    } else if (from == getString(R.string.backpressclose)) {
                        overLaysFolderName = bundle!!.getString(getString(R.string.editinput))!!

                        editTextTitle = bundle.getString(getString(R.string.edit_Texttital))!!
                        deleteWaypointDrawing(
                            pinsWayPointArrayList,
                            globalPolyLineListForIntent,
                            capturedImagesForIntent
                        )
                    }
                    else if (from == getString(R.string.save)) {
                        overLaysFolderName = bundle!!.getString(getString(R.string.editinput))!!
                        editTextTitle = bundle.getString(getString(R.string.edit_Texttital))!!
                        deleteWaypointDrawing(
                            pinsWayPointArrayList,
                            globalPolyLineListForIntent,
                            capturedImagesForIntent
                        )
                        val DeleteList = bundle.getString(getString(R.string.deleteList))
                        if (!DeleteList.isNullOrEmpty()) {
                            mapClear(mMap!!)
                            // Removing from the last index down to 0 avoids shifting the indexes
                            // still to be visited, and it leaves pinsList empty. Any non-empty
                            // deleteList clears every pin, not only the ones it names.
                            for (i in pinsList.size.minus(1) downTo 0) {
                                pinsList.removeAt(i)
                            }
                        }
                    }
                    else if (from == getString(R.string.delete_way_ponits)) {
                        mapClear(mMap!!)
                        pinsList.clear()
                    }
                    else {
                        // This is the default branch, used when a list item is opened. mapListName
                        // chooses between loading a polyline folder and loading an offline map;
                        // any other value only clears the map.
                        overLaysFolderName = data.extras?.getString(getString(R.string.fromName))!!
                        val checkClickOn = data.extras?.getString(getString(R.string.from))!!
                        mapListName = data.extras?.getString(getString(R.string.folderMapList))!!
                        mapClear(mMap!!)

                        val folderMapList = resources.getString(R.string.folderMapList)
                        val offlineMapListCheck =
                            resources.getString(R.string.offlineMapList)
                        Log.d(TAG, "mapName= $mapName")
                        Log.d(TAG, "checkClickOn = $checkClickOn")
                        Log.d(TAG, "mapListName = $mapListName")
                        Log.d(TAG, "folderMapList = $folderMapList")

                        if (mapListName == folderMapList) {
                            globalPolyLineList.clear()
                            getPolylineDataFromDB(checkClickOn)
                            // The layouts are switched 400 ms after the database load starts. The
                            // draw-area views appear only for offlineMapItem clicks. The landscape
                            // and portrait sets are mutually exclusive, and an orientation string
                            // matching neither leaves them unchanged.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val whichItemClick = checkClickOn == getString(R.string.offlineMapItem)
                                if (whichItemClick) {
                                    if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                                        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                            true,
                                            binding
                                        )
                                    } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                                        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                            false,
                                            binding
                                        )
                                    }
                                } else HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                    false,
                                    binding
                                )
                            }, 400)
                        } else if (mapListName == offlineMapListCheck) {
                            mapClear(mMap!!)
                            mapName= data.extras?.getString(getString(R.string.mapName), "")!!
                            // An empty map name skips the load, and isCancelDrawing is then left
                            // unchanged.
                            if(!mapName.isNullOrEmpty()) {
                                saveMapAreaType = "offlineMap"

                                getPinDrawDataFromDB(mapName)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val whichItemClick = checkClickOn == getString(R.string.offlineMapItem)
                                    if (whichItemClick) {
                                        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                                            HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                                true, binding
                                            )
                                        } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                                            HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                                false, binding
                                            )
                                        }
                                    } else HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                        false, binding
                                    )
                                }, 400)
                                isCancelDrawing = false
                            }
                        }
                    }
                    // The grid is redrawn after every RESULT_OK drawing result, whichever "from"
                    // branch ran.
                    reDrawGrid()
                }
                // This runs for any result code of RC_POLYLINE_DRAWING. The ruler is rebuilt only
                // when neither drawing panel's inner layout is visible and ruler points exist.
                if (!binding.layoutDrawing.clInside.isVisible && !binding.landScapeMode.layoutDrawingLandScape.clInside.isVisible) if (locationArrayList.size > 0) {
                    resetRulerLine()
                    rulerLineModule()
                }
            }else if (requestCode == CodesConstants.OFFLINE_MAP || requestCode == CodesConstants.DIALOG_OFFLINE_MAP) {
                Log.d(TAG, "onActivityResult OFFLINE_MAP , DIALOG_OFFLINE_MAP")
                if (resultCode == Activity.RESULT_OK) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(true, binding)
                    mapClear(mMap!!)
                    // This return leaves only the posted lambda, not onActivityResult. By this
                    // point the draw-area layout is already shown and the map already cleared,
                    // even when data is null.
                    if (data==null) return@postDelayed
                    mapName = data.extras?.getString(getString(R.string.mapName), "")!!
                    if(!mapName.isNullOrEmpty()) {
                        Log.d(TAG, "mapName=$mapName")
                        saveMapAreaType = "offlineMap"

                        addMapAreaButton()
                        getPinDrawDataFromDB(mapName)
                        isCancelDrawing = false
                    }
                }
            }
            else if (requestCode == CodesConstants.RC_MARKER_TARGET_EXIST_OK) {
                Log.d(TAG, "onActivityResult RC_MARKER_TARGET_EXIST_OK ")
                if (resultCode == Activity.RESULT_OK) {
                    // The coroutine is launched and the camera moves at once without waiting for
                    // it. The camera moves only when both coordinates are present, and a
                    // non-numeric string throws NumberFormatException.
                    lifecycleScope.launch {
                        onActivityResultNoOp()
                    }
                    val bundle = data!!.extras
                    if (bundle?.getString(getString(R.string.latitude)) != null &&
                        bundle.getString(getString(R.string.longitude)) != null
                    ) {
                            cameraUpdateFactory(
                                mMap!!,
                                LatLng(
                                    bundle.getString(getString(R.string.latitude))!!.toDouble(),
                                    bundle.getString(getString(R.string.longitude))!!.toDouble()
                                )
                            )
                    }
                }
            } else if (requestCode == CodesConstants.RC_CAMERA) {
                Log.d(TAG, "onActivityResult RC_CAMERA ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // The TypeToken keeps the generic element type, which erasure would otherwise
                    // drop. Without it Gson would fill the list with maps instead of
                    // ImageCapturedModel objects.
                    val putImageList: Type = object : TypeToken<java.util.ArrayList<ImageCapturedModel?>?>() {}.type
                    val json = Gson()
                    val imageListCaptured = json.fromJson<java.util.ArrayList<ImageCapturedModel>>(
                        bundle!!.getString("imagesList"),
                        putImageList
                    )
                    // New images are appended to both the display list and the database list.
                    // addImageMarker receives the whole list and its size, not just the new
                    // images.
                    capturedImagesList.addAll(imageListCaptured)
                    capturedImagesListForDB.addAll(imageListCaptured)
                    addImageMarker(
                        capturedImagesList, capturedImagesList.size
                    )
                    // Captured images are auto-saved only when settings are loaded and autoSave is
                    // 1.
                    if (basicModel != null && basicModel!!.autoSave == 1)lifecycleScope.launch {
                        saveAutoSaveOnActivityResult()
                    }
                }
            } else if (requestCode == CodesConstants.RC_SHOW_CAPTURED_IMAGE) {
                Log.d(TAG, "onActivityResult RC_SHOW_CAPTURED_IMAGE ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras

                    val putImageList: Type =
                        object : TypeToken<java.util.ArrayList<ImageCapturedModel?>?>() {}.type
                    val putStringData: Type =
                        object : TypeToken<List<String?>?>() {}.type
                    val json = Gson()
                    val deletedImagesList: java.util.ArrayList<String> = json.fromJson(
                        bundle!!.getString("deletedImagesList"),
                        putStringData
                    )
                    removeImageFromList(deletedImagesList)
                    val remainingCapturedImages: java.util.ArrayList<ImageCapturedModel> = Gson().fromJson(
                        bundle.getString("remainingImagesList"),
                        putImageList
                    )
                    mapMarker!!.remove()
                    if (remainingCapturedImages.isNotEmpty()) addImageMarker(
                        remainingCapturedImages, remainingCapturedImages.size
                    )
                    if (basicModel != null && basicModel!!.autoSave == 1)removeInsertAllAutoSaveData()
                }
                // The ruler is rebuilt 400 ms later whatever the result code is, but only when it
                // has points.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (locationArrayList.size > 0) {
                        resetRulerLine()
                        rulerLineModule()
                    }
                }, 400)
            } else if (requestCode == CodesConstants.OFFLINE_MAP_PAYMENT) {
                Log.d(TAG, "onActivityResult OFFLINE_MAP_PAYMENT ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // A missing "boolean" key reads as false, so the tutorial is skipped.
                    offlineMapCheckPayment = bundle!!.getBoolean("boolean")
                    if (offlineMapCheckPayment == true) {
                        // The tutorial opens unless the preference is true; an unset preference
                        // defaults to false, so it opens.
                        if (sharedPreferences!!.getBooleanPreference(
                                "viewOfflineMapTutorialAfterPayment",
                                false
                            ) != true
                        ) {
                            offlineMapTutorialDialog = OfflineMapTutorialDialog(this)
                            offlineMapTutorialDialog?.show()
                            offlineMapTutorialDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                        }
                    }
                }
            } else if (requestCode == CodesConstants.DRAWING_MODE_PAYMENT) {
                Log.d(TAG, "onActivityResult DRAWING_MODE_PAYMENT ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // A missing "boolean" key stores false.
                    drawingCheckPayment = bundle!!.getBoolean("boolean")
                }
            }
        }, 100)
    }

    private fun updateOfflineMapData(mapName: String) {
        Log.d(TAG, "called updateOfflineMapData")

        updateOfflineDeleteFromDB(mapName)
    }

    private fun reDrawPolyLineArea(index: Int, calledFrom: String) {
        Log.d(TAG, "called reDrawPolyLineArea size " + areaMarkerList.size)

        if (areaMarkerList.size > 0) {
            val markerList = ArrayList<Marker>()
            markerList.addAll(areaMarkerList)

            // Index 0 starts a full redraw by clearing the map, except after a configuration
            // change.
            if (index == 0 && calledFrom != "onConfigurationChanged") {mapClear(BaseActivity.mMap!!) }

            for (i in markerList.indices) {
            }
        } else {
            // The saved models are re-applied only when no temporary models are pending.
            if (pinAreaMarkerListModelTemp.size == 0) {
                if (updatePinAreaMarkerListModel.size > 0) {
                    pinAreaMarkerListModel.addAll(updatePinAreaMarkerListModel)
                }

                onCancelDrawingPolygon(
                    pinAreaMarkerListModel,
                    false
                )

            }

        }

    }

    private fun reDrawPolyGonAreaColor(index: Int) {
        Log.d(TAG, "called reDrawPolyGonAreaColor")


        if (areaMarkerList.size > 0) {
            // The markers are copied and then areaMarkerList is cleared.
            // addMarkerWithDrawPolyLinePolygon appends to areaMarkerList, so this loop never
            // iterates a list that grows, and the first re-added marker gets the yellow
            // first-point icon again.
            val markerList = ArrayList<Marker>()
            markerList.addAll(areaMarkerList)
            areaMarkerList.clear()

            if (index == 0) {
                mapClear(BaseActivity.mMap!!)
            }

            for (i in markerList.indices) {


                var flag = false
                if (pinAreaMarkerList.size > 0) {

                    // This indexes pinAreaMarkerList by marker position, so when it is non-empty
                    // it must hold at least as many entries as markerList.
                    flag = pinAreaMarkerList[i].isSaved

                }

                // Saved points are redrawn with index 1, which hides their markers but still
                // extends the line and polygon.
                addMarkerWithDrawPolyLinePolygon(
                    markerList[i].position.latitude,
                    markerList[i].position.longitude,
                    if (flag) 1 else 0,
                    0, false, "reDrawPolyGonAreaColor"
                )
            }

            // Pending updates are merged into the model list before the drawn areas are rebuilt
            // from it.
            if (updatePinAreaMarkerListModel.size > 0) {
                pinAreaMarkerListModel.addAll(updatePinAreaMarkerListModel)
            }

            onCancelDrawingPolygon(pinAreaMarkerListModel, false)


        } else {
            mapClear(BaseActivity.mMap!!)
            if (updatePinAreaMarkerListModel.size > 0) {
                pinAreaMarkerListModel.addAll(updatePinAreaMarkerListModel)
            }
            onCancelDrawingPolygon(pinAreaMarkerListModel, false)
        }
    }

    private fun addMarkerWithDrawPolyLinePolygon(
        latitude: Double,
        longitude: Double,
        index: Int,
        positionOFSelectedMarker: Int,
        isDragStart: Boolean,
        calledFrom: String
    ) {


        Log.d(TAG, "called addMarkerWithDrawPolyLinePolygon..." + calledFrom)
        // The first vertex gets the yellow icon and every later one the black icon. The cast
        // requires both resources to load as BitmapDrawable.
        val drawable: Drawable? = if (areaMarkerList.size == 0) {
            ContextCompat.getDrawable(this, R.drawable.ic_yellow_circle_marker)
        } else {
            ContextCompat.getDrawable(this, R.drawable.ic_black_circle_marker)
        }


        val bitmap = (drawable as BitmapDrawable).bitmap

        val markerOptions = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            "",
            LatLng(latitude, longitude), true, "bitmapImage", bitmap, null, 0.5f, 0.5f
        )

        if (areaMarkerList.size == 0) markerOptions.title(getString(R.string.first_point))
        else markerOptions.title(getString(R.string.info_window_hide))
        Log.d(TAG, "areaMarkerList " + areaMarkerList.size)


        // While dragging, no marker is added. The existing markers are only re-read to redraw the
        // line, polygon and labels.
        if (!isDragStart) {
            val marker = BaseActivity.mMap!!.addMarker(markerOptions)
            areaMarkerList.add(marker!!)
            areaMarkerListTemp.add(marker)
            isCancelDrawing = true

            // Index 1 keeps the marker in the list for geometry but hides it on the map.
            if (index == 1)  marker.isVisible = false
        }
        // A line needs at least two vertices and a filled area at least three.
        if (areaMarkerList.size > 1) {
            // Only index 0 removes the previous line before a new one is drawn.
            if (index == 0) {
                if (polyGonPolyLine != null) polyGonPolyLine!!.remove()
            }

            polyGonPolyLine = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                isStraightLine = false,
                mMap = BaseActivity.mMap!!,
                startLatLng = null,
                endLatLng = null,
                lineColor = Color.parseColor(polyLineColorCodeStrong),
                clickAble = true,
                lineWidth = polyLineWidth,
                linePattern = polyLinePattern(polyLineStyle),
                lineList = getLatLngListForPolyline()
            )

        }

        var polygonCenterPoint: LatLng
        if (areaMarkerList.size > 2) {
            val area: Double

            // On the "onConfig" path the new polygon is not stored, so `polygon` keeps pointing at
            // the previous one.
            when (calledFrom) {
                "onConfig" -> {
                    BaseActivity.mMap!!.addPolygon(
                        DrawingOnMapHelper.addPolygonOnMap(
                            DrawingOnMapHelper.createSurroundingPolygon(getLatLngListForPolyline()),
                            polyLineColorCode, TAG))
                }
                else -> {
                    if (polygon != null) polygon!!.remove()
                    polygon = BaseActivity.mMap!!.addPolygon(
                        DrawingOnMapHelper.addPolygonOnMap(DrawingOnMapHelper.createSurroundingPolygon(getLatLngListForPolyline()), polyLineColorCode,
                            TAG))
                }
            }
            // One distance label goes at the midpoint of each consecutive pair. The closing edge
            // from the last vertex back to the first gets no label.
            for (i in 0 until areaMarkerList.size - 1) {
                val startPoint = areaMarkerList[i].position
                val secondPoint = areaMarkerList[i + 1].position

                val distance = distanceBetweenTwoPloyLine(startPoint, secondPoint)

                val latLngArrayList = ArrayList<LatLng>()
                latLngArrayList.add(areaMarkerList[i].position)
                latLngArrayList.add(areaMarkerList[i + 1].position)

                polygonCenterPoint = getPolygonCenterPoint(latLngArrayList)

                // Only the label of the last segment is kept in markerForPolyLineDistance, so only
                // that one is removed before a drag redraw.
                if (isDragStart && markerForPolyLineDistance != null) {
                    markerForPolyLineDistance!!.remove()
                }
                markerForPolyLineDistance = rightSideMarkerWithTitle(
                    this,
                    LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                    String.format("%.2f", distance) + " M",
                    xAxis = 0.5f,
                    yAxis = 0f,
                    markerFontSize = 35f
                )
            }

            computeAcreList.clear()

            for (i in areaMarkerList.indices) computeAcreList.add(areaMarkerList[i].position)
            // The area covers every placed vertex in order, and the result is treated as square
            // metres. For example, 10,000 m² times 0.000247105 gives about 2.47 acres.
            area = SphericalUtil.computeArea(computeAcreList)
            polygonCenterPoint = getPolygonCenterPoint(computeAcreList)

            // square metres to acres
            val acrs = numberFormat(area * 0.000247105)

            // The previous area label is removed only after a drag ends. Other callers add another
            // label next to any existing one.
            if (calledFrom == "onMarkerDragEnd" && markerForPolyGonArea != null) {
                markerForPolyGonArea!!.remove()
            }

            markerForPolyGonArea = rightSideMarkerWithTitle(
                this, LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                "$acrs AC", 0.5f, 0f, 25f
            )
        }

    }

    private fun createSurroundingPolygon(polygonPath: ArrayList<LatLng>): ArrayList<LatLng> {
        Log.d(TAG, "called createSurroundingPolygon")

        val coords = ArrayList<Coordinate>()

        for (pt in polygonPath) {
            coords.add(Coordinate(pt.longitude, pt.latitude)) // x=lng, y=lat

        }
        val gf = GeometryFactory()
        val geom = gf.createLineString(coords.toTypedArray())as Geometry
        // The buffer distance is in coordinate units, which here are degrees, so it widens the
        // path by a tiny fraction of a degree. Buffering the open path gives a thin polygon whose
        // outer ring traces both sides of the line.
        val buffered = BufferOp.bufferOp(geom, 0.000001)
        val poly = buffered as org.locationtech.jts.geom.Polygon
        val exteriorRing = poly.exteriorRing

        val exteriorCoords = exteriorRing.coordinates
        val surroundings = ArrayList<LatLng>()
        for (i in exteriorCoords.indices)
            // JTS keeps x as longitude and y as latitude, so the pair is swapped back when
            // building each LatLng.
            surroundings.add(LatLng(exteriorCoords[i].y, exteriorCoords[i].x))


        return surroundings
    }


    private fun addPolygon(
        arg: ArrayList<LatLng>,
        polyLineColorCode: String
    ): PolygonOptions {
        Log.d(TAG, "called addPolygon")
        val polygonOptions =
            PolygonOptions().addAll(arg).strokeColor(Color.parseColor(polyLineColorCode))
                .strokeWidth(0F).fillColor(Color.parseColor(polyLineColorCode))
        return polygonOptions
    }

    internal fun addImageMarker(capturedImageList: ArrayList<ImageCapturedModel>, addedImagesCount: Int) {
        Log.d(TAG, "called addImageMarker Functions")
        val cameraCapturedList = getCameraCapturedList(capturedImageList)
        try {
            // An empty result removes every image marker and empties the path-to-marker map.
            if (cameraCapturedList.isEmpty()) {
                for ((key, value) in mMarkerImage) {
                    value.remove()
                }

                mMarkerImage.clear()
            }

            for (position in cameraCapturedList.indices) {
                val latLng = LatLng(cameraCapturedList[position].lat, cameraCapturedList[position].lng)

                lifecycleScope.launch {
                    addImageMarkerSuspend(latLng, cameraCapturedList, position, this@HomeActivity)
                }

                // The bounds builder is created once and keeps accumulating points across calls.
                if (latLngBoundsBuilder == null) latLngBoundsBuilder = LatLngBounds.Builder()
                latLngBoundsBuilder!!.include(latLng)
            }

        } catch (ignored: Exception) {
        }

    }

    private fun resetMap() {
        Log.d(TAG, "called resetMap Functions")
        capturedImagesList.clear()
        // After this, each field refers to the shared list held in BaseActivity, so later changes
        // show up in both places.
        capturedImagesList = BaseActivity.imageCapturedsArrayList
        pinsList.clear()
        pinsList = BaseActivity.pinsWayPointArrayList
        globalPolyLineList.clear()
        globalPolyLineList = BaseActivity.polyLinesArrayList

        // Data present reloads the basic settings from the database. Otherwise the map is just
        // cleared.
        if (pinsList.size > 0 || globalPolyLineList.size > 0 || capturedImagesList.size > 0) {
            lifecycleScope.launch { getDataBasicSettingDB() }
        } else {


            mapClear(BaseActivity.mMap!!)


        }

    }

    private fun removeImageFromList(deletedImagesList: MutableList<String>) {
        Log.d(TAG, "called removeImageFromList Functions")

        for (i in deletedImagesList.indices) {
            // The scan runs backwards so removeAt does not shift entries still to be visited. Each
            // deleted path removes at most one matching entry.
            for (j in capturedImagesList.size - 1 downTo 0) {
                if (deletedImagesList[i] == capturedImagesList[j].absolutePath) {
                    capturedImagesList.removeAt(j)
                    break
                }
            }
        }
    }


    /**
     * Switches to the main thread because every step touches views or the map. It needs mMap set
     * and basicModel non-null, or the !! calls throw. The result is whatever postDelayed returns
     * at the end: true once the grid redraw is queued.
     */
    suspend fun getSettingDataFromDB(state: String = "") :Boolean {
        return withContext(Dispatchers.Main) {
            Log.d(TAG, "called getSettingDataFromDB state: $state")
            // A null basicModel compares unequal to 1, so waypoint names default to off.
            isDisplayWayPointName = basicModel?.displayWayPointName == 1

            val centerPointView = basicModel?.centerPointView
            // A value matching none of these strings leaves the current drawable as it is. The
            // same holds for the colour and the map type below.
            if (centerPointView == getString(R.string.target)) {
                binding.ivPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeActivity, R.drawable.ic_location_target
                    )
                )
            } else if (centerPointView == getString(R.string.crosshair)) {
                binding.ivPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeActivity,
                        R.drawable.ic_plus
                    )
                )

            } else if (centerPointView == getString(R.string.none)) {
                binding.ivPin.setImageDrawable(null)
            }

            val centerpointColor = basicModel?.centerPointColor
            if (centerpointColor == getString(R.string.red)) {
                // Tint the center pin red
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.vivid_red
                    )
                )
            } else if (centerpointColor == getString(R.string.yellow)) {
                // Tint the center pin yellow
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.bright_yellow
                    )
                )
            } else if (centerpointColor == getString(R.string.blue)) {
                // Tint the center pin blue
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.soft_blue
                    )
                )
            }

            evaluateDistance(
                mMap!!.cameraPosition.target.latitude, mMap!!.cameraPosition.target.longitude
            )

            val mapType = basicModel?.mapType
            if (mapType == getString(R.string.standard)) {

                mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            } else if (mapType == getString(R.string.satellite)) {

                mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else if (mapType == getString(R.string.hybrid)) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
            } else if (mapType == getString(R.string.terrain)) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
            }

            // Both branches pass the same arguments, so metricSystem itself carries the unit
            // choice.
            if (basicModel?.metricSystem == 1) {
                BaseHelper.initLocationUpdateListener(this@HomeActivity,
                    binding.tvLabelAltitude,
                    this@HomeActivity as LocationInterface,
                    true,
                    basicModel!!.metricSystem
                )
            } else {
                BaseHelper.initLocationUpdateListener(this@HomeActivity,
                    binding.tvLabelAltitude,
                    this@HomeActivity as LocationInterface,
                    true,
                    basicModel!!.metricSystem
                )
            }

            if (basicModel?.autoSave == 1) {
                Log.d(TAG, "AutoSave State is : $state")
                // Incoming intent data wins over the auto-save state. With a non-empty state the
                // saved data is reloaded, and with an empty state the stored copy is replaced by
                // the current lists.
                if (intent.data != null) {
                    getIntentData()
                } else {
                    if (state.isNotEmpty()) {
                        lifecycleScope.launch {
                            loadSettingDataFromDb()
                        }

                    } else {
                        // Replace the stored auto-save data with what is currently on the map
                        clearAutoSaveDataLocal()
                        // Saves only when at least one list has content, so an empty map leaves
                        // nothing stored after the clear.
                        if (pinsList.isNotEmpty() || globalPolyLineList.isNotEmpty() || capturedImagesList.isNotEmpty()) {
                            autoSaveAvailableData(pinsList,globalPolyLineList,capturedImagesList, "")
                        }

                    }
                }
            } else {
                // With auto-save off, both the stored data and the map are wiped before any intent
                // data is loaded, so nothing earlier survives.
                clearAutoSaveDataLocal()
                mapClear(mMap!!)
                getIntentData()
            }


            showAndHideDegreeOnRuler(basicModel!!)
            setMgrsValue()


            val layDrawerMain = findViewById<View>(R.id.clHomeRootMain) as ViewGroup

            // The night layover goes on both the root layout and the drawer, so they always match.
            if (basicModel?.nightModeActivate == 1) {
                if (basicModel?.nightMode == getString(R.string.red)) {
                    showRedLayover(layDrawerMain)
                    showRedLayover(binding.layoutDrawer11)
                } else {
                    showGreenLayover(layDrawerMain)
                    showGreenLayover(binding.layoutDrawer11)
                }
            } else {
                removeLayover(layDrawerMain)
                removeLayover(binding.layoutDrawer11)
            }


            // Draw lines, circles and image pins if exist
            if (state == "fromUndoDragWayPoints" || state == "backFromSettings" || state == "backFromCalculation" || state == "onConfigurationChanged") {
                isDisplayWayPointName = basicModel?.displayWayPointName == 1

                for (i in pinsList.indices) {
                    // A pin with a null or empty tag takes its MGRS string as its tag, so it
                    // always carries a label.
                    if (pinsList[i].markertag.isNullOrEmpty()){
                        pinsList[i]
                            .markertag = pinsList[i].mgrs
                    }

                    // With waypoint names on, each pin gets a second marker from drawRightMarker
                    // beside it.
                    if (isDisplayWayPointName) {
                        addMarker(pinsList[i])
                        drawRightMarker(pinsList[i])
                    } else {
                        addMarker(pinsList[i])
                    }
                }
            } else {
                redrawRulerModule()
                checkWayPointNameOnOff()
            }

            // Redraw the grid after a 100 ms delay
            val handler =  Handler(Looper.getMainLooper())
            handler.postDelayed({
                reDrawGrid()
            }, 100)

        }
    }

    private fun checkWayPointNameOnOff() {
        Log.d(TAG, "called checkWayPointNameOnOff ")
        if (basicModel?.displayWayPointName == 1) {
            Log.d(TAG, "CHECK PIN : ON")
            // The map is cleared first so the redraw does not stack duplicate shapes on the old
            // ones.
            mapClear(mMap!!)
            redrawPolylinePinImage(globalPolyLineList, pinsList, true, "")
        } else {
            Log.d(TAG, "CHECK PIN : OFF")
            mapClear(mMap!!)
            redrawPolylinePinImage(globalPolyLineList, pinsList, false, "")
        }
    }


    /**
     * Throws if coordinateSystem is null. The text reflects the current camera target.
     */
    private fun setMgrsValue() {
        binding.tvMRGS.text = BaseHelper.getCoordinateSystem(
            this@HomeActivity,
            target = mMap!!.cameraPosition.target, basicModel?.coordinateSystem!!)
    }

    /**
     * Only displayDegree == 1 shows the degree labels, and any other value hides them. The ruler
     * text is 13 with the labels shown and 17 without.
     */
    private fun showAndHideDegreeOnRuler(gridLineModel: BasicSettingsModel) {
        Log.d(TAG, " displayDegree Value : ${gridLineModel.displayDegree}")
        when (gridLineModel.displayDegree) {
            1 -> {
                binding.clToolbarRular.tvStyleDivideDegree.isVisible = true
                binding.clToolbarRular.tvDegreesOfPoints.isVisible = true
                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDivideDegree.isVisible = true
                binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.isVisible = true
                setTextForRulerBar(13.0f)
            }
            else -> {
                binding.clToolbarRular.tvStyleDivideDegree.isVisible = false
                binding.clToolbarRular.tvDegreesOfPoints.isVisible = false
                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDivideDegree.isVisible = false
                binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.isVisible = false
                setTextForRulerBar(17.0f)
                setTextForRulerBar(17.0f)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Grant state is re-read with checkSelfPermission rather than taken from grantResults. The
        // location request is judged on its first two permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstants.REQUEST_CODE.PERMISSION_LOCATION && permissions.size > 0) {
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    permissions[1]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                initMap()
                readWritePermissionAllow()
            } else {
                // From R onward the user is sent to the settings dialog. Earlier versions get the
                // in-app prompt, which can ask again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val msg =
                        getString(R.string.you_denied_location_position_go_settings_section)
                    showDialogWhenNeverAskPress(msg)
                } else {
                    showAlertToAcceptLocationPermission()
                }
            }
        }

        if (requestCode == AppConstants.REQUEST_CODE.PERMISSION_READ_WRITE) {
            Log.d(TAG, "PERMISSION PERMISSION_READ_WRITE GRANTED")
            // The prompt is dismissed whatever the outcome of the read/write request.
            permissionAlertDialog?.dismiss()
            if (permissions.size > 0) {
                // All of the first three permissions must be granted for intent data to load.
                if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        permissions[1]
                    ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[2]) == PackageManager.PERMISSION_GRANTED
                ) {
                    getIntentData()
                } else {
                    // Below R the intent data is loaded even when the read/write permissions are
                    // denied. From R onward a denial skips it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        getIntentData()
                    }
                }
            }
        }
    }

    private fun onLocationPermissionGranted() {
        Log.d(TAG, "called onLocationPermissionGranted ")
        // Only the GPS provider is checked here. Network location alone still leads to the
        // enable-GPS prompt. MMap must already be non-null.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setMarkerClickListener(mMap!!)
        } else {
            showAlertToEnableGPS()
        }
    }

    private fun showAlertToAcceptLocationPermission() {
        Log.d(TAG, "called showAlertToAcceptLocationPermission ")
        // Not cancelable, so the user must pick. "Yes" runs the location setup again, and "No"
        // only closes the dialog.
        val alertDialog = AlertDialog.Builder(this)
            .setMessage("Without accept this permission you can't use Tactical Nav. Please grant permission to use application.")
            .setCancelable(false).setPositiveButton("Yes") { dialog, id -> initLocation() }
            .setNegativeButton("No") { dialog: DialogInterface, id: Int ->
                dialog.cancel()
            }
        val alert11 = alertDialog.create()
        alert11.show()
    }

    private fun showAlertToEnableGPS() {
        Log.d(TAG, "called showAlertToEnableGPS ")
        // Asks for high accuracy with a 30 000 ms interval and a 5 000 ms fastest interval.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval((30 * 1000).toLong())
            .setFastestInterval((5 * 1000).toLong())
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result =
            LocationServices.getSettingsClient(this@HomeActivity)
                .checkLocationSettings(builder.build())
        // Success needs nothing here. Only a resolvable failure starts the system dialog, and its
        // answer returns under GOOGLE_LOCATION.
        result.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val exception = task.exception
                // Let the user turn on location from the system dialog
                if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    (exception as ResolvableApiException).startResolutionForResult(
                        this@HomeActivity,
                        AppConstants.REQUEST_CODE.GOOGLE_LOCATION
                    )
                }
            }
        }
    }

    private fun drawClose() {
        Log.d(TAG, "called drawClose ")
        hideSideBarLeft()
    }

    private fun manageWayPointActivity() {
        Log.d(TAG, "called manageWayPointActivity ")
        hideOfflineMap()
        flagDrawLineValue = false
        // drawLineClickSave must be set before this runs, since null throws here.
        if (drawLineClickSave!!) {
            Log.d(TAG, " CapturedImagesList size : ${capturedImagesList.size}")
            Log.d(TAG, " FolderName $overLaysFolderName")
            Log.d(TAG, " PinsList size : ${pinsList.size}")
            val intent = Intent(this, ManageWayPointActivity::class.java)
            intent.putExtra(getString(R.string.shareEventFile), eventShareFileName)
            intent.putExtra(getString(R.string.folder_name), overLaysFolderName)
            intent.putExtra(getString(R.string.edit_text_title), editTextTitle)
            capturedImagesForIntent.clear()
            pinsListDataForIntent.clear()
            globalPolyLineListForIntent.clear()
            capturedImagesForIntent.addAll(capturedImagesList)
            pinsListDataForIntent.addAll(pinsList)
            globalPolyLineListForIntent.addAll(globalPolyLineList)
            // pinsWayPointArrayList is refreshed from pinsList before each launch.
            pinsWayPointArrayList.clear()
            pinsWayPointArrayList.addAll(pinsList)
            startActivityForResult(intent, CodesConstants.RC_POLYLINE_DRAWING)
        } else {

            Log.d(
                TAG,
                " DuplicateLine capturedImagesList size : ${capturedImagesList.size}"
            )

            // Copy of the current polylines, handed over through the shared companion list.
            emptyPolyLineList.clear()
            emptyPolyLineList.addAll(globalPolyLineList)

            val intent = Intent(this, ManageWayPointActivity::class.java)
            intent.putExtra(getString(R.string.shareEventFile), eventShareFileName)

            intent.putExtra(getString(R.string.folder_name), overLaysFolderName)
            intent.putExtra(getString(R.string.edit_text_title), editTextTitle)

            capturedImagesForIntent.clear()
            globalPolyLineListForIntent.clear()
            capturedImagesForIntent.addAll(capturedImagesList)
            globalPolyLineListForIntent.addAll(emptyPolyLineList)

            Log.d(" FolderName", "$overLaysFolderName")
            pinsWayPointArrayList.clear()

            pinsWayPointArrayList.addAll(pinsList)
            startActivityForResult(intent, CodesConstants.RC_POLYLINE_DRAWING)
        }

    }

    private fun offLineMapActivity() {
        Log.d(TAG, "called offLineMapActivity $offlineMapCheckPayment")
        // Separate request codes let the result handler tell the map screen from the payment
        // screen.
        if (offlineMapCheckPayment!!) {
            startActivityForResult(
                Intent(this, OfflineMapActivity::class.java),
                CodesConstants.OFFLINE_MAP
            )
        } else {
            startActivityForResult(
                Intent(this, PaymentOfflineMappingModeActivity::class.java),
                CodesConstants.OFFLINE_MAP_PAYMENT
            )
        }
    }

    private fun compassActivity() {
        Log.d(TAG, "called compassActivity ")
        startActivityForResult(
            Intent(this, CompassActivity::class.java),
            CodesConstants.RC_SETTINGS
        )
        hideSideBarLeft()
    }

    private fun calculationActivity() {
        Log.d(TAG, "called calculationActivity ")
        hideOfflineMap()
        startActivityForResult(
            Intent(this, CameraActivity::class.java)
                .putExtra(getString(R.string.mgrs), binding.tvMRGS.text)
                .putExtra(getString(R.string.latitude), String.format("%.6f", currentLat))
                .putExtra(getString(R.string.longitude), String.format("%.6f", currentLng)),
            CodesConstants.RC_CAMERA
        )
        hideSideBarLeft()
    }

    private fun addGridLine() {
        Log.d(TAG, "called addGridLine ")
        // The map is turned to bearing 0 before the grid is toggled, whichever way it goes.
        rotateMapToNorth(mMap!!, 0f)
        // gridView is the state the next tap will produce. When true, the grid is shown and the
        // flag flips to false. It starts false, so the first tap hides the grid.
        this.gridView = if (gridView) {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_grid_cyan,
                this@HomeActivity,
                binding
            )
            HomeScreenHelper.updateGridIconForLandscape(
                R.drawable.ic_grid_cyan,
                this@HomeActivity,
                binding
            )
            debugHelper!!.visiblePoline(true)
            // The menu choice (1 shown, 0 hidden) is only stored when a grid model has been
            // loaded.
            if (gridLineModel != null) {
                gridLineModel!!.selectGridMenu = 1
                updateGridLineDataInDB(gridLineModel!!)
            }
            isGridShowing = true
            false
        } else {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_icon_grid,
                this@HomeActivity,
                binding
            )
            HomeScreenHelper.updateGridIconForLandscape(
                R.drawable.ic_icon_grid,
                this@HomeActivity,
                binding
            )
            debugHelper!!.visiblePoline(false)
            isGridShowing = false
            if (gridLineModel != null) {
                gridLineModel!!.selectGridMenu = 0
                updateGridLineDataInDB(gridLineModel!!)
            }
            true
        }
    }

    private fun offlineNewMapDialog() {
        Log.d(TAG, "called offlineNewMapDialog ")
        // Each call toggles drawing mode, so two calls in a row return to the starting state.
        isMapMovable = !isMapMovable
        drawLineClickSave = false


        //Handling Ruler Module with draw flag status
        flagRulerModule = if (flagRulerValue == 0) {
            true
        } else {
            // Reads flagDrawLineValue before it is toggled below, so this uses the draw state from
            // before this call. With flagRulerValue 1 and drawing on, the ruler module turns off;
            // every other case turns it on.
            !(flagRulerValue == 1 && flagDrawLineValue)
        }
        // Must stay after the ruler check above, or the check would see the new draw state.
        flagDrawLineValue = !flagDrawLineValue

        // Ruler line and markers are only hidden here, not removed, so they can be shown again.
        // Null ones are skipped.
        polygon1?.isVisible = false
        markerBase?.isVisible = false
        markerBase2?.isVisible = false

        if (isMapMovable) {
            //handle header in landscape ui/ux


            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                VisibilityLandScapeMode.layoutDrawingForLandScape(true, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)

                //handle header for drawer
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(true, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

            } else {


                //handle drawer header for portrait
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(true, binding)
                VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(true, binding)

                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)

                VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)

            }

            // The add-map-area buttons are hidden in both orientations while drawing.
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)
            hideSideBarLeft()

        } else {
            // On leaving drawing mode both orientations' layouts are reset, whichever one is
            // current.
            VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
            VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
            VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
            VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
            VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
            VisibilityPortraitMode.bottomViewForPortrait(true, binding)


        }

    }

    /**
     * Method Name: resetRulerLine
     * Functional Usage: Reset the ruler flags and remove the ruler line and its markers
     * Parameters:
     *      - NA
     * return : NA
     */
    internal fun resetRulerLine() {
        Log.d(TAG, "called resetRulerLine ")
        flagRulerModule = true
        flagRulerFlag = 1

        // Detaches the line and markers from the map. The references stay set and are not nulled.
        polygon1?.remove()
        markerBase?.remove()
        markerBase2?.remove()


    }


    // Toggles the ruler mode: shows the ruler views and the A/B markers, or clears them again.
    fun rulerLineModule() {

        Log.d(TAG, "called rulerLineModule ")
        binding.clToolbarRular.tvStyleDis.text = resources.getString(R.string.dis_rular)
        binding.clToolbarRular.tvStyleDir.text = resources.getString(R.string.dir_rular)
        binding.clToolbarRular.tvDegreesOfPoints.text = resources.getString(R.string.deg_rular)

        binding.landScapeMode.clToolbarRulerLandScape.tvStyleDis.text =
            resources.getString(R.string.dis_rular)
        binding.landScapeMode.clToolbarRulerLandScape.tvStyleDir.text =
            resources.getString(R.string.dir_rular)
        binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.text =
            resources.getString(R.string.deg_rular)
        // The ruler turns on only when both flagRulerModule is set and flagRulerFlag equals 1. Any
        // other combination falls through to the off branch, which clears the ruler and then sets
        // flagRulerModule to true.
        if (flagRulerModule && flagRulerFlag == 1) {

            // While line drawing is active, turning the ruler on only shows the drawing-mode
            // dialog. The ruler views and markers stay hidden.
            if (flagDrawLineValue) {
                rulerDialogDrawingModeAlert = RulerDialogAlert(this, this)
                rulerDialogDrawingModeAlert?.show()
                rulerDialogDrawingModeAlert?.checkDeviceOrientation(DEVICE_ORIENTATION)
            } else {

                // The first-time alert needs both the stored preference (default true) and the
                // in-memory flag. The flag is cleared before showing, so this activity instance
                // shows the alert at most once.
                if (sharedPreferences!!.getBooleanPreference(
                        "first_time_ruler_alert" ,true
                    ) && rulerFirstTimeAlertShowDontShow
                ) {
                    rulerFirstTimeAlertShowDontShow = false
                    firstTimeRulerAlert = FirstTimeRulerAlert(this, this)
                    firstTimeRulerAlert?.show()
                    firstTimeRulerAlert?.checkDeviceOrientation(DEVICE_ORIENTATION)
                }

                flagRulerValue = 1
                // DEVICE_ORIENTATION is compared to the enum's toString(), so it must hold exactly
                // that text. Any other value, including "", takes the portrait path.
                if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                    HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false,binding)
                    HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(true,binding)
                    HomeScreenHelper.updateRulerIconForLandscape(R.drawable.ic_icon_ruler_cyan,this,binding)
                } else {
                    HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(true,binding)
                    HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false,binding)
                    HomeScreenHelper.updateRulerIconForPortrait(R.drawable.ic_icon_ruler_cyan,this,binding)
                }



                // This redraws saved points: index 0 gets the A marker titled "First", and every
                // later index gets a B marker titled "Seconds". The click handler below stops
                // adding at two points, so normally only indices 0 and 1 exist.
                if (locationArrayList.size > 0) {
                    for (i in locationArrayList.indices) {
                        var markerOption: MarkerOptions
                        if (i == 0) {
                            val png = ContextCompat.getDrawable(this, R.drawable.ic_a_marker)
                            markerOption = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                                "First",
                                LatLng(
                                    locationArrayList[i].latitude,
                                    locationArrayList[i].longitude
                                ),
                                true,
                                "bitmapDescriptor",
                                null,
                                getMarkerIconFromDrawable(png),0.5f,0.23f
                            )
                            markerBase = mMap?.addMarker(markerOption)

                        } else {
                            val png = ContextCompat.getDrawable(this, R.drawable.ic_b_marker)
                            markerOption = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                                "Seconds",
                                LatLng(
                                    locationArrayList[i].latitude,
                                    locationArrayList[i].longitude
                                ),
                                true,
                                "bitmapDescriptor",
                                null,
                                getMarkerIconFromDrawable(png),0.5f,0.23f
                            )
                            markerBase2 = mMap?.addMarker(markerOption)

                        }
                    }
                    // The red line and the distance and direction readout need both endpoints.
                    // With one point, only its marker is drawn.
                    if (locationArrayList.size == 2) {
                        addRedLinesForRuler()
                    }
                }
                // This replaces any earlier map click listener. It stays installed after the ruler
                // is turned off, but does nothing because the off branch sets flagRulerValue to 0.
                mMap?.setOnMapClickListener {

                    if (flagRulerModule && flagRulerValue == 1) {
                        if (locationArrayList.size < 2) {
                            if (locationArrayList.size == 0) {
                                val png = ContextCompat.getDrawable(this, R.drawable.ic_a_marker)
                                val markerOption = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                                    "First",
                                    LatLng(it.latitude, it.longitude),
                                    true,
                                    "bitmapDescriptor",
                                    null,
                                    getMarkerIconFromDrawable(png),0.5f,0.23f
                                )
                                // The new marker goes into whichever of markerBase and markerBase2
                                // is still empty, not by list index. The off branch removes both
                                // either way.
                                if (markerBase == null) {
                                    markerBase = mMap?.addMarker(markerOption)
                                } else {
                                    markerBase2 = mMap?.addMarker(markerOption)
                                }
                            } else {


                                val png = ContextCompat.getDrawable(this, R.drawable.ic_b_marker)
                                val markerOption = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                                    "Seconds",
                                    LatLng(it.latitude, it.longitude),
                                    true,
                                    "bitmapDescriptor",
                                    null,
                                    getMarkerIconFromDrawable(png),0.5f,0.23f
                                )
                                if (markerBase == null) {
                                    markerBase = mMap?.addMarker(markerOption)
                                } else {
                                    markerBase2 = mMap?.addMarker(markerOption)
                                }
                            }
                            // The point is added after its marker so the size check below sees the
                            // second point and draws the line exactly once.
                            locationArrayList.add(it)
                            if (locationArrayList.size == 2) {
                                addRedLinesForRuler()
                            }
                        }
                    }
                }
            }

        } else {

            if (flagDrawLineValue) {
                rulerDialogDrawingModeAlert = RulerDialogAlert(this, this)
                rulerDialogDrawingModeAlert?.show()
                rulerDialogDrawingModeAlert?.checkDeviceOrientation(DEVICE_ORIENTATION)
            }
            flagRulerValue = 0
            HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false,binding)
            HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false,binding)

            HomeScreenHelper.updateRulerIconForLandscape(R.drawable.ic_icon_ruler,this,binding)
            HomeScreenHelper.updateRulerIconForPortrait(R.drawable.ic_icon_ruler,this,binding)


            // Nulling both markers after removal lets the next ruler session's first click fill
            // markerBase again.
            locationArrayList.clear()
            polygon1?.remove()
            markerBase?.remove()
            markerBase2?.remove()
            flagRulerModule = true
            markerBase = null
            markerBase2 = null

        }


        // This re-registers the drag listener on every call and replaces the previous one,
        // including the plain map-level drag callbacks.
        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
                // These title checks must match the "First" and "Seconds" titles given when the
                // ruler markers are created. Any other marker is treated as an area marker on drag
                // end.
                if (marker.title == "First" || marker.title == "Seconds") {
                    // The old line is removed on every drag event. It is redrawn only while two
                    // points exist, from the fixed endpoint to the live marker position.
                    polygon1?.remove()
                    if (locationArrayList.size < 2) {
                        return
                    }

                    // Dragging A keeps B (index 1) fixed, and dragging B keeps A (index 0) fixed.
                    val latLng = if (marker.title == "First") {
                        locationArrayList[1]
                    } else {
                        locationArrayList[0]
                    }
                    polygon1 = DrawingOnMapHelper.addPolLinesOnMapForRuler(
                        mMap!!,
                        latLng,
                        marker.position,
                        Color.RED,
                        true,
                        10F
                    )
                    setRulerDisDir(latLng, marker.position)
                    Log.d(TAG, " onMarkerDrag..." + marker.title)
                }
            }

            override fun onMarkerDragEnd(marker: Marker) {

                if (marker.title == "First" || marker.title == "Seconds") {
                    polygon1?.remove()
                    // With a single point, the drag end position replaces it. The method then
                    // returns because there is nothing to draw.
                    if (locationArrayList.size == 1) {
                        locationArrayList.removeAt(0)
                        locationArrayList.add(0,marker.position)
                    }
                    if (locationArrayList.size < 2) {
                        return
                    }
                    // The dropped position is written back into its own slot (0 for "First", 1 for
                    // "Seconds"). Remove-then-insert keeps the size at two and preserves A/B
                    // order.
                    val latLng : LatLng = if (marker.title == "First") {
                        locationArrayList.removeAt(0)
                        locationArrayList.add(0,marker.position)
                        locationArrayList[1]
                    } else {
                        locationArrayList.removeAt(1)
                        locationArrayList.add(1,marker.position)
                        locationArrayList[0]
                    }
                    polygon1 = DrawingOnMapHelper.addPolLinesOnMapForRuler(
                        mMap!!,
                        latLng,
                        marker.position,
                        Color.RED,
                        true,
                        10F
                    )
                    setRulerDisDir(latLng, marker.position)
                } else {
                    isDragMarkerStart = false
                    var index = 0
                    // The area marker is found by an exact latitude match only. If nothing
                    // matches, index stays 0 and the first area marker's slot is updated.
                    for (i in areaMarkerList.indices) {
                        if (areaMarkerList[i].position.latitude == marker.position.latitude) {
                            index = i
                            break
                        }
                    }
                    addMarkerWithDrawPolyLinePolygon(
                        marker.position.latitude,
                        marker.position.longitude,
                        0,
                        index,
                        true,
                        "ruller"
                    )



                    dragWaysPoints(marker)
                    Log.d(TAG, "onMarkerDragEnd")
                }
            }

            override fun onMarkerDragStart(marker: Marker) {
                Log.d(TAG, "onMarkerDragStart :")


            }
        })

    }

    private fun setRulerDisDir(latLngStart: LatLng, latLngEnd: LatLng) {
        Log.d(TAG, "called setRulerDisDir ")
        distanceMilesRuler(
            distanceBetweenToPoints(
                latLngStart.latitude,
                latLngStart.longitude,
                latLngEnd.latitude,
                latLngEnd.longitude
            ).toFloat()
        )
        // Zero-pads the value to four digits, e.g. 320 becomes "0320". The end point is passed
        // before the start point here, unlike the other calculations.
        binding.clToolbarRular.tvStyleDir.text = String.format(
            resources.getString(R.string.dir),
            String.format(
                "%04d", bering(
                    latLngEnd.latitude, latLngEnd.longitude,
                    latLngStart.latitude, latLngStart.longitude
                )
            )
        ) + " MILS"
        // Compass sector (0..7) of the ruler line, in 45 degree steps
        val azimuth =
            atan2(latLngEnd.longitude - latLngStart.longitude, latLngEnd.latitude - latLngStart.latitude)
        // atan2 gives -180..180 degrees, so the rounded sector is -4..4 and negatives wrap by
        // adding 8. Example: a line going west (-90 degrees) gives -2, which becomes 6.
        val bearing = Math.round(azimuth * (180 / Math.PI) / 45)
        val degree = if (bearing < 0)
            bearing + 8
        else bearing
        binding.clToolbarRular.tvDegreesOfPoints.text = String.format(
            resources.getString(R.string.deg),
            String.format(
                "%.2f", abs(
                    getDegreeFromTwoPoints(
                        latLngStart.latitude, latLngStart.longitude,
                        latLngEnd.latitude, latLngEnd.longitude
                    )
                )
            )
        ) + "\u00b0 " + directionsList[degree.toInt()].toString()

        //landscape mode
        binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.text =
            binding.clToolbarRular.tvDegreesOfPoints.text
        // The landscape toolbar copies the portrait texts, so both views must be set above before
        // this point.
        binding.landScapeMode.clToolbarRulerLandScape.tvStyleDir.text =
            binding.clToolbarRular.tvStyleDir.text
    }

    /**
     * Throws if drawable is null. createBitmap also rejects a drawable with no intrinsic size
     * (-1).
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable?): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Without bounds the drawable draws nothing onto the bitmap.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Needs mMap set and at least two points in locationArrayList. Only the first two points are
     * drawn.
     */
    private fun addRedLinesForRuler() {
        Log.d(TAG, "called addRedLinesForRuler ")
        flagRulerModule = false
        polygon1 = DrawingOnMapHelper.addPolLinesOnMapForRuler(
            mMap!!, locationArrayList[0],
            locationArrayList[1],
            Color.RED,
            true, 10f
        )
        setRulerDisDir(locationArrayList[0], locationArrayList[1])
        // The tag is set only after the line exists, and stays null-safe if drawing returned null.
        polygon1?.tag = "alpha"

    }

    /**
     * Dispatches on responseCode; a code matching no branch, like ON_CANCEL, changes nothing.
     */
    override fun onDialogResponse(responseCode: Int, responseData: String, saveType: String) {
        Log.d(TAG, "called onDialogResponse responseCode $responseCode")
        if (responseCode == AppConstants.DIALOG_CODE.NEW_MAP) {
            // Any orientation value other than the LANDSCAPE string, including null, takes the
            // portrait branch.
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(true, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)
                VisibilityLandScapeMode.buttonAddMapAreaForLandScape(true, binding)
                VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
                saveMapAreaType = "New Map"
            } else {
                saveMapAreaType = "New Map"
                isMapMovable = false
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(true, binding)
                VisibilityPortraitMode.buttonAddMapAreaForPortrait(true, binding)
                VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
            }

        } else if (responseCode == AppConstants.DIALOG_CODE.EXISTING_MAP) {
            // The result of this activity returns under DIALOG_OFFLINE_MAP.
            val i = Intent(this@HomeActivity, OfflineMapActivity::class.java)
            startActivityForResult(i, CodesConstants.DIALOG_OFFLINE_MAP)

        } else if (responseCode == AppConstants.DIALOG_CODE.ON_CANCEL) {
            //nothing to do

        } else if (responseCode == AppConstants.DIALOG_CODE.DRAW_AREA) {
            isDrawAreaSelected = true
            // The area type is reset while drawing and is set to the dialog's data when the area
            // is saved.
            saveMapAreaType = ""
            areaMarkerList.clear()
            // Map taps come to this activity while an area is drawn. mMap must already be set, or
            // this throws.
            mMap!!.setOnMapClickListener(this)
            // True while an area is being drawn; set back to false once it is saved.
            isCancelDrawing = true
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)



        } else if (responseCode == AppConstants.DIALOG_CODE.ADD_WAYPOINT) {
            // Set before LocationIconsActivity starts. Its result returns under RC_MAP_WAY_POINT.
            addWayPointPolyGon = true
            val i = Intent(this@HomeActivity, LocationIconsActivity::class.java)
            startActivityForResult(i, CodesConstants.RC_MAP_WAY_POINT)

        } else if (responseCode == AppConstants.DIALOG_CODE.SAVE_AREA) {
            // Only a saveType equal to the savemap string saves the whole map. Any other value
            // saves the current drawn area.
            if (saveType == getString(R.string.savemap)) {
                saveMap = responseData
                onSaveButtonClick(responseData)
            } else {
                // Cleared first, so pinAreaMarkerList holds only the area being saved now. For
                // example, three tapped corners give three saved pins.
                pinAreaMarkerList.clear()
                // This local list shadows the pinsList field, so the shared pins are untouched.
                // The same list object goes into both pinAreaMarkerListModel and
                // pinAreaMarkerListModelTemp.
                val pinsList = ArrayList<PinMarkerModel>()
                for (i in 0 until areaMarkerList.size) {
                    val pinMarkerModel = PinMarkerModel(this)
                    pinMarkerModel.isDrawable = true
                    pinMarkerModel.lat = areaMarkerList[i].position.latitude
                    pinMarkerModel.lng = areaMarkerList[i].position.longitude
                    pinMarkerModel.colorCode = polyLineColorCodeStrong
                    pinMarkerModel.isSaved = true
                    pinAreaMarkerList.add(pinMarkerModel)
                    pinsList.add(pinMarkerModel)
                    // The marker's position is copied before it is removed from the map. The
                    // Marker object stays in areaMarkerList until the clear below.
                    areaMarkerList[i].remove()
                }
                pinAreaMarkerListModel.add(pinsList)
                pinAreaMarkerListModelTemp.add(pinsList)
                isCancelDrawing = false
                saveMapAreaType = responseData
                // These references are dropped without calling remove(), so the saved outline
                // stays drawn, and the next area starts with no polygon or line.
                polygon = null
                polyGonPolyLine = null
                areaMarkerList.clear()
                // Stops map taps from reaching this activity once the area is saved. Drawing
                // starts again only through DRAW_AREA.
                mMap!!.setOnMapClickListener(null)
            }
            // Runs after either kind of save, so the add-area button shows again in both
            // orientations.
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(true, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(true, binding)

        } else if (responseCode == AppConstants.DIALOG_CODE.EXIT_MAP) {
            exitDrawing()
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_SHARE_SCREEN_SHORT) {
            googleMapSnapShot()
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_SHARE_CURRENT_OVER_LAY) {
            Log.d(
                "$TAG ON_SHARE_CURRENT_OVER_LAY Pins",
                "${pinsList.size} Lines ${globalPolyLineList.size} Images ${capturedImagesList.size}"
            )
            // Shares all pins, lines and captured images under the fixed name "UNTITLED".
            ShareOverLayEventHelper.addAllOverLaysEventForShare(
                this, "UNTITLED", pinsList,
                globalPolyLineList, capturedImagesList
            )
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_NAVIGATE_TO_CROSS_HAIRS) {
            callCompassActivity()
        }

    }

    private fun exitDrawing() {

        // disable drawing
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)

        areaMarkerList.clear()
        pinAreaMarkerListModelTemp.clear()
        globalPinDrawLineListNew.clear()
        pinAreaMarkerListModel.clear()
        updatePinAreaMarkerListModel.clear()

        // Both launches run on the main dispatcher in order, so the cancelled drawing is restored
        // before the saved polylines are redrawn.
        lifecycleScope.launch {
            cancelDrawing((isCancelDrawing)!!)
            redrawMarkerPolyLine(globalPolyLineList)
        }
        polygon = null
        polyGonPolyLine = null
        mMap?.setOnMapClickListener(null)
        mapClear(mMap!!)
        lifecycleScope.launch {
            getDataBasicSettingDB("backFromSettings")
        }

    }

    /**
     * Only acts when checkBoolen is true. Any exception, including a missing map, is only logged,
     * and only when it carries a message.
     */
    internal suspend fun cancelDrawing(checkBoolen: Boolean) {
        Log.d(TAG, "called cancelDrawing $checkBoolen")
        try {
            if (checkBoolen) {
                mapClear(mMap!!)
                areaMarkerList.clear()
                // When the working list is empty, it falls back to the last updated pin area set
                // before restoring the polygon.
                if (pinAreaMarkerListModel.size == 0) {
                    pinAreaMarkerListModel.addAll(updatePinAreaMarkerListModel)
                }
                onCancelDrawingPolygon(pinAreaMarkerListModel, true)
                updatePinAreaMarkerListModel.clear()
                // An empty area type means no map area is being saved after the cancel.
                saveMapAreaType = ""
                mMap?.setOnMapClickListener(null)
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.d(TAG, it) }
        }
    }


    private fun redirectToSettingsScreen() {
        Log.d(TAG, "called redirectToSettingsScreen ")
        // The offline map is hidden before Settings opens, and the result returns with
        // RC_SETTINGS.
        hideOfflineMap()
        val intent = Intent(this, SettingsActivity::class.java)
        startActivityForResult(intent, CodesConstants.RC_SETTINGS)
    }

    internal fun redirectToUpdatePinScreen(tvTitleName: String, pinName: String, bs: ByteArray) {
        Log.d(TAG, "called redirectToUpdatePinScreen ")
        // Extras are keyed by string resources, which LocationIconsActivity must read with the
        // same keys.
        startActivityForResult(
            Intent(this, LocationIconsActivity::class.java).putExtra(
                getString(R.string.titleName),
                tvTitleName
            )
                .putExtra(
                    getString(R.string.drawableImage), bs
                ).putExtra(getString(R.string.pinName), pinName),
            CodesConstants.RC_UPDATE_MARKER
        )
    }

    private fun redirectToPinScreen() {
        Log.d(TAG, "called redirectToPinScreen ")
        hideOfflineMap()
        startActivityForResult(
            Intent(this, LocationIconsActivity::class.java),
            CodesConstants.RC_LOCATION_ICONS
        )
    }

    private fun redirectToInformationScreen() {
        Log.d(TAG, "called redirectToInformationScreen ")
        startActivity(Intent(this, InformationActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setUpDrawerAdapter() {
        drawerItemModelList = ArrayList()
        drawerItemModelList = setDataInArrayList()
    }

    private fun setAdapter() {
        // basicModel must be loaded before the adapter is created.
        drawerItemAdapter =
            DrawerItemAdapter(this, drawerItemModelList, drawerPresenter, basicModel!!, this)
    }

    private fun drawerOpenClose() {
        Log.d(TAG, "called drawerOpenClose ")

        // Purchase buttons are refreshed first, so the drawer shows current state when it opens.
        updateDrawingMapPurchaseButton()
        updateOfflineMapPurchaseButton()

        // A visible drawer gets hidden, otherwise it gets shown
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            // In landscape the inner layout's visibility decides the toggle, and in portrait the
            // drawer layout's visibility does.
            val clInside =
                binding.landScapeMode.layoutDrawerLandScape.clInside
            if (clInside.visibility == View.VISIBLE) hideSideBarLeft()
            else showSideBarRight()
        } else {
            if (binding.layoutDrawer.visibility == View.VISIBLE) hideSideBarLeft()
            else showSideBarRight()
        }

    }

    private fun clearOldDataFromMap() {
        Log.d(TAG, "called clearOldDataFromMap ")
        // Runs once per restore, because the flag is cleared before the reset.
        if (AppConst.KEY.RESTORE_DATA_FORM_FOLDER) {
            AppConst.KEY.RESTORE_DATA_FORM_FOLDER = false
            overLaysFolderName = getString(R.string.untitled)
            editTextTitle = "0"
            emptyPolyLineList.clear()
            imageCapturedsArrayList.clear()
            pinsWayPointArrayList.clear()
            polyLinesArrayList.clear()
            resetMap()

        }
    }

    /**
     * The rotation is applied through the main looper handler because map markers may only be
     * changed on the main thread.
     */
    private fun onSensorChanged(azimuth: Float) {
        degreeStart = -azimuth
        mHandler.post {
            // Repeated equal readings are skipped, so the marker and heading view update only when
            // the azimuth changes.
            if (degreesFromBearing != azimuth) {
                degreesFromBearing = azimuth

                // The marker is not rotated while NAVIGATE_TO_CURRENT is 3.
                if (AppConst.KEY.NAVIGATE_TO_CURRENT != 3) {
                    currentMarker?.rotation = degreesFromBearing
                }
                calculateDirectionHeadingBottomView()
            }
        }
    }

    private suspend fun azimuthOnBottomOfCurrentLocation(
        degreesFromBearing: Float,
        mMap: GoogleMap?,
        latLng: LatLng?
    ) {
        // The icon is built off the main thread, and the marker is shown back on Main, where map
        // objects must be touched.
        val descriptor = withContext(Dispatchers.IO) { generateMarkerIcon(degreesFromBearing) }

        withContext(Dispatchers.Main) {
            azimuthOnBottomOfCurrentLocationSuspend(
                this@HomeActivity, latLng!!, descriptor, mMap
            )

        }
    }

    // Width is 25 px per character plus 30 when that stays at or under 150, with a fixed height of
    // 37; a 5-character label is 155 px wide and an 8-character one 200 px.
    private fun generateMarkerIcon(degreesFromBearing: Float): BitmapDescriptor {
        val mText: String =
            (getString(R.string.format_sensor, degreesFromBearing) + resources.getString(R.string.degree_symbol) + " " + getCompassDegree(degreesFromBearing)).trim()

        // Short labels get 30 extra pixels of width
        return BitmapDescriptorFactory.fromBitmap(
            drawText(
                mText.uppercase(Locale.getDefault()),
                if (mText.length * 25 <= 150) mText.length * 25 + 30 else mText.length * 25, 37
            )
        )
    }

    // Showing and then hiding leaves this marker's info window closed.
    private fun hideInfoWindowOfAzimuth(marker: Marker) {
        marker.showInfoWindow()
        marker.hideInfoWindow()
    }

    private fun calculateDirectionHeadingBottomView() {
        // The text is built when the 100 ms delay ends, so it shows currentLat and currentLng as
        // they are then, not as they were at the call.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            runOnUiThread {
                binding.tvDirectionHeading.text = "DD: $currentLat, $currentLng"
            }
        }, 100)
    }

    override fun onCameraMove() {
        Log.d(TAG, " onCameraMove")

    }

    override fun onCameraIdle() {
        Log.d(TAG, "called onCameraIdle ")
        // mMap must be non-null here; every map and view access below runs on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            redMarkerLat = mMap!!.cameraPosition.target.latitude
            redMarkerLng = mMap!!.cameraPosition.target.longitude

            Log.d(TAG, redMarkerLat.toString())
            val current = mMap!!.cameraPosition
            checkAndCallGridProcess(current)

            BaseHelper.setLatlng(LatLng(redMarkerLat!!, redMarkerLng!!))
            // If DDM formatting throws, tvDDMValue keeps its previous text.
            try {
                binding.tvDDMValue.text = "DDM: " + BaseHelper.longitudeAsDDM(
                    redMarkerLat!!, 3
                ) + resources.getString(R.string.space) + resources.getString(R.string.comma) + resources.getString(
                    R.string.space
                ) + BaseHelper.longitudeAsDDM(
                    redMarkerLng!!, 3
                ) + resources.getString(
                    R.string.space
                )
            } catch (e: Exception) {

            }

            val position = mMap!!.cameraPosition.target

            // A null or unmatched coordinate system leaves tvMRGS unchanged.
            when (basicModel?.coordinateSystem) {
                getString(R.string.mgrs), getString(R.string.usng) -> {
                    // At or south of -80° latitude the grid reference is blanked instead of
                    // formatted.
                    if (position.latitude > -80.0) {
                        binding.tvMRGS.text = (BaseHelper.getMgrs(position).format(5))
                        setMgrsForLandScape()
                    } else {
                        binding.tvMRGS.text = ""
                        setMgrsForLandScape()
                    }
                }
                getString(R.string.bng) -> {
                    binding.tvMRGS.text = (BaseHelper.getBNG(
                        position,
                        applicationContext
                    ))
                    setMgrsForLandScape()

                }
                getString(R.string.utm) -> {
                    // Format is zone, first letter of the hemisphere, then whole-metre easting and
                    // northing.
                    binding.tvMRGS.text =
                        (BaseHelper.getUtm(position).zoneNumber.toString() + " " + BaseHelper.getUtm(position).hemisphere.toString()[0] + " " + BaseHelper.getUtm(position).easting.toInt() + " " + BaseHelper.getUtm(
                            position
                        ).northing.toInt())
                    setMgrsForLandScape()

                }
            }
            evaluateDistance(redMarkerLat!!, redMarkerLng!!)

            binding.tvBearing.text =
                "DMS: " + BaseHelper.latitudeAsDMS(position.latitude, 2) + resources.getString(R.string.space) + resources.getString(
                    R.string.comma
                ) + resources.getString(R.string.space) + BaseHelper.longitudeAsDMS(position.longitude, 2)



            // Unless navigation mode is 3, the location marker and its circle are snapped back to
            // the stored current position after each camera stop.
            if (AppConst.KEY.NAVIGATE_TO_CURRENT != 3) {
                currentMarker?.position = (LatLng(currentLat, currentLng))
                blueCircleMarker?.center = (LatLng(currentLat, currentLng))
            }

        }

    }

    private fun checkAndCallGridProcess(it: CameraPosition) {
        Log.d(TAG, "called checkAndCallGridProcess zoom level : ${it.zoom}")

        // The grid is drawn only at zoom 8 or above with gridView false; in every other case the
        // grid lines are hidden and gridColor resets to 0. debugHelper must be set before the
        // first camera stop.
        if (!(it.zoom < 8) && !gridView) {
            setDrawLineOfPosition(mMap!!.cameraPosition, mMap!!, debugHelper!!)
            return
        }
        zoomLevelType = ZoomLevelType.BELOW_8
        debugHelper!!.visiblePoline(false)
        gridColor = 0
    }

    override fun onItemClicked(index: Int, itemView: View) {
        hideSideBarLeft()
    }

    private fun changeToNightMode() {
        Log.d(TAG, "called changeToNightMode ")
        val renderViews: ViewGroup = findViewById<ViewGroup>(R.id.clHomeRootMain)!!
        // Toggles nightModeActivate between 0 and 1; any value other than 0 turns the overlay off.
        if (basicModel != null && basicModel?.nightModeActivate == 0) {
            basicModel?.nightModeActivate = 1
            // Only the exact red setting gets the red overlay; every other value gets green.
            if (basicModel?.nightMode == getString(R.string.red)) {
                showRedLayover(renderViews)
                showRedLayover(binding.layoutDrawer11)
            } else {
                showGreenLayover(renderViews)
                showGreenLayover(binding.layoutDrawer11)
            }
        } else {
            basicModel?.nightModeActivate = 0
            removeLayover(renderViews)
            removeLayover(binding.layoutDrawer11)
        }

        // The toggled state is saved on every call.
        saveBasicSettingsDataInDB(basicModel!!)
    }

    // Returning true consumes the click so the map skips its default marker behaviour
    override fun onMarkerClick(marker: Marker): Boolean {
        // Set on every marker click, whatever the title or mode.
        checkRedrawPin = true
        selectedBlueDotOnPolyLine = marker
        mapMarker = marker
        Log.d(TAG, " onMarkerClick")
        Log.d(TAG, " Marker Title => " + marker.title)

        // Titles are only acted on in navigation mode 1; in any other mode every click returns
        // false.
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {
            if (marker.title == "image") {
                // Returns false after launching, so the map's default marker handling still runs.
                startActivityForResult(
                    Intent(this, ShowCapturedImageActivity::class.java)
                        .putExtra("images", getImagesInList(marker.position)),
                    CodesConstants.RC_SHOW_CAPTURED_IMAGE
                )
            } else if (marker.title == getString(R.string.first_point)) {
                marker.hideInfoWindow()
                // A new dialog is made only once there are at least three area points; otherwise
                // an earlier dialog, if any, is shown again. When saveMapAreaDialog is null, the
                // safe call skips evaluating its arguments, so the !! there is never reached.
                // DEVICE_ORIENTATION must already be set.
                if (areaMarkerList.size > 2) {
                    saveMapAreaDialog = SaveMapDialog(this, this, "SaveArea", "")
                }
                saveMapAreaDialog?.show()
                saveMapAreaDialog?.checkDeviceOrientation(
                    DEVICE_ORIENTATION,
                    saveMapAreaDialog!!.isShowing
                )
                return true
            } else if (marker.title == getString(R.string.info_window_hide) || marker.title == "") {
                marker.hideInfoWindow()
                return true
            } else if (marker.title == getString(R.string.current_marker) || marker.title == "") {
                marker.hideInfoWindow()
                clickedOnCurrentLocationMarker()
                return true
            } else if (marker.title == "azimuthOnCurrentLocation") {
                hideInfoWindowOfAzimuth(marker)
                return true
            } else if (marker.title == "Waypoint Name") {
                // Falls through to return false, so default marker handling still runs.
                marker.hideInfoWindow()
            }

        }
        return false
    }



    private fun cameraUpdateFactory(googleMap: GoogleMap?, position: LatLng) {
        Log.d(TAG, "called cameraUpdateFactory")
        // A null map does nothing; only the target moves and the zoom is kept.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    position.latitude,
                    position.longitude
                )
            )
        )
    }

    /*cancels the polyline drawing, shows the hidden line and markers again and restores the ruler views*/
    private fun onCancelPolyLine() {
        isMapMovable = !isMapMovable
        flagDrawLineValue = false
        polygon1?.isVisible = true
        markerBase?.isVisible = true
        markerBase2?.isVisible = true
        // Passing the cancel string makes undoPolyline empty tempLocalPolyLineList before the map
        // is rebuilt.
        undoPolyline(tempLocalPolyLineList, BaseActivity.mMap!!, 10001, getString(R.string.cancel))
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
        // A flagRulerValue of 1 shows the ruler for the current orientation only. Any other value
        // hides both layouts.
        if (flagRulerValue == 1) {
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(true, binding)
            } else {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(true, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
            }
        } else {
            HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
            HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
        }
    }

    private fun mapClear(mMap: GoogleMap) {
        Log.d(TAG, "called : mapClear")

        // clear() also removes the current-location marker, which is why it is redrawn right
        // after.
        mMap.clear()
        lifecycleScope.launch {
            showCurrentMarkerWithShadow(mMap, currentLat, currentLng, degreesFromBearing)
        }
        /*Redraw the ruler when no polylines remain*/
        if (tempLocalPolyLineList.size == 0) {
            redrawRulerModule()
        }
    }

    /*to draw marker and it's shadow*/
    suspend fun showCurrentMarkerWithShadow(
        mMap: GoogleMap,
        currentLat: Double,
        currentLng: Double,
        degreesFromBearing: Float
    ): Job = withContext(Dispatchers.IO){
        Log.d(TAG, " called showCurrentMarkerWithShadow degree : "+degreesFromBearing)
        lifecycleScope.launch {
            showCurrentMarkerWithShadow(currentLat, currentLng, mMap)
        }
    }

    /*generate a unique id*/
    private fun getImageUUID(): String {
        // A random (version 4) UUID string is 36 characters long, including hyphens.
        val uuid = UUID.randomUUID().toString()

        return uuid
    }

    /*clears the map, drops all polylines on cancel, reloads the basic settings and redraws the ruler line*/
    private fun undoPolyline(
        tempLocalPolyLineList: ArrayList<PolylineModel>,
        mMap: GoogleMap,
        index: Int,
        from: String
    ) {
        Log.d(TAG, "called : undoPolyline")

        mapClear(mMap)

        if (tempLocalPolyLineList.size >= 0) {
            // Only the cancel string empties the list. Any other value keeps the stored polylines.
            if (from == getString(R.string.cancel)) {
                tempLocalPolyLineList.clear()
            }
            lifecycleScope.launch {
                getDataBasicSettingDB("backFromSettings")
            }

            val handler = Handler(Looper.getMainLooper())
            // This runs on the main thread 100 ms later, not after the launched settings load
            // completes. locationArrayList is lateinit, so reading it before assignment throws.
            handler.postDelayed({
                if (locationArrayList.size > 0) {
                    resetRulerLine()
                    rulerLineModule()
                }
            }, 100)
        }
    }

    /*cancel function to delete polyline as per user's request and recreate polyline from backup array*/
    private fun undoPolylineUndo(
        tempLocalPolyLineList: ArrayList<PolylineModel>,
        mMap: GoogleMap,
        index: Int,
        from: String
    ) {
        Log.d(TAG, "called : undoPolylineUndo")

        if (tempLocalPolyLineList.size >= 0) {

            // Cancel drops every polyline; any other value removes only the last one.
            if (from == getString(R.string.cancel)) {
                tempLocalPolyLineList.clear()
            } else {
                if (index == 10001) {
                    // With an empty list, size - 1 is -1 and removeAt throws
                    // IndexOutOfBoundsException. That throw is swallowed only for index 10001; any
                    // other index lets it propagate.
                    try {
                        tempLocalPolyLineList.removeAt(tempLocalPolyLineList.size - 1)
                    } catch (e: Exception) {
                    }
                } else {
                    tempLocalPolyLineList.removeAt(tempLocalPolyLineList.size - 1)
                }
            }

            // Clearing removes every map object, so each remaining polyline is redrawn from its
            // model.
            mMap.clear()
            for (i in 0 until tempLocalPolyLineList.size) {
                val points = ArrayList<LatLng>()
                // arrayListPolyLine must be non-null for every stored model, or the !! throws
                // mid-redraw after the map is already cleared.
                points.addAll(tempLocalPolyLineList[i].arrayListPolyLine!!)

                // The segments repeat dash, gap, dash, gap, each length taken from the stored
                // model.
                val PATTERN_POLYGON_BETA =
                    listOf<PatternItem>(
                        Dash(tempLocalPolyLineList[i].polyLineFirstDash),
                        Gap(tempLocalPolyLineList[i].polyLineFirstGap),
                        Dash(tempLocalPolyLineList[i].polyLineSecondDash),
                        Gap(tempLocalPolyLineList[i].polyLineSecondGap)
                    )
                DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                    false,
                    mMap,
                    null,
                    null,
                    Color.parseColor(tempLocalPolyLineList[i].colorCode),
                    true,
                    tempLocalPolyLineList[i].width,
                    PATTERN_POLYGON_BETA,
                    points
                )
            }
            lifecycleScope.launch {
                // Auto data is reloaded after the polylines are redrawn, so it is not wiped by the
                // clear() above.
                getAutoDataFromDB("onConfigurationChanged")
            }
        }
    }

    suspend fun processAddMarkerOnPolyLine(globalPolyLineList: List<PolylineModel>, mMap: GoogleMap, from: String) {


        withContext(Dispatchers.Main) {
            var latLngOfLine: LatLng

            Log.d(TAG, " called processAddMarkerOnLine from $from")
            Log.d(TAG, " called processAddMarkerOnLine size ${globalPolyLineList.size}")


            if (globalPolyLineList.isNotEmpty()) {
                for (i in globalPolyLineList.indices) {

                    Log.d(
                        TAG, " globalPolyLineList size " + globalPolyLineList.size
                    )

                    Log.d(
                        "globalPolyLineList",
                        (globalPolyLineList[i].arrayListPolyLine!!)!!.size.toString()
                    )

                    // Each line needs at least one point. An empty point list throws here. With
                    // one point, the first and last points are the same.
                    val distanceBetweenPolyLines = distanceBetweenTwoPloyLine(
                        globalPolyLineList[i].arrayListPolyLine?.get(0)!!,
                        globalPolyLineList[i].arrayListPolyLine?.get(globalPolyLineList[i].arrayListPolyLine!!.size - 1)!!
                    )

                    // Put a blue dot marker on the first and last point of each line that is long enough
                    if (distanceBetweenPolyLines > 1) {
                        // j = 0 marks the first point and j = 1 marks the last, so each qualifying
                        // line gets two dots.
                        for (j in 0 until 2) {

                            latLngOfLine = if (j == 0) {
                                (globalPolyLineList[i].arrayListPolyLine)!![0]
                            } else
                                (globalPolyLineList[i].arrayListPolyLine)!![(globalPolyLineList[i].arrayListPolyLine!!.size - 1)]

                            // Each launch reads latLngOfLine only when its coroutine runs, not
                            // when it is launched.
                            lifecycleScope.launch {
                                addMarkerOnPolyLine(latLngOfLine, mMap)
                            }

                        }
                    }

                }
            }
            // setOnPolylineClickListener replaces any earlier listener, so calling this again
            // installs the toggle only once. This runs even when the list is empty.
            runOnUiThread {
                // Tapping any polyline toggles the visibility of the blue dots
                mMap.setOnPolylineClickListener { polyline ->
                    Log.d(TAG, " setOnPolylineClickListener :")
                    // Each marker is flipped on its own, so the flag takes the state of the last
                    // marker in the list. With no markers, the flag stays as it was.
                    for (marker in markerPolyLineList) {
                        marker.isVisible = !marker.isVisible
                        visibilityOfBlueDotsOnLines = marker.isVisible
                    }
                }
            }

        }

    }

    suspend fun addMarkerOnPolyLine(latLng: LatLng, mMap: GoogleMap) {
        Log.d(TAG, " called addMarkerOnPolyLine :")
        blueDotOnPolyLine = mMap.addMarker(
            DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                getString(R.string.poly_line),
                latLng,
                false,
                "bitmapDescriptor",
                null,
                BitmapDescriptorFactory.fromBitmap(drawableToBitMap()), 0.5f, 0.5f
            )
        )

        showInfoWindowOnOrientationChange()
        // markerPolyLineList must be initialised before this runs. The !! throws if addMarker
        // returned null.
        markerPolyLineList.add(blueDotOnPolyLine!!)
        // New dots start hidden unless dots are currently shown, so they match the current toggle
        // state.
        if (!visibilityOfBlueDotsOnLines)
            blueDotOnPolyLine!!.isVisible = false
    }

    private fun showInfoWindowOnOrientationChange() {
        if (selectedBlueDotOnPolyLine != null) {
            // The match is on latitude only, so any new dot at the selected dot's latitude gets
            // its info window shown.
            if (blueDotOnPolyLine!!.position.latitude == selectedBlueDotOnPolyLine!!.position.latitude) {
                blueDotOnPolyLine!!.showInfoWindow()
            }
        }
    }

    /**
     * A mode, width or style that matches none of the strings leaves the previous value in place.
     */
    fun getPolyLineStyleChangesFromDB(model: PolylineStyleModel) {
        Log.d(TAG, " called getPolyLineStyleChangesFromDB")
        when (model.mode) {
            getString(R.string.free_form) -> polyLineMode = getString(R.string.free_form)
            getString(R.string.straight) -> polyLineMode = getString(R.string.straight)
        }

        // Width maps thin, normal and wide to 5, 10 and 15. For example, "wide" gives 15f.
        when (model.width) {
            getString(R.string.thin) -> polyLineWidth = 5f
            getString(R.string.normal) -> polyLineWidth = 10f
            getString(R.string.wide) -> polyLineWidth = 15f
        }

        // Each style sets a dash/gap pair twice. Solid uses a gap of 0, so it draws with no
        // breaks. The third line style uses 20 dash and 40 gap.
        when (model.style) {
            getString(R.string.solid) -> {
                polyLineStyle = 0
                polyLineFirstDash = 2f
                polyLineFirstGap = 0f
                polyLineSecondDash = 2f
                polyLineSecondGap = 0f
            }
            getString(R.string.first_line) -> {
                polyLineStyle = 1
                polyLineFirstDash = 20f
                polyLineFirstGap = 20f
                polyLineSecondDash = 20f
                polyLineSecondGap = 20f
            }
            getString(R.string.second_line) -> {
                polyLineStyle = 2
                polyLineFirstDash = 20f
                polyLineFirstGap = 4f
                polyLineSecondDash = 20f
                polyLineSecondGap = 20f
            }
            getString(R.string.third_line) -> {
                polyLineStyle = 3
                polyLineFirstDash = 20f
                polyLineFirstGap = 40f
                polyLineSecondDash = 20f
                polyLineSecondGap = 40f
            }
        }
    }

    /**
     * This returns the centre of the bounding box, not the mean of the points. It also moves the
     * camera there. With an empty list, LatLngBounds.Builder.build throws IllegalStateException.
     */
    private fun getPolygonCenterPoint(polygonPointsList: List<LatLng>): LatLng {
        Log.d(TAG, " called getPolygonCenterPoint")
        val builder = LatLngBounds.Builder()

        for (i in polygonPointsList.indices) {
            builder.include(polygonPointsList[i]);
        }
        val bounds = builder.build()
        mMap!!.animateCamera(
            CameraUpdateFactory.newLatLng(
                bounds.center
            )
        )
        return bounds.center;
    }

    private fun getPolylineDataFromDB(folderName: String){
        Log.d(TAG," called getPolylineDataFromDB folderName $folderName")
        // The database query runs on a worker thread, and the results are handed to the UI thread.
        // The !! throws if the DAO is null.
        Thread {
            val mpli = DatabaseClient.getInstance(this@HomeActivity).getAppDatabase()
                .managePolyLineInterface()

            val polylineList = mpli!!.getListByFolderName(folderName)

            runOnUiThread{
                setPolyLineDataInListFromDB(polylineList)
            }

        }.start()
    }

    /**
     * Only the first row of the list is read. An empty list throws, and a null polyline_list,
     * folder_name or wayPointList throws through the !! operators.
     */
    private fun setPolyLineDataInListFromDB(polyLineList: List<ManagePolyLineModel>) {
        Log.d(TAG, "called setPolyLineDataInListFromDB Function")
        // This assigns a new list instead of changing the old one, so anything still holding the
        // previous list keeps its old contents.
        globalPolyLineList = ArrayList()
        globalPolyLineList.clear()
        globalPolyLineList.addAll(polyLineList[0].polyline_list!!)
        overLaysFolderName = polyLineList[0].folder_name!!
        pinsList.clear()
        pinsList.addAll(polyLineList[0].wayPointList!!)
        var size: Int = pinsList.size
        var i = 0
        while (i < size) {
            addMarker(pinsList[i])
            i++
        }
        size = polyLineList[0].polyline_list!!.size
        i = 0
        while (i < size) {
            // This local shadows the polyLineStyle property, so the property is neither read nor
            // changed here.
            val polyLineStyle = polyLineList[0].polyline_list!![i].polyLineStyle
            this.polyLineDraw = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                false,
                mMap!!,
                null,
                null,
                Color.parseColor(polyLineList[0].polyline_list!![i].colorCode),
                true,
                polyLineList[0].polyline_list!![i].width,
                polyLinePattern(polyLineStyle),
                polyLineList[0].polyline_list!![i].arrayListPolyLine!! as ArrayList<LatLng>
            )
            Log.d("processAddMarkerOnPolyLine", "savePolyline1")
            // One coroutine is launched per saved polyline. Each one removes all polyline markers
            // and then re-adds markers for the whole polyline_list, so with n polylines this
            // removal and re-adding runs n times. The coroutine is tied to this activity's
            // lifecycle.
            this.lifecycleScope.launch() {
                // Clear the markers of previously drawn polylines before re-adding them
                runOnUiThread(Runnable {
                    if (mMap != null) {
                        val markerCount: Int = markerPolyLineList.size
                        var e = 0
                        while (e < markerCount) {
                            markerPolyLineList[e].remove()
                            e++
                        }
                    }
                })
                // Suspends for 30 ms after the removal and before the markers are added again.
                delay(30)
                processAddMarkerOnPolyLine(polyLineList[0].polyline_list!!, mMap!!,"setPolyLineDataInListFromDB")
            }
            i++
        }
        // The list is cleared even when the stored value is null, so a null leaves no captured
        // images to display.
        capturedImagesList.clear()
        if (polyLineList[0].capturedImagesList != null) {
            capturedImagesList.addAll(polyLineList[0].capturedImagesList!!)
            Log.d(TAG, "capturedImagesList Json -> " + Gson().toJson(capturedImagesList))
            displayCapturedImagesFromDB()
        }
    }

    /**
     * Each new marker overwrites mapMarker, so only the last image marker stays referenced. If
     * building one marker fails, the loop stops there. Markers already added stay on the map, and
     * nothing is reported.
     */
    private fun displayCapturedImagesFromDB() {
        val cameraCapturedList: ArrayList<ImageCapturedModel> = getCameraCapturedList(capturedImagesList)
        Log.d(TAG, " called displayCapturedImagesFromDB -> ${Gson().toJson(cameraCapturedList)}")
        try {
            val size: Int = cameraCapturedList.size
            var i = 0
            while (i < size) {
                val options: MarkerOptions = DrawingOnMapHelper.addMarkerOptionsWithoutAnchor(
                    LatLng(cameraCapturedList[i].lat, cameraCapturedList[i].lng),
                    "image",
                    "bitmapDescriptor",
                    null,
                    BitmapDescriptorFactory.fromBitmap(
                        BaseHelper.drawWhiteBgMarker(
                            cameraCapturedList[i].absolutePath,
                            cameraCapturedList[i].numberOfImages, this
                        )
                    )
                )
                mapMarker = mMap!!.addMarker(options)
                i++
            }
        } catch (e: Exception) {
        }
    }

    private fun moveFingerOnGoogleMap() {
        Log.d(TAG, " called moveFingerOnGoogleMap ")
        this.binding.flDrawing.setOnTouchListener(object : View.OnTouchListener {
            // With lockMapClick, a press counts as a click only if it lasts under 7000 ms and the
            // finger moves less than 10 px between down and up.
            private val MAX_CLICK_DURATION = 7000
            private val MAX_CLICK_DISTANCE = 10
            private var pressStartTime: Long = 0
            private var x1Event = 0f
            private var y1Event = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every touch clears the selected polyline dot.
                this@HomeActivity.selectedBlueDotOnPolyLine = null
                // In modes 1 and 2, isMapMovable is not set here, so whether drawing goes ahead
                // depends on its earlier value.
                if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1 || AppConst.KEY.NAVIGATE_TO_CURRENT == 2) {
                    this@HomeActivity.updateNavigationIcon("3")
                } else {
                    this@HomeActivity.isMapMovable = true
                }
                if (this@HomeActivity.isMapMovable) {
                    // The touch point is rounded to whole pixels and then converted to a map
                    // coordinate through the current projection.
                    val pixel = Point(Math.round(event.x), Math.round(event.y))
                    val point = mMap!!.projection.fromScreenLocation(pixel)
                    when (event.action) {
                        // In mode 3 a down event only records the start time and position for
                        // click detection. Otherwise it starts the stroke with its first point.
                        MotionEvent.ACTION_DOWN -> {
                            if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
                                pressStartTime = System.currentTimeMillis()
                                x1Event = event.x
                                y1Event = event.y
                            } else {
                                this@HomeActivity.actionDownMove(point.latitude, point.longitude)
                            }
                        }
                        MotionEvent.ACTION_MOVE -> if (AppConst.KEY.NAVIGATE_TO_CURRENT != 3) {
                            this@HomeActivity.actionDownMove(point.latitude, point.longitude)
                            // The distance runs in a straight line from the first stroke point to
                            // the latest one, not along the path. It needs at least two points.
                            if (this@HomeActivity.localPolyLineList.size > 1) {
                                this@HomeActivity.distanceInMiles(
                                    this@HomeActivity.distanceBetweenToPoints(
                                        (localPolyLineList[0].latitude),
                                        (localPolyLineList[0].longitude),
                                        (localPolyLineList[localPolyLineList.size - 1].latitude),
                                        (localPolyLineList[localPolyLineList.size - 1].longitude)
                                    )
                                )
                            }
                            // The same text views are overwritten for every point, so only the
                            // last point's bearing stays visible. %04d pads to four digits, for
                            // example 45 becomes "0045".
                            val size: Int = localPolyLineList.size
                            for (i in 0 until size) {
                                val stringBuilder: StringBuilder = StringBuilder()
                                stringBuilder.append(
                                    String.format(
                                        this@HomeActivity.resources.getString(R.string.dir),
                                        *arrayOf(
                                            java.lang.String.format(
                                                "%04d",
                                                *arrayOf<Any>(
                                                    this@HomeActivity.bering(
                                                        localPolyLineList[i].latitude,
                                                        localPolyLineList[i].longitude,
                                                        (localPolyLineList[0].latitude),
                                                        (localPolyLineList[0].longitude)
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                                stringBuilder.append(" MILS")
                                this@HomeActivity.binding.headerRoot.tvDir.text =
                                    stringBuilder.toString()
                                val tvDirLandScape: TextView =
                                    this@HomeActivity.binding.landScapeMode.tvDirLandScape
                                // The landscape and expanded views copy the header text so all
                                // three show the same bearing.
                                tvDirLandScape.text = this@HomeActivity.binding.headerRoot.tvDir.text
                                this@HomeActivity.binding.tvDirExpand.text =
                                    this@HomeActivity.binding.headerRoot.tvDir.text
                            }
                        }
                        MotionEvent.ACTION_UP -> if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
                            this@HomeActivity.lockMapClick(
                                x1Event,
                                y1Event,
                                event,
                                MAX_CLICK_DISTANCE,
                                MAX_CLICK_DURATION,
                                pressStartTime
                            )
                        } else {
                            this@HomeActivity.actionUpCancel(this@HomeActivity.localPolyLineList, this@HomeActivity.globalPolyLineList)
                        }
                        MotionEvent.ACTION_CANCEL -> this@HomeActivity.actionUpCancel(this@HomeActivity.localPolyLineList, this@HomeActivity.globalPolyLineList)
                        else -> {
                        }
                    }
                    // Returning true consumes the event, so the map under the drawing layer does
                    // not receive it.
                    return this@HomeActivity.isMapMovable
                }
                // A visibility of 0 is View.VISIBLE. A touch while the drawer is open closes it,
                // and the event is not consumed.
                if (binding.layoutDrawer.visibility == 0) {
                    this@HomeActivity.hideSideBarLeft()
                    return false
                }
                return false
            }
        })
    }

    /**
     * isMapMovable is reset on every call. A press that is not a click re-centres the camera on
     * its current target at cameraZoomLevel. A real click is only logged.
     */
    private fun lockMapClick(x1Event: Float, y1Event: Float, eventActionUp: MotionEvent, maxClickDistance: Int, maxClickDuration: Int, pressStartTime: Long) {
        Log.d(TAG, " called lockMapClick ")
        var isAClick = false
        val timeDifference = System.currentTimeMillis() - pressStartTime
        val distance =
            BaseHelper.calculateDistance(x1Event, y1Event, eventActionUp.x, eventActionUp.y)
        isMapMovable = false
        if (timeDifference < maxClickDuration && distance < maxClickDistance) {
            isAClick = true
        }
        if (!isAClick) {
            if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
                if (mMap != null) {
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(mMap!!.cameraPosition.target, cameraZoomLevel))
                }
                updateNavigationIcon("3")
                return
            }
            return
        }
        Log.d(TAG, "lockMapClick : Clicked on Map")
    }

    /**
     * Each point is appended, and the whole stroke is redrawn from the full list.
     */
    private fun actionDownMove(latitude: Double, longitude: Double) {
        Log.d(TAG, " called actionDownMove ")
        localPolyLineList.add(LatLng(latitude, longitude))
        drawFinalPolyline(localPolyLineList, mMap!!)
    }

    private fun actionUpCancel(
        localPolyLineArrayList: ArrayList<LatLng>,
        globalPolyLineArrayList: ArrayList<PolylineModel>
    ) {
        Log.d(TAG, " called actionUpCancel : ")
        isMapMovable = true
        val connectedPoints = ArrayList<LatLng>()


        // The caller must pass at least one point, because the first and last entries are read
        // without a size check.
        if (polyLineMode == getString(R.string.straight)) {

            // Straight mode keeps only the first and last touched points, so every point in
            // between is dropped from the stored line.
            connectedPoints.add(localPolyLineArrayList[0])
            connectedPoints.add(localPolyLineArrayList[localPolyLineArrayList.size - 1])


            // This line is drawn in the transparent colour, so only the helper's start and end
            // markers stand out; the visible coloured line comes from drawFinalPolyline.
            drawStraightPloyLine(
                connectedPoints,
                BaseActivity.mMap!!,
                polyLinePattern(polyLineStyle),
                getString(R.string.transparentColor)
            )


        } else {
            connectedPoints.addAll(localPolyLineArrayList)
        }



        // The distance runs straight from the first point to the last, even in freehand mode, so
        // it is not the length of the drawn path.
        val polyLineModel = PolylineModel(
            arrayListPolyLine = connectedPoints,
            colorCode = polyLineColorCode,
            width = polyLineWidth,
            polyLineFirstDash = polyLineFirstDash,
            polyLineFirstGap = polyLineFirstGap,
            polyLineSecondDash = polyLineSecondDash,
            polyLineSecondGap = polyLineSecondGap,
            distance = distanceBetweenToPoints(
                connectedPoints[0].latitude,
                connectedPoints[0].longitude,
                connectedPoints[connectedPoints.size - 1].latitude,
                connectedPoints[connectedPoints.size - 1].longitude,
            ),
            folderName = "",
            timestamp = "" + System.currentTimeMillis(),
            polyLineStyle = polyLineStyle,
        )

        // opacityColorModel must be set before a stroke ends, or this throws.
        polyLineModel.colorOpacity = opacityColorModel!!.opacity
        tempLocalPolyLineList.add(polyLineModel)

        // Clearing the caller's list makes the next stroke start empty; the model above keeps its
        // own copy of the points in connectedPoints.
        localPolyLineArrayList.clear()
    }


    private fun drawFinalPolyline(
        localPolyLineArrayList: ArrayList<LatLng>,
        mMap: GoogleMap
    ) {
        Log.d(TAG, " called drawFinalPolyline")

        // In straight mode the previous line is removed first, so only one straight line shows
        // while dragging.
        if (polyLineMode == getString(R.string.straight)) {
            if (polyLine != null) polyLine!!.remove()

            drawStraightPloyLine(
                localPolyLineArrayList,
                mMap,
                polyLinePattern(this.polyLineStyle),
                this.polyLineColorCode
            )

        } else {
            // Freehand mode passes the whole point list, with no markers and no start or end
            // point.
            polyLine = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                isStraightLine = false,
                mMap = mMap,
                startLatLng = null,
                endLatLng = null,
                lineColor = Color.parseColor(this.polyLineColorCode),
                clickAble = true,
                lineWidth = this.polyLineWidth,
                linePattern = polyLinePattern(this.polyLineStyle),
                lineList = localPolyLineArrayList

            )
        }


    }

    /**
     * Only the first and last points are used; a single point gives the same start and end.
     */
    private fun drawStraightPloyLine(
        localPolyLineArrayList: ArrayList<LatLng>,
        mMap: GoogleMap,
        pattern: List<PatternItem>,
        polyLineColorCode: String,
    ) {
        Log.d(TAG, "called drawStraightPloyLine")
        polyLine = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
            isStraightLine = true,
            mMap = mMap,
            startLatLng = localPolyLineArrayList[0],
            endLatLng = localPolyLineArrayList[localPolyLineArrayList.size - 1],
            lineColor = Color.parseColor(polyLineColorCode),
            clickAble = true,
            lineWidth = polyLineWidth,
            linePattern = pattern,
            lineList = null
        )

    }
    fun distanceInMiles(km: Double) {
        distanceOfUnSavedLine = km
        val miles = BaseHelper.convertKmsToMiles(km.toFloat())
        // Shows up to two decimals and drops trailing zeros, so 2.5 prints as "2.5".
        val df: DecimalFormat = DecimalFormat("####.##")
        val value: String?
        val unit: String?

        // metricSystem: 0 = imperial, 1 = metric, 2 = nautical
        if (basicModel != null && basicModel!!.metricSystem == 0) {
            Log.d(TAG, " EvaluateDistance IMPERIAL calculation")

            // Distances of one mile or less are shown in feet instead.
            if (miles > 1) {
                value = df.format(miles)
                unit = resources.getString(R.string.mi)
            } else {
                value = df.format(BaseHelper.convertMilesToFet(miles))
                unit = resources.getString(R.string.ft)
            }

            binding.headerRoot.tvDis.text =
                String.format(String.format(resources.getString(R.string.dis), value) + unit)
            binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
            binding.tvDisExpand.text =
                String.format(String.format(resources.getString(R.string.dis), value) + unit)
        } else if (basicModel != null && basicModel!!.metricSystem == 1) {
            Log.d(TAG, " evaluateDistance Metric calculation")
            // The kilometre figure comes from a round trip through miles, not straight from km.
            val value = BaseHelper.convertMilesToKM(miles)
            val unit: String?
            if (value > 1) {
                val kms = df.format(value)
                unit = resources.getString(R.string.km)
                binding.headerRoot.tvDis.text =
                    String.format(String.format(resources.getString(R.string.dis), kms) + unit)
                binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
                binding.tvDisExpand.text =
                    String.format(String.format(resources.getString(R.string.dis), kms) + unit)
            } else {
                unit = resources.getString(R.string.meter)
                // For example, 0.25 becomes "0.250", which splits into "0" and "250".
                val kms = String.format("%.3f", value)
                // the last part written is the three digits after the point, i.e. the metres
                for (i in kms.split(".")) {
                    binding.headerRoot.tvDis.text = getString(R.string.dis_r) + i + unit
                    binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
                    binding.tvDisExpand.text = getString(R.string.dis_r) + i + unit
                }
            }
        } else if (basicModel != null && basicModel!!.metricSystem == 2) {
            Log.d(TAG, " evaluateDistance Nautical calculation")
            val value = df.format(BaseHelper.convertMilesToNauticalMiles(miles))
            binding.headerRoot.tvDis.text = String.format(
                String.format(resources.getString(R.string.dis), value) + resources.getString(R.string.nm)
            )
            // This update is posted to run later and copies the header text as it is at that
            // moment; it is dropped if the lifecycle ends first.
            lifecycleScope.launch(Dispatchers.Main) {
                this@HomeActivity.runOnUiThread {
                    binding.tvDisExpand.text = binding.headerRoot.tvDis.text.toString()
                }
            }

            binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text.toString()


        }

    }


    /**
     * The incoming value is in kilometres and is converted to miles first. A comma decimal
     * separator is swapped for a dot so toFloat can parse it.
     */
    private fun distanceMilesRuler(miless: Float) {
        Log.d(TAG, " called Distance Ruler function ")
        try {
            var miles = BaseHelper.convertKmsToMiles(miless).toString()

            // Parsed only to validate the value; a bad number ends in the catch below
            if (miles.contains(",")) {
                miles = miles.replace(",", ".")
                miles.toFloat()
            } else {
                miles.toFloat()
            }

            // metricSystem 0 is imperial, 1 metric and 2 nautical. With no settings loaded, no
            // branch runs and only the landscape copy below happens.
            if (basicModel?.metricSystem == 0) {
                Log.d(TAG, " DistanceMilesRuler IMPERIAL calculation")
                // Distances over 1 mile show in miles with two decimals; shorter ones show in
                // feet.
                if (miles.toFloat() > 1) {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            resources.getString(R.string.dis),
                            String.format("%.2f", miles.toFloat())
                    ) + resources.getString(R.string.mi)
                } else {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            String.format(
                                    resources.getString(R.string.dis),
                                    String.format(
                                            "%.2f",
                                            BaseHelper.convertMilesToFet(miles.toFloat())
                                    )
                            ) + resources.getString(R.string.ft)
                    )

                }
            } else if (basicModel?.metricSystem == 1) {
                Log.d(
                        TAG,
                        " DistanceMilesRuler Metric calculation"
                )
                if (miles.contains(",")) {
                    miles = miles.replace(",", ".")
                    miles.toFloat()
                } else {
                    miles.toFloat()
                }

                Log.d(
                        TAG,
                        " DistanceMilesRuler Metric calculation $miles"
                )
                val kilomile = BaseHelper.convertMilesToKM(miles.toDouble())
                Log.d("DistanceMilesRuler Kilometer", kilomile.toString())
                // Distances over 1 km show in kilometres; shorter ones go to the meter branch.
                if (kilomile > 1) {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            resources.getString(R.string.dis),
                            String.format("%.2f", kilomile)
                    ) + resources.getString(R.string.km)
                } else {
                    // The loop overwrites the text on each part, so the last part, the digits
                    // after the point, is what shows. For example, 0.25 km formats as "0.250",
                    // splits into "0" and "250", and shows as 250.0 meters.
                    String.format("%.3f", kilomile).split(".").toTypedArray()
                            .forEach { item ->
                                val x = item.toDouble()
                                binding.clToolbarRular.tvStyleDis.text =
                                        getString(R.string.dis_r) + x + resources.getString(R.string.meter)
                            }
                }
            } else if (basicModel?.metricSystem == 2) {
                Log.d(TAG, " DistanceMilesRuler Nautical calculation")
                if (miles.contains(",")) {
                    miles = miles.replace(",", ".")
                    miles.toFloat()
                } else {
                    miles.toFloat()
                }
                val nautical =
                        BaseHelper.convertMilesToNauticalMiles(miles.toDouble())
                Log.d(TAG, "DistanceMilesRuler  NauticalMile : $nautical")
                binding.clToolbarRular.tvStyleDis.text =
                        String.format(resources.getString(R.string.dis), String.format("%.4f", nautical)) + resources.getString(
                                R.string.nm
                        )

            }
            // The landscape toolbar mirrors whatever the portrait ruler now shows.
            binding.landScapeMode.clToolbarRulerLandScape.tvStyleDis.text =
                    binding.clToolbarRular.tvStyleDis.text.toString()
        } catch (e: Exception) {
            // The ruler text is left unchanged when the distance can't be shown
        }
    }

    override fun onCurrentLatLngUpdate(location: Location?) {
        Log.d(TAG, "onCurrentLatLngUpdate")
        // location must be non-null here; a null throws.
        currentLat = location!!.latitude
        currentLng = location.longitude

        // Only the very first fix is skipped when the activity was opened with intent data.
        // isOnCurrentLatLngUpdate stays false, so a later fix still centres the camera.
        if (!initialised) {
            initialised = true
            if (intent.data != null) {
                return
            }
        }
        // A latitude of exactly 0.0 is treated as no usable fix yet.
        if (currentLat != 0.0) {
            // The camera jump and compass start happen once per activity instance. compassHandler
            // must be set before the first usable fix, or the !! throws.
            if (!isOnCurrentLatLngUpdate) {
                isOnCurrentLatLngUpdate = true
                mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(
                        LatLng(currentLat, currentLng)).zoom(cameraZoomLevel)
                        .build()))
                compassHandler!!.start()
            }
            mMap?.let { lifecycleScope.launch { azimuthOnBottomOfCurrentLocation(degreesFromBearing, it, LatLng(currentLat, currentLng)) } }
        }
    }

    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        when (requestCodeOK) {
            // Overwrite and event-saved confirmations share one flow. An existing archive is
            // deleted, otherwise the current drawing is inserted under saveMap.
            CodesConstants.RC_DIALOG_OVERWRITE_EXIST_OK -> {
                // The flag is cleared before deleting, so the next confirmation on either code
                // takes the insert branch.
                if (isArchiveExists) {
                    isArchiveExists = !isArchiveExists
                    deleteFromDB(saveMap, getString(R.string.save))
                } else {
                    insertDataInDB(saveMap)
                }
            }
            CodesConstants.RC_DIALOG_EVENT_SAVED_OK -> {
                if (isArchiveExists) {
                    isArchiveExists = !isArchiveExists
                    deleteFromDB(saveMap, getString(R.string.save))
                } else {
                    insertDataInDB(saveMap)
                }
            }
            CodesConstants.RC_DIALOG_ARCHIVE_EXIST_OK -> {
                EventSavedDialog(this,this).show()
            }
        }
    }

    override fun onShareClick(requestCodeShare: Int) {
        when (requestCodeShare) {
            // E-mail, MMS and Facebook sharing have no action here
            CodesConstants.RC_DIALOG_EMAIL_SHARE -> {
            }
            CodesConstants.RC_DIALOG_MMS_SHARE -> {
            }
            CodesConstants.RC_DIALOG_TEXTSMS_SHARE -> {
                // The whole window, not just the map, is captured and shared as a JPEG.
                screenshot(window.decorView.rootView, "result")
            }
            CodesConstants.RC_DIALOG_FACEBOOK_SHARE -> {
            }
            CodesConstants.RC_DIALOG_NAVIGATE_SHARE -> {
                startActivity(
                        Intent(this, CompassActivity::class.java)
                                .putExtra(getString(R.string.blue_needle), getString(R.string.compas_activity))
                )
            }
        }
    }

    private fun screenshot(view: View, filename: String): File? {
        val date = Date()
        val format = DateFormat.format("yyyy-MM-dd_hh:mm:ss", date)
        try {
            val dirPath = "" + Environment.getExternalStorageDirectory().toString()
            val file = File(dirPath)
            if (!file.exists()) {
                file.mkdir()
            }
            val path = "$dirPath/$filename-$format.jpeg"
            // The drawing cache is enabled just long enough to read the view's pixels.
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            val imageurl = File(path)

            // The authority string must match a FileProvider declared for the app, and the path
            // must be covered by its configuration. The URI is built before the file is written.
            val photoURI: Uri = FileProvider.getUriForFile(Objects.requireNonNull(applicationContext), "com.lannebex.android.provider", imageurl)

            FileOutputStream(imageurl).use { outputStream ->
                // JPEG quality 50 keeps the shared image small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                outputStream.flush()
            }
            share(photoURI)
            return imageurl
        } catch (io: FileNotFoundException) {
            io.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On a file error no share is started and null is returned.
        return null
    }

    private fun share(imageUris: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris)
        shareIntent.type = "image/jpeg"
        startActivity(shareIntent)
    }

    private fun insertDataInDB(saveType: String) {
        // The lists are changed on the UI thread, which also draws from them.
        runOnUiThread {
            // Pending pins are moved into the area list before the saved model is built.
            if (pinMarkerList.size > 0) {
                pinAreaMarkerList.addAll(pinMarkerList)
                pinMarkerList.clear()
            }
            // With no area drawings yet, the global drawn lines are adopted. Either way, every
            // point is recoloured to polyLineColorCode before saving.
            if (pinAreaMarkerListModel.size == 0) {
                for (i in globalPinDrawLineListNew.indices) {
                    for (j in globalPinDrawLineListNew[i].indices) {
                        globalPinDrawLineListNew[i][j].colorCode = polyLineColorCode
                    }
                }
                pinAreaMarkerListModel.addAll(globalPinDrawLineListNew)
            } else {
                for (i in pinAreaMarkerListModel.indices) {
                    for (j in pinAreaMarkerListModel[i].indices) {
                        pinAreaMarkerListModel[i][j].colorCode = polyLineColorCode
                    }
                }
            }
            val model = ManagePinDrawingModel()
            model.save_map = saveType
            model.pinDrawingList = ArrayList(pinAreaMarkerList)
            model.pinDrawingListModel = ArrayList(pinAreaMarkerListModel)
            model.capturedImagesList = capturedImagesList
            model.currentLat = redMarkerLat
            model.currentLng = redMarkerLng

            // The saved model holds copies, so the contents are moved into
            // updatePinAreaMarkerListModel and the working list is cleared here.
            updatePinAreaMarkerListModel.addAll(pinAreaMarkerListModel)
            pinAreaMarkerListModel.clear()

            // The database insert runs on a separate thread, not the main thread.
            Thread {
                val mpdi: ManagePinDrawingInterface? =
                        DatabaseClient.getInstance(this@HomeActivity).appDatabase.managePinDrawingInterface()
                // The database interface must be non-null here; a null throws on this background
                // thread.
                mpdi!!.insertPinDrawing(model)
            }.start()
        }

    }

    private fun getPinDrawDataFromDB(folderName: String) {

        lifecycleScope.launch {

            // The load must finish before the redraw, because it swaps in a new
            // managePinDrawingList that the next line reads.
            getDataFromRoom(folderName)
            setPinDrawDataInListFromDB(managePinDrawingList)
        }
    }

    private suspend fun getDataFromRoom(folderName: String) {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, so the Room query stays off the main thread; the result
            // replaces the list reference rather than filling the old one.
            val mpdi = DatabaseClient.getInstance(this@HomeActivity).appDatabase.managePinDrawingInterface()
            managePinDrawingList = mpdi!!.getListSaveMap(folderName) as ArrayList<ManagePinDrawingModel>

        }
    }

    /**
     * Only the first saved entry is used; the list must hold at least one row, and its pin list,
     * image list and coordinates must be non-null or the `!!` calls throw.
     */
    private suspend fun setPinDrawDataInListFromDB(polyLineList: List<ManagePinDrawingModel>) {

        // The map is wiped, and the global polylines are redrawn before the pin and image lists
        // are cleared and refilled from the saved entry.
        mapClear(mMap!!)

        redrawMarkerPolyLine(globalPolyLineList)

        areaMarkerList.clear()
        globalPinDrawLineList = ArrayList()
        globalPinDrawLineList.clear()
        globalImageList.clear()
        globalPinDrawLineListNew.clear()
        pinAreaMarkerListModel.clear()

        globalPinDrawLineListNew.addAll(polyLineList[0].pinDrawingListModel!!)
        pinAreaMarkerListModel.addAll(polyLineList[0].pinDrawingListModel!!)

        globalImageList.addAll(polyLineList[0].capturedImagesList!!)

        getPolygonCenterPoint(listOf(LatLng(polyLineList[0].currentLat!!, polyLineList[0].currentLng!!)))

        if (globalImageList.isNotEmpty()) {
            capturedImagesList.addAll(globalImageList)
            addImageMarker(globalImageList, globalImageList.size)
        }
        lifecycleScope.launch {
            setPinDrawDataInListFromDB()
        }

    }

    /**
     * Called once per point: the first point only stores a marker, the second adds a line, the
     * third and later add segment lengths and an area label.
     */
    suspend fun withOutPinDrawPolyLinePolygon(
        latitude: Double,
        longitude: Double,
        index: Int,
        compressBitMap: ByteArray?,
        drawableName: String,
        drawableFullName: String,
        totalMarker: Int
    ) {

        val drawableToTransparentBitMap = drawableToTransparentBitMap()
        val markerOptionsWithAnchor = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            getString(R.string.info_window_hide), LatLng(latitude, longitude), true, "bitmapDescriptor",
            null, BitmapDescriptorFactory.fromBitmap(drawableToTransparentBitMap), 0.5f, 0.5f
        )
        val addMarkerWithOptions = mMap!!.addMarker(markerOptionsWithAnchor)
        areaMarkerList.add(addMarkerWithOptions!!)
        // A line needs at least two points.
        if (areaMarkerList.size > 1) {
            if (polyGonPolyLine != null) {
                polyGonPolyLine!!.remove()
            }
            // totalMarker equal to the stored count means this is the last point of the batch.
            if (totalMarker == areaMarkerList.size) {
                Log.d("DrawPolyLine", "withOutPinDrawPolyLinePolygon...")
            }

            // Color.parseColor throws IllegalArgumentException if polyLineColorCodeStrong is not a
            // valid color string.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                isStraightLine = false,
                mMap = mMap!!,
                startLatLng = null,
                endLatLng = null,
                lineColor = Color.parseColor(polyLineColorCodeStrong),
                clickAble = true,
                lineWidth = polyLineWidth,
                linePattern = polyLinePattern(polyLineStyle),
                lineList = getLatLngListForPolyline()
            )
        }


        // A polygon and an area need at least three points.
        if (areaMarkerList.size > 2) {
            // The filled polygon is added only once, for the last point, not after every point.
            if (totalMarker == areaMarkerList.size) {
                mMap!!.addPolygon(
                    DrawingOnMapHelper.addPolygonOnMap(
                        DrawingOnMapHelper.createSurroundingPolygon(getLatLngListForPolyline()),
                        polyLineColorCode, TAG
                    )
                )
            }


            // One label per segment between neighbouring points, so n points give n - 1 labels.
            val sizeBound = areaMarkerList.size - 1
            for (i in 0 until sizeBound) {
                val distanceBetweenTwoPloyLine =
                    distanceBetweenTwoPloyLine(areaMarkerList[i].position, areaMarkerList[i + 1].position)

                val tempArray = ArrayList<LatLng>()
                tempArray.add(areaMarkerList[i].position)
                tempArray.add(areaMarkerList[i + 1].position)

                val polygonCenterPoint = getPolygonCenterPoint(tempArray)
                rightSideMarkerWithTitle(
                    this,
                    LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                    String.format("%.2f", distanceBetweenTwoPloyLine) + " M",
                    0.5f, 0.0f, 35f
                )


            }

            computeAcreList.clear()
            for (i in 0 until areaMarkerList.size) {
                computeAcreList.add(areaMarkerList[i].position)
            }

            val temArea = SphericalUtil.computeArea(computeAcreList)
            val polygonCenterPoint = getPolygonCenterPoint(computeAcreList)
            // square meters to acres
            val acreArea = temArea * 0.000247105
            val formatAcre = numberFormat(acreArea)
            // The old area label is removed so that only one stays on the map.
            if (markerForPolyGonArea != null) {
                if (markerForPolyGonArea != null) {
                    markerForPolyGonArea!!.remove()
                }
            }
            markerForPolyGonArea = rightSideMarkerWithTitle(
                this,
                LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                "$formatAcre AC",
                0.5f,
                0.0f,
                25f
            )
            Log.d(TAG, "withOutPinDrawPolyLinePolygon Area : " + acreArea)
            Log.d(TAG, "withOutPinDrawPolyLinePolygon listComputeAcre Size" + computeAcreList.size)

        }



        // The point is also stored as a regular marker model, with coordinates kept as strings.
        val m = MarkerModel(this)
        m.isDrawable = true
        m.imagePath = drawableName
        m.title = drawableFullName
        m.coordinate = CoordinateModel(latitude.toString(), longitude.toString())
        addMarker(m)

        reDrawGrid()
    }

    private fun googleMapSnapShot() {
        Log.d(TAG, "googleMapSnapShot")

        val callback = GoogleMap.SnapshotReadyCallback { bitmap ->
            val view = window.decorView.rootView
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            view.visibility = View.VISIBLE

            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // getRealSize overwrites the result of getSize and includes the system bar areas.
            display.getRealSize(size)

            val width = size.x
            val height = size.y

            val screenDimension = Rect(0, 0, width, height)

            view.isDrawingCacheEnabled = true
            view.buildDrawingCache(true)

            val b1: Bitmap = view.drawingCache
            val canvas = Canvas(b1)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            paint.isFilterBitmap = true

            // The map snapshot is centred on the window capture; with equal sizes, for example
            // 1080 by 1920 for both, both offsets are 0.
            canvas.drawBitmap(bitmap!!, (b1.width - bitmap.width) / 2.0f, (b1.height - bitmap.height) / 2.0f, Paint())


            //getscreenshot
            shareBitmap(b1)

        }
        // The callback runs only once the map has produced its bitmap, so the capture and share
        // happen then, not on return.
        mMap!!.snapshot(callback)
    }

    private fun callCompassActivity() {
        // Both the extra's key and its value come from string resources.
        startActivity(
            Intent(this, CompassActivity::class.java).putExtra(
                getString(
                    R.string.blue_needle,
                ),
                getString(R.string.compas_activity)
            ).putExtra(getString(R.string.pin_lat), mMap!!.cameraPosition.target.latitude)
                .putExtra(getString(R.string.pin_long), mMap!!.cameraPosition.target.longitude)
        )
    }


    private fun showShareDialog() {
        // The drawer is closed before the dialog is shown.
        drawClose()
        shareSSOverlaysDrawerDialog = ShareSSOverlaysDrawerDialog(this, this)
        shareSSOverlaysDrawerDialog!!.show()
        // DEVICE_ORIENTATION is lateinit and must be set before this call, or it throws
        // UninitializedPropertyAccessException.
        shareSSOverlaysDrawerDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }

    private fun shareBitmap(bitmap: Bitmap) {
        val cachePath = File(this.externalCacheDir, "my_images/")
        cachePath.mkdirs()
        // The file name is fixed, so each share replaces the previous image in the cache.
        val file = File(cachePath, "Image_123.png") // overwrites this image every time
        try {
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority and the my_images path must be declared for the FileProvider, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(this, "com.lannebex.android.provider", file)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailMessage))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "vnd.android.cursor.dir/email"
        intent.type = "image/*"
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Image"))
    }

    private fun showGridLines() {
        // Needs mMap to be set. The far corners are the top edge of the visible region and the
        // near corners the bottom edge.
        projectionForGird = mMap!!.projection
        val dst_lat = FloatArray(1)
        val dst_lon = FloatArray(1)
        val bizRight = projectionForGird!!.visibleRegion.farRight
        val bizLeft = projectionForGird!!.visibleRegion.farLeft
        val topRight = projectionForGird!!.visibleRegion.nearRight
        val topLeft = projectionForGird!!.visibleRegion.nearLeft
        val distanceBetweenTwoLat = bizLeft.latitude + topLeft.latitude
        // Distance in metres across the middle of the visible region, written into dst_lat[0].
        Location.distanceBetween(distanceBetweenTwoLat / 2,
            bizLeft.longitude,
            (bizRight.latitude + topRight.latitude) / 2,
            bizRight.longitude,
            dst_lat)

        // Distance in metres from top to bottom along the middle longitude, written into
        // dst_lon[0].
        Location.distanceBetween(bizRight.latitude,
            (bizRight.longitude + bizLeft.longitude) / 2,
            topRight.latitude,
            (topRight.longitude + topLeft.longitude) / 2,
            dst_lon)
    }
    private fun setDrawLineOfPosition(
        lastCameraPosition: CameraPosition,
        mMap: GoogleMap,
        debugHelper: DebugHelper
    ) {
        var isZoomLevelTypeChanged = false
        var isApplied = false
        Log.d("called setDrawLineOfPosition ZOOM LEVEL", lastCameraPosition.zoom.toString())
        // Zoom bands are half-open: [8,12), [12,16), [16,19), [19,22) and 22 or more. Below 8 no
        // band matches, so the grid and its markers are left as they were.
        if (lastCameraPosition.zoom >= 8 && lastCameraPosition.zoom < 12) {
            // True only when the zoom crosses into a different band, e.g. 11.5 to 12.3, and not
            // when moving within one band.
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_8_TO_12
            zoomLevelType = ZoomLevelType.BETWEEN_8_TO_12
            debugHelper.visiblePoline(true)
            gridColor = ContextCompat.getColor(this, R.color.color_purple)
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 12 && lastCameraPosition.zoom < 16) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_12_TO_16
            zoomLevelType = ZoomLevelType.BETWEEN_12_TO_16
            debugHelper.visiblePoline(true)
            gridColor = Color.BLUE
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 16 && lastCameraPosition.zoom < 19) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_16_TO_19
            zoomLevelType = ZoomLevelType.BETWEEN_16_TO_19
            debugHelper.visiblePoline(true)
            gridColor = Color.GREEN
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 19 && lastCameraPosition.zoom < 22) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_19_TO_22
            zoomLevelType = ZoomLevelType.BETWEEN_19_TO_22
            debugHelper.visiblePoline(true)
            gridColor = Color.RED
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 22) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.ABOVE_22
            zoomLevelType = ZoomLevelType.ABOVE_22
            debugHelper.visiblePoline(true)
            gridColor = ContextCompat.getColor(this, R.color.orange)
            isApplied = true
            showGridLines()
        }
        // Old grid markers are cleared only when a band matched. Running in lifecycleScope cancels
        // the redraw if the activity is destroyed.
        if (isApplied) {
            debugHelper.removeMarker()
            lifecycleScope.launch {
                generateGrid(debugHelper, false, isZoomLevelTypeChanged, zoomLevelType)
            }
        }
    }

    private fun generateGrid(
        debugHelper: DebugHelper,
        showOnlyMarker: Boolean,
        isZoomLevelTypeChanged: Boolean,
        zoomLevelType: ZoomLevelType?
    ) {
        // Uses the gridColor chosen for the current zoom band.
        debugHelper.drawDebugGrid(this, mMap, gridColor, showOnlyMarker, isZoomLevelTypeChanged, zoomLevelType)
    }

    private fun hideOfflineMap() {
        // The draw area is hidden in both orientations so whichever layout is showing ends up
        // hidden.
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)
        addMapAreaButton()
    }

    private suspend fun redrawMarkerPolyLine(globalPolyLineList: ArrayList<PolylineModel>) {
        // The name label is only drawn while isDisplayWayPointName is set. The same rule applies
        // in reAddPin.
        for (i in 0 until pinsList.size) {
            addMarker(pinsList[i])
            if (isDisplayWayPointName) {
                drawRightMarker(pinsList[i])
            }
        }

        for (i in 0 until globalPolyLineList.size) {
            val items = listOf(
                Dash(globalPolyLineList[i].polyLineFirstDash),
                Gap(globalPolyLineList[i].polyLineFirstGap),
                Dash(globalPolyLineList[i].polyLineSecondDash),
                Gap(globalPolyLineList[i].polyLineSecondGap)
            )
            Log.d("DrawPolyLine", "redrawMarkerPolyLine...")
            // Color.parseColor throws IllegalArgumentException for a malformed colorCode, and a
            // null arrayListPolyLine throws on the cast.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                false,
                mMap!!,
                null,
                null,
                Color.parseColor(globalPolyLineList[i].colorCode),
                true,
                globalPolyLineList[i].width,
                polyLinePattern(globalPolyLineList[i].polyLineStyle),
                globalPolyLineList[i].arrayListPolyLine!! as ArrayList<LatLng>
            )

        }
        // Markers from earlier polylines are removed before processAddMarkerOnPolyLine adds new
        // ones. Otherwise each redraw would stack a duplicate set. Removal is skipped while mMap
        // is null.
        lifecycleScope.launch {
            runOnUiThread {
                if (mMap != null) {
                    for (i in 0 until markerPolyLineList.size) {
                        markerPolyLineList[i].remove()
                    }
                }
            }
            delay(30)
            processAddMarkerOnPolyLine(
                globalPolyLineList,
                mMap!!,
                "redrawMarkerPolyLine"
            )
        }


        // The grid is redrawn after pins and polylines are re-added.
        reDrawGrid()
    }

    private fun rightSideMarkerWithTitle(
        context: Context,
        latLngpoint: LatLng?,
        markerName: String,
        xAxis: Float,
        yAxis: Float,
        markerFontSize: Float
    ): Marker? {
        Log.d(TAG, "Marker name : $markerName")
        Log.d(TAG, "Text Length: " + markerName.length)
        Log.d(TAG, "TextSize: " + markerFontSize.roundToInt())
        val str: String = markerName.uppercase(Locale.getDefault())
        // Width is sized from the character count, not measured. "ALPHA" gives 5*25=125, which is
        // at most 150, so 80 is added for 205 px. A 10-character name gives 250 px with no gap. An
        // empty name still yields 80 px, so the bitmap never has zero width.
        var width = markerName.length * 25
        var extraGap = 0
        if (width <= 150) {
            extraGap = 80
        }
        width = markerName.length * 25 + extraGap
        val textSize = 35
        val bitmap: Bitmap = drawText(str, width, textSize)
        // A null latLngpoint throws here even though the parameter is nullable.
        val markerOptions = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            "Waypoint Name",
            latLngpoint!!,
            false,
            "bitmapDescriptor",
            null,
            BitmapDescriptorFactory.fromBitmap(bitmap),
            xAxis,
            yAxis
        )
        return mMap!!.addMarker(markerOptions)
    }

    private fun drawText(text: String, textWidth: Int, textSize: Int): Bitmap {
        // Get text dimensions
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.color = Color.WHITE
        textPaint.textSize = (textSize.toFloat())
        // Text wider than textWidth wraps onto more centered lines, and staticLayout.height grows
        // with them. That height sets the bitmap height below.
        val staticLayout = StaticLayout(
            text,
            textPaint,
            textWidth,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            true
        )

        // Create bitmap and canvas to draw to
        val b: Bitmap =
            Bitmap.createBitmap(textWidth, staticLayout.height + 25, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        // ARGB with alpha 0xA6 gives a semi-transparent black backdrop, so white text stays
        // readable over any map tiles.
        paint.color = Color.parseColor("#A6000000")
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val padding = 5
        val rectF = RectF(
            padding.toFloat(),
            padding.toFloat(),
            (c.width - padding).toFloat(),
            (c.height - padding).toFloat()
        )
        c.drawRoundRect(rectF, 10f, 10f, paint)
        // The bitmap is 25 px taller than the layout. Shifting down 13 px leaves about 12 px below
        // the text, inside the 5 px inset rounded background.
        c.translate(0f, 13f)
        staticLayout.draw(c)
        return b
    }

    fun reAddPin(pinsList: ArrayList<MarkerModel>) {
        for (i in 0 until pinsList.size) {
            addMarker(pinsList[i])
            if (isDisplayWayPointName)
                drawRightMarker(pinsList[i])

        }
    }


    private fun onSaveButtonClick(responceData: String) {
        val activity = this
        // Database access runs off the main thread, and UI work is posted back with runOnUiThread.
        Thread {
            val mpdi = DatabaseClient.getInstance(activity).appDatabase.managePinDrawingInterface()!!
            val manageModel = mpdi.getSaveMap(responceData)
            // save_map is asserted non-null here, so a stored row with a null save_map throws on
            // this background thread.
            if (manageModel != null && manageModel.save_map!! == responceData) {
                activity.runOnUiThread(Runnable {
                    OverWiteSaveMapDailog(activity as DialogListener, activity, manageModel.save_map.toString()).show()
                    // The flag is set each time the overwrite dialog is shown. The next call that
                    // finds no match with the flag set clears it and takes the delete-then-insert
                    // path instead of a plain insert.
                    isArchiveExists = true
                })
            } else {
                activity.runOnUiThread {
                    if (isArchiveExists) {
                        isArchiveExists = !isArchiveExists
                        deleteFromDB(saveMap, activity.getString(R.string.save))
                    } else
                        insertDataInDB(saveMap)
                }
            }
        }.start()
    }
    suspend fun insertDataAutoSaveInDB(
        pinsList: ArrayList<MarkerModel>,
        globalPolyLineList: ArrayList<PolylineModel>,
        capturedImagesList: ArrayList<ImageCapturedModel>,
        from: String
    ) {
        Log.d(TAG, "InsertDataAutoSaveInDB pinsList Size :" + pinsList.size)
        Log.d(TAG, "InsertDataAutoSaveInDB globalPolyLineList Size: " + globalPolyLineList.size)
        Log.d(TAG, "InsertDataAutoSaveInDB capturedImagesList Size: " + capturedImagesList.size)
        // Local auto-save data is cleared before the new snapshot is written. The write reads the
        // activity's own fields, so the parameters here only feed the log lines above.
        clearAutoSaveDataLocal()
        savePolyLineInDB(from)
    }

    private suspend fun savePolyLineInDB(calledFrom:String?){
        withContext(Dispatchers.IO) {
            val autoSaveEventModel = AutoSaveEventModel()
            autoSaveEventModel.wayPointList = pinsList
            autoSaveEventModel.polyline_list = globalPolyLineList
            autoSaveEventModel.capturedImagesList = capturedImagesList
            var foldername = overLaysFolderName
            // An empty folder name is stored as the localized "untitled" string.
            if (foldername.isEmpty()) foldername = getString(R.string.untitled)
            autoSaveEventModel.folder_name = foldername
            autoSaveEventModel.timeStamp = System.currentTimeMillis()
            val asei = DatabaseClient.getInstance(this@HomeActivity).appDatabase.autoSaveEventInterface()!!
            asei.insertPolyLine(autoSaveEventModel)

            // Only the "saveDrawing" caller gets the follow-up action. It is launched on
            // lifecycleScope after the insert and is not awaited.
            if(calledFrom == "saveDrawing") {
                lifecycleScope.launch() {
                    homeActivitySavePolyLineDataBasic()
                }
            }
        }
    }


    suspend fun getAutoDataFromDB(calledFrom: String) =
        withContext(Dispatchers.IO){
            Log.d(TAG," calledFrom "+calledFrom)
            // launch returns at once, so this function returns the Job without waiting for the
            // action to finish.
            lifecycleScope.launch(){
                loadAutoDataFromDb(calledFrom)
            }
        }

    suspend fun getDataFromDB() =
        withContext(Dispatchers.IO){

            try {

                val asei = DatabaseClient.getInstance(this@HomeActivity).appDatabase.autoSaveEventInterface()!!
                // A failed query or a result that is not an ArrayList is swallowed, and
                // polyLineList keeps its previous contents.
                polyLineList = asei.getAllAutoSaveEvent() as ArrayList<AutoSaveEventModel>

            } catch (e: Exception) {

            }
        }

    suspend fun drawAllDrawingOnMap(calledFrom:String){
        // On a configuration change the map is not cleared, so existing drawings stay on it.
        if(!calledFrom.equals("onConfigurationChanged")) {
            mapClear(mMap!!)
        }
        setAutoSaveDataInListFromDB(calledFrom, polyLineList,
            globalPolyLineList,
            pinsList,
            capturedImagesList)
    }


    private fun deleteFromDB(nameofFile: String, clickedFrom: String) {
        Thread {
            // The delete and the re-insert run on the same thread, so the old folder is gone
            // before the new row is written.
            val mpdi = DatabaseClient.getInstance(applicationContext).appDatabase.managePinDrawingInterface()!!
            mpdi.deleteFolderByName(nameofFile)
            // clickedFrom is matched against the localized "save" string, not a fixed key.
            if (clickedFrom ==  getString(R.string.save)) {
                insertDataInDB(nameofFile)
            }
        }.start()
    }
    private fun updateOfflineDeleteFromDB(nameofFile: String) {
        Log.d(TAG, "called updateOfflineDeleteFromDB")
        Thread {
            val mpdi = DatabaseClient.getInstance(applicationContext).appDatabase.managePinDrawingInterface()!!
            mpdi.deleteFolderByName(nameofFile)
            insertDataInDB(nameofFile)
        }.start()
    }
    private suspend fun setAutoSaveDataInListFromDB(calledFrom: String, polyLineList: ArrayList<AutoSaveEventModel>, globalPolyLineList: ArrayList<PolylineModel>, pinsList: ArrayList<MarkerModel>, capturedImagesList: ArrayList<ImageCapturedModel>) {
        val polylineDetailModelArrayList = ArrayList<PolylineModel>()
        globalPolyLineList.clear()
        // Pins are kept while dragged markers are pending, so a redraw does not drop them.
        if(pinsListDragedMarker!!.size == 0){
            pinsList.clear()
        }
        capturedImagesList.clear()
        drawLineClickSave = true
        Log.d(TAG, "Auto Save Data Json : " + Gson().toJson(polyLineList))
        drawAllPolyline(polyLineList,polylineDetailModelArrayList)
            drawUnSavedLinesOnConfigurationChanged()

            val activity = this
            // This launch and the one below are not awaited, so their work is not ordered against
            // the rest of this method.
            lifecycleScope.launch {
                homeActivitySetAutoSaveDataInList(polylineDetailModelArrayList)

            }
            if(capturedImagesList!!.isNotEmpty()){
                addImageMarker(capturedImagesList!!,capturedImagesList!!.size)
            }
        lifecycleScope.launch {
            autoSaveDataInListFromDB(pinsList)
        }

            reDrawPolyLineArea(100,calledFrom)


        if (latLngBoundsBuilder!= null) {
            if(latLngBoundsBuilder!!.build()!=null){
                initialised = true
            }else if (currentLat!= 0.0) {
                if (mMap != null) {
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomLevel))
                }
            }

        }else if (currentLat!= 0.0) {
            if (mMap != null) {
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomLevel))
            }
        }



    }

    private suspend fun drawAllPolyline(polyLineList: ArrayList<AutoSaveEventModel>,polylineList: ArrayList<PolylineModel>) {
        withContext(Dispatchers.IO){
            Log.d(TAG," called drawAllPolyline")
            for (i1 in polyLineList.indices) {
                // Lines go into the passed list before the empty check, so polyline_list must be
                // non-null here even for the entry that ends the pass.
                polylineList.addAll(polyLineList[i1].polyline_list!!)
                // An entry without images, lines and waypoints stops the whole drawing pass
                if (polyLineList[i1].capturedImagesList.isNullOrEmpty() && polyLineList[i1].polyline_list.isNullOrEmpty() && polyLineList[i1].wayPointList.isNullOrEmpty()) return@withContext
                overLaysFolderName = polyLineList[i1].folder_name ?: getString(R.string.untitled)
                // Saved waypoints are loaded only while no dragged marker is held, so the dragged
                // set is not mixed with them.
                if (pinsListDragedMarker.size == 0) pinsList.addAll(polyLineList[i1].wayPointList!!)
                globalPolyLineList.addAll(polyLineList[i1].polyline_list!!)
                capturedImagesList.addAll(polyLineList[i1].capturedImagesList!!)
                Log.d("processAddMarkerOnPolyLine", "savePolyline3")
                for (i2 in polyLineList[i1].polyline_list!!.indices) {
                    // The style is read before the launch so each coroutine gets its own line's
                    // value.
                    val polyLineStyle = polyLineList[i1].polyline_list!![i2].polyLineStyle
                    // Map drawing is handed to lifecycleScope, which runs on the main thread that
                    // map calls need; the pass does not wait for these draws to finish.
                    lifecycleScope.launch {
                        val polylineModel = polyLineList[i1].polyline_list!![i2]
                        DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                            isStraightLine = false,
                            mMap = mMap!!,
                            startLatLng = null,
                            endLatLng = null,
                            lineColor = Color.parseColor(polylineModel.colorCode),
                            clickAble = true,
                            lineWidth = polylineModel.width,
                            linePattern = polyLinePattern(polyLineStyle),
                            lineList = (polylineModel.arrayListPolyLine!! as ArrayList<LatLng>)
                        )
                    }


                    polyLineList[i1].polyline_list!![i2].arrayListPolyLine?.asSequence()?.forEach {
                        // The builder is created on the first point, so it stays null when no
                        // entry has any point.
                        latLngBoundsBuilder = latLngBoundsBuilder ?: LatLngBounds.Builder()
                        latLngBoundsBuilder?.include(it)
                    }
                }

            }
        }
    }

    /**
     * Redraws the lines that exist only in tempLocalPolyLineList, one main-thread coroutine per
     * line.
     */
    private fun drawUnSavedLinesOnConfigurationChanged() {
        for (i in tempLocalPolyLineList.indices) {

            val polyLineStyle = tempLocalPolyLineList[i].polyLineStyle
            lifecycleScope.launch(Dispatchers.Main) {
                DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                    isStraightLine = false,
                    mMap = mMap!!,
                    startLatLng = null,
                    endLatLng = null,
                    lineColor = Color.parseColor(tempLocalPolyLineList.get(i).colorCode),
                    clickAble = true,
                    lineWidth = tempLocalPolyLineList.get(i).width,
                    linePattern = polyLinePattern(polyLineStyle),
                    lineList = (tempLocalPolyLineList.get(i).arrayListPolyLine!! as ArrayList<LatLng>)
                )
            }
        }
    }

    /**
     * The three fields are cleared before the arguments are copied in, so the arguments must not
     * be those same list objects.
     */
    private fun deleteWaypointDrawing(pinsWayPointArrayList:ArrayList<MarkerModel>,globalPolyLineListString :ArrayList<PolylineModel> ,capturedImagesListString : ArrayList<ImageCapturedModel>) {



        // The map is cleared first so the redraw below does not stack on old shapes.
        mapClear(mMap!!)
        pinsList.clear()
        globalPolyLineList.clear()
        capturedImagesList.clear()
        pinsList.addAll(pinsWayPointArrayList)
        globalPolyLineList.addAll(globalPolyLineListString)
        capturedImagesList.addAll(capturedImagesListString)
        addImageMarker(capturedImagesList, capturedImagesList.size)
        lifecycleScope.launch {
            redrawMarkerPolyLine(globalPolyLineList)
        }

        // Saving starts right after the redraw is launched and does not wait for it.
        processToAutoSaveDataInDB("")
    }

    private fun removeInsertAllAutoSaveData() {
        Log.d("removeInsertAllAutoSaveData", pinsList.size.toString())
        Log.d("removeInsertAllAutoSaveData", globalPolyLineList.size.toString())
        Log.d("removeInsertAllAutoSaveData", capturedImagesList.size.toString())
        Log.d(TAG," removeInsertAllAutoSaveData")
        // The insert thread starts only after delete() returns, which keeps delete-then-insert
        // order while both stay off the main thread.
        Thread {

            DatabaseClient.getInstance(this).appDatabase.autoSaveEventInterface()!!.delete()
            Thread {
                val autoSaveEventModel = AutoSaveEventModel()
                autoSaveEventModel.wayPointList = pinsList
                autoSaveEventModel.polyline_list = globalPolyLineList
                autoSaveEventModel.capturedImagesList = this.capturedImagesList
                // An empty folder name is stored as the untitled label.
                autoSaveEventModel.folder_name = overLaysFolderName.ifEmpty {
                    getString(R.string.untitled)
                }
                autoSaveEventModel.timeStamp = System.currentTimeMillis()
                DatabaseClient.getInstance(this)
                    .appDatabase.autoSaveEventInterface()!!
                    .insertPolyLine(autoSaveEventModel)
                // Logging is posted back to lifecycleScope from the worker thread.
                lifecycleScope.launch {
                    Log.d(TAG, " removeInsertAllAutoSaveData inserted")
                }
            }.start()
        }.start()
    }

    /**
     * Images and pins are first made distinct through HashSet, so duplicates follow the models'
     * equals and hashCode and list order is not kept.
     */
    private suspend fun insertInRoomDB(){
        withContext(Dispatchers.IO){
            val set: MutableSet<ImageCapturedModel> = HashSet()
            set.addAll(capturedImagesList)
            capturedImagesList.clear()
            capturedImagesList.addAll(set)
            val set2 : MutableSet<MarkerModel> = HashSet()
            set2.addAll(pinsList)
            pinsList.clear()
            pinsList.addAll(set2)

            val autoSaveEventModel = AutoSaveEventModel()
            autoSaveEventModel.wayPointList = pinsList
            autoSaveEventModel.polyline_list = globalPolyLineList
            autoSaveEventModel.capturedImagesList = capturedImagesList
            // Same fallback as the delete-and-insert path: an empty name becomes the untitled
            // label.
            autoSaveEventModel.folder_name = overLaysFolderName.ifEmpty {
                getString(R.string.untitled)
            }
            autoSaveEventModel.timeStamp = System.currentTimeMillis()
            DatabaseClient.getInstance(this@HomeActivity)
                .appDatabase.autoSaveEventInterface()!!
                .insertPolyLine(autoSaveEventModel)
        }

    }

    /**
     * Runs the DAO delete on the IO dispatcher so it stays off the main thread.
     */
    private suspend fun clearAutoSaveDataLocal(){
        withContext(Dispatchers.IO){
            DatabaseClient.getInstance(this@HomeActivity)
                .appDatabase.autoSaveEventInterface()!!
                .delete()
        }
    }
    private fun redrawPolylinePinImage(
            globalPolyLineList: ArrayList<PolylineModel>,
            pinsList: ArrayList<MarkerModel>,
            isDisplayWayPointName: Boolean,
            from: String,
    ) {
        Log.d("redrawPolylinePinImage", globalPolyLineList.size.toString())
        this.isDisplayWayPointName = isDisplayWayPointName


        // A marker with a null or empty tag takes its mgrs value as the tag before it is added.
        for (item in pinsList.indices) {
            if (pinsList[item].markertag.isNullOrEmpty()) {
                pinsList[item].markertag = pinsList[item].mgrs
            }
            // With waypoint names on, each pin also gets drawRightMarker in addition to its normal
            // marker.
            if (isDisplayWayPointName) {
                addMarker(pinsList[item])
                drawRightMarker(pinsList[item])
            } else {
                addMarker(pinsList[item])
            }
        }
    }
    private fun drawPolyLine(
            globalPolyLineList: ArrayList<PolylineModel>,
            temp: Boolean = false, form: String
    ) {
        Log.d(TAG, "called  drawPolyLine...")
        for (i in globalPolyLineList.indices) {
            // Color.parseColor throws IllegalArgumentException when colorCode is not a recognised
            // colour string.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                    false, mMap!!, null, null, Color.parseColor(globalPolyLineList[i].colorCode)
                    , true, globalPolyLineList[i].width, polyLinePattern(globalPolyLineList[i].polyLineStyle), globalPolyLineList[i].arrayListPolyLine!! as ArrayList<LatLng>
            )

            //Drawing waypoint for polyline
            lifecycleScope.launch {
                runOnUiThread {
                    if (mMap != null) {
                        for (i in markerPolyLineList.indices) {
                            markerPolyLineList[i].remove()
                        }
                    }
                }
                delay(30)
                processAddMarkerOnPolyLine(globalPolyLineList, mMap!!, "drawPolyLine")
            }
        }


    }


    private fun readDataFromSelectedFile(fileUri: Uri) {
        // Clearing the intent's data means a later read of intent.data finds null instead of this
        // file's URI.
        intent.data=null
        Log.d(TAG, "called readDataFromSelectedFile => ")
        Log.d(TAG, "File Uri Name $fileUri")
        Log.d(TAG, " File Path ${File(fileUri.path!!)}")
        val fileExtension = getFileExtension(fileUri)
        Log.d(TAG, " File Extension $fileExtension")
        when (fileExtension) {
            "gpx", "kmz", "kml", "zip" -> {

                HomeScreenHelper.progressBarVisibility(false, binding)
                // For these types nothing is parsed here. The camera moves 3000 ms later on the
                // main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    camMovement()
                }, 3000)
                if (fileExtension == "zip"){
                    showToast("Please extract the file before use.")
                }

            }
            "bin" -> {
                val schemeSpecificPart = fileUri.schemeSpecificPart
                // URIs from this provider get a download dialog instead of being read here, so
                // nothing is decrypted or cleared for them.
                if (schemeSpecificPart.contains("com.google.android")) {
                    showDialogForDownloadEventFile(binding.loadingView.clLoading)
                    return
                }
                Log.d(TAG, "SchemeSpecificPart {${fileUri.schemeSpecificPart}}")
                // This local shadows the outer extension and holds the extension of the resolved
                // path with its leading dot, compared below as ".gpx". If resolving the path
                // throws, it stays empty and the file goes on to decryption.
                var fileExtension = ""
                if (fileUri != null) {
                    try {
                        val filePath = getPath(this, fileUri)!!
                        fileExtension = getFileExtension2(filePath)
                        val file: File = File(filePath)
                        Log.d("readDataFromSelectedFile FilePath", filePath.toString())
                        Log.d("readDataFromSelectedFile FileExtension", fileExtension)
                        Log.d("readDataFromSelectedFile File", file.toString())
                    } catch (e: Exception) {
                        Log.d("readDataFromSelectedFile Exception", e.toString())
                    }
                }

                // A ".bin" URI whose real path ends in ".gpx" is handled like the gpx branch
                // above.
                if (fileExtension == ".gpx") {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    Handler(Looper.getMainLooper()).postDelayed({
                        camMovement()
                    }, 3000)
                    return
                }
                val inputStr = contentResolver.openInputStream(fileUri)
                val content = inputStr?.use { stream ->
                    BufferedReader(InputStreamReader(stream)).use {
                        IOUtils.toByteArray(stream)
                    }
                }
                Log.d("BufferedReader", content.toString())

                // A decryption failure or an empty result hides the progress bar and returns
                // before any auto-saved local data is cleared.
                val data = try {
                    AES256Encryption.decryptTheData("REPLACE_WITH_KEY".toByteArray(), content!!).toString()
                } catch (e: Exception) {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    Log.d("BufferedReader ", e.toString())
                    return
                }

                if (data.isNullOrEmpty()) {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    return
                }
                // Local auto-save data is cleared only once the file has decrypted to non-empty
                // text. This launch is not awaited before the drawing below starts.
                lifecycleScope.launch {
                    clearAutoSaveDataLocal()
                }
                HomeScreenHelper.progressBarVisibility(false, binding)
                val synData = Gson().fromJson(data, CommonModel::class.java)
                Log.d(TAG, "Event OverLay Data: ${Gson().toJson(synData)}")

                val drawingsListFromFile = synData.drawings
                val photosList = synData.photos
                overLaysFileType = synData.filetype
                // The folder name keeps its previous value when the file has no name, while the
                // file type is always overwritten, even with null.
                if (!synData.name.isNullOrEmpty()) {
                    overLaysFolderName = synData.name
                }

                // Drawing runs on the IO dispatcher; the camera is fitted and the result autosaved on Main
                // only after drawing returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    drawAllDataFromSelectedEventFile(synData, drawingsListFromFile, photosList)

                    withContext(Dispatchers.Main) {
                        homeActivitySaveDataFromEventFile()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        Log.d(TAG, "onMarkerDragStart11 title:"+marker.title)
    }

    override fun onMarkerDrag(marker: Marker) {
        Log.d(TAG, "onMarkerDrag11 title:" + marker.title)

    }

    override fun onMarkerDragEnd(marker: Marker) {
        Log.d(TAG, "onMarkerDragEnd11 title:" + marker.title)
        isDragMarkerStart = false
        val size = areaMarkerList.size
        var currPosition = 0
        // Markers are matched by latitude only
        for (i in 0 until size) {
            if (areaMarkerList[i].position.latitude == marker.position.latitude) {
                currPosition = i
                break
            }
        }

        addMarkerWithDrawPolyLinePolygon(
            marker.position.latitude,
            marker.position.longitude,
            0,
            currPosition,
            true,
            "onMarkerDragEnd"
        )
        dragWaysPoints(marker)

    }

    private fun dragWaysPoints(marker: Marker) {
        Log.d(TAG, "called dragWaysPoints ")

        Log.d(TAG, "called dragWaysPoints 2 " + marker.tag)
        if (pinsListUndo.size == 0)
        // For undo purpose
            pinsListUndo.addAll(pinsList)

        if (pinsListDragedMarker.size == 0)
        // For dragged marker purpose
        {
            pinsListDragedMarker.clear()
            pinsListDragedMarker.addAll(pinsList)
        }


        val lastIndex = pinsList.size
        for (k in 0 until lastIndex) {
            if (pinsList[k].markertag != null && pinsList[k].markertag == marker.tag)
            // Replace the dragged pin with a copy at its new position
            {
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    HomeScreenHelper.VisibilityPortraitMode
                        .layoutDragMarkerForPortrait(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode
                        .layoutDragMarkerForLandScape(false, binding)
                } else {
                    HomeScreenHelper.VisibilityPortraitMode
                        .layoutDragMarkerForPortrait(false, binding)
                    HomeScreenHelper.VisibilityLandScapeMode
                        .layoutDragMarkerForLandScape(true, binding)
                }

                val selectedSupportModel = MarkerModel(this)
                val coordinateModel =
                    CoordinateModel(marker.position.latitude.toString(), marker.position.longitude.toString())
                selectedSupportModel.isDrawable = pinsList[k].isDrawable
                selectedSupportModel.imagePath = pinsList[k].imagePath
                selectedSupportModel.title = pinsList[k].title
                selectedSupportModel.lat = marker.position.latitude
                selectedSupportModel.lng = marker.position.longitude
                selectedSupportModel.mgrs = BaseHelper.getCoordinateSystem(this, marker.position, basicModel?.coordinateSystem!!)
                selectedSupportModel.isCenter = pinsList[k].isCenter
                selectedSupportModel.markertag = pinsList[k].markertag
                selectedSupportModel.coordinate = coordinateModel
                pinsList[k] = selectedSupportModel
            }
        }

    }

    private fun reDrawGrid() {
        Log.d(TAG, "called reDrawGrid " + gridView)
        if (!gridView) {
            showGridLines()

            val cameraPosition: CameraPosition = mMap!!.cameraPosition
            setDrawLineOfPosition(cameraPosition, mMap!!, debugHelper!!)


        }
    }

    private fun saveDrawing() {
        isMapMovable = !isMapMovable
        drawLineClickSave = true
        flagDrawLineValue = false
        polygon1?.isVisible = true
        markerBase?.isVisible = true
        markerBase2?.isVisible = true
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
        setUpToolbar()

        globalPolyLineList.addAll(tempLocalPolyLineList)
        globalPolyLineListForDB.addAll(tempLocalPolyLineList)
        tempLocalPolyLineList.clear()
        reAddPin(pinsList)

        if (basicModel != null && basicModel?.autoSave == 1) {
            Log.d(TAG, "autoSave is on")

            processToAutoSaveDataInDB("saveDrawing")

        } else {
            lifecycleScope.launch {
                getDataBasicSettingDB("saveDrawing")
            }
        }

        // Show the ruler view for the current orientation if the ruler is on, otherwise hide both
        if (flagRulerValue == 1) {
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(true, binding)
            } else {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(true, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
            }
        } else {
            HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
            HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
        }

    }

    private fun queryPurchasesHistory() {
        Log.d(TAG, "called queryPurchasesHistory")
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases().setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener, PurchaseHistoryResponseListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    if (!billingClient.isReady) {
                        Log.e(TAG, "queryPurchasesHistory: BillingClient is not ready")
                    }
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this)
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "in Purchase ==Failed")
            }

            override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchasesList: MutableList<PurchaseHistoryRecord>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                    var planDuration: Long
                    var planDurationInMonth: String
                    var offlineMapBuyModel: OfflineMapBuyModel? = null


                    offlineMapBuyModel = OfflineMapBuyModel()
                    if (purchasesList.size > 0) {
                        for (purchase in purchasesList) {
                            Log.d("purchase model ", Gson().toJson(purchase))
                            for (sku in purchase.skus) {
                                when (sku) {
                                    "com.appdaddytech.tacticalnav.offlinemappingforonemonth" -> {
                                        // One twelfth of a 365.25-day year, in milliseconds
                                        planDuration = 2629800000L
                                        planDurationInMonth = "oneMonth"
                                        Log.d(TAG, "TACTICAL_NAV_OFFLINE_ONE_MONTH")
                                        savePurchasedOfflineMapData(
                                            purchase,
                                            offlineMapBuyModel!!,
                                            planDurationInMonth,
                                            planDuration
                                        )
                                        if (planDuration + purchase.purchaseTime > System.currentTimeMillis()) {
                                            offlineMapCheckPayment = true
                                            updateOfflineMapPurchaseButton()
                                        }
                                    }

                                    "com.appdaddytech.tacticalnav.offlinemappingforoneyear" -> {
                                        // 365.25 days in milliseconds
                                        planDuration = 31557600000L
                                        planDurationInMonth = "oneYear"
                                        Log.d(TAG, "TACTICAL_NAV_OFFLINE_ONE_YEAR")
                                        savePurchasedOfflineMapData(
                                            purchase,
                                            offlineMapBuyModel!!,
                                            planDurationInMonth,
                                            planDuration
                                        )
                                        if (planDuration + purchase.purchaseTime > System.currentTimeMillis()) {
                                            offlineMapCheckPayment = true
                                            updateOfflineMapPurchaseButton()
                                        }
                                    }

                                    "com.appdaddytech.tacticalnav.drawing" -> {
                                        Log.d(TAG, "TACTICAL_NAV_DRAWING_MODE")
                                        savePurchasedDrawingPlanData()
                                    }

                                }
                            }
                        }

                    }

                } else {

                    Log.d(TAG, "TACTICAL_NAV_DRAWING_MODE_DMP$drawingCheckPayment")
                }
            }

        })


    }

    private fun savePurchasedOfflineMapData(
        purchase: PurchaseHistoryRecord, offlineMapBuyModel: OfflineMapBuyModel,
        planDurationInMonth: String, planDuration: Long
    ) {
        offlineMapBuyModel.planPurchaseTime = purchase.purchaseTime.toString()
        offlineMapBuyModel.planEndDateTime = purchase.purchaseTime + planDuration
        offlineMapBuyModel.planDuration = planDurationInMonth
        val jObject = Gson().toJson(offlineMapBuyModel)
        Log.d(TAG, "savePurchasedOfflineMapData $jObject")

        sharedPreferencesEditor!!.putStringPreference("isOfflineMapModeBuy", jObject)

    }
    private fun savePurchasedDrawingPlanData() {
        // Marks drawing mode as bought and makes the draw control more opaque.
        sharedPreferencesEditor!!.putStringPreference("isDrawingModeBuy", "yes")
        drawingCheckPayment = true
        binding.clDrawLine.alpha = 0.9f
        Log.d(TAG, "savePurchasedDrawingPlanData$drawingCheckPayment")
    }

    private fun SharedPreferences.Editor.putStringPreference(key: String, value: String) {
        putString(key, value)
        apply()
        commit()
    }

    /**
     * A missing key reads as an empty string.
     */
    private fun SharedPreferences.getStringPreference(key: String): String {
        return getString(key, "").toString()
    }

    private fun SharedPreferences.getBooleanPreference(
        key: String, defaultValue: Boolean
    ): Boolean {
        return getBoolean(key, defaultValue)
    }

    private fun readWritePermissionAllow() {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(getString(R.string.permission_read))
        builder.setPositiveButton(getString(R.string.allow_button)) { _, _ ->
            allowPermissionsReadWrite()
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        // The dialog is shown only while permissionAlertDialog is null, so repeated calls do not
        // stack prompts.
        if (permissionAlertDialog == null) {
            permissionAlertDialog = builder.show()
        }
    }

    private fun allowPermissionsReadWrite() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Asks only if at least one of the three permissions is missing. The answer arrives with
        // PERMISSION_READ_WRITE as the request code.
        if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                permissions[1]
            ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(permissions[2]) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, permissions, AppConstants.REQUEST_CODE.PERMISSION_READ_WRITE
            )
        }

    }

    private fun checkPermissionReadWrite() {
        // From API 33 no storage permission is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d(TAG, "PERMISSION TIRAMISU 13 ")
        } else if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, " PERMISSION GRANTED : ")
        } else {
            readWritePermissionAllow()
        }
    }

    private fun showDialogWhenNeverAskPress(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            finish()
        }
        // The dialog cannot be cancelled. OK opens this app's settings page and closes the
        // activity.
        builder.setCancelable(false)
        builder.show()

    }

    internal fun onCancelDrawingPolygon(
        polyLineList: ArrayList<List<PinMarkerModel>>,
        canCelDrawPolygon: Boolean
    ) {
        Log.d(TAG, "called onCancelDrawingPolygon...")
        // Runs in lifecycleScope, so the task is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            cancelDrawingPolygon(polyLineList, canCelDrawPolygon)
        }
    }

    internal fun onColorChangePolyGon(
        latitude: Double,
        longitude: Double,
        drawableName: String,
        drawableFullName: String,
        totalMarker: Int,
    ) {
        Log.d(TAG, "called onColorChangePolyGon...")
        val markerOptions = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            getString(R.string.info_window_hide),
            LatLng(latitude, longitude),
            false,
            "bitmapDescriptor",
            bitmapImage = null,
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(drawableToTransparentBitMap()),
            anchorU = 0.5F,
            anchorV = 0.5F
        )
        // The !! throws if mMap is null or addMarker returns null, so this must run only after the
        // map is ready.
        val referenceMarker = mMap!!.addMarker(markerOptions)!!
        areaMarkerListOnColorChange.add(referenceMarker)

        // A line needs two points. The previous polyline is removed first, so one polyline through
        // all current markers stays on the map.
        if (areaMarkerListOnColorChange.size > 1) {
            polyGonPolyLineChangeColor?.remove()
             // polyLineColorCodeStrong must hold a colour string that Color.parseColor accepts,
             // such as "#RRGGBB", or it throws.
             polyGonPolyLineChangeColor = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                false,
                mMap!!,
                startLatLng = null,
                endLatLng = null,
                Color.parseColor(polyLineColorCodeStrong),
                true,
                polyLineWidth,
                polyLinePattern(polyLineStyle),
                getLatLngOnColorChangePolyGon()
            )
        }

        // Area and segment labels need at least three markers. The filled polygon is added only
        // when the marker count reaches totalMarker, which is the last point of the shape.
        if (areaMarkerListOnColorChange.size > 2) {
            if (totalMarker == areaMarkerListOnColorChange.size) {
                mMap!!.addPolygon(
                    DrawingOnMapHelper.addPolygonOnMap(
                        DrawingOnMapHelper.createSurroundingPolygon(
                            getLatLngOnColorChangePolyGon()
                        ), polyLineColorCode, TAG
                    )
                )
            }
            // Labels segments i to i+1 only. Four markers give three labels, and the closing edge
            // from the last marker back to the first gets none.
            val size = areaMarkerListOnColorChange.size - 1
            var i = 0
            while (i < size) {
                //For Meters
                val polyObjDistance = distanceBetweenTwoPloyLine(
                    areaMarkerListOnColorChange[i].position, areaMarkerListOnColorChange[i + 1].position
                )

                val pointList = java.util.ArrayList<LatLng>()
                pointList.add(areaMarkerListOnColorChange[i].position)
                pointList.add(areaMarkerListOnColorChange[i + 1].position)
                // The label sits at the centre of the segment's two endpoints.
                val ploygonCenterPoint = getPolygonCenterPoint(pointList)
                rightSideMarkerWithTitle(
                    this,
                    LatLng(ploygonCenterPoint.latitude, ploygonCenterPoint.longitude),
                    "${String.format("%.2f",polyObjDistance)} M",
                    0.5F, 0f, 35f
                )
                i++

            }
            // computeAcreList is a shared field, so it is emptied first and the area and its centre
            // cover only this call's markers.
            computeAcreList.clear()
            for (i2 in areaMarkerListOnColorChange.indices) {
                computeAcreList.add(areaMarkerListOnColorChange[i2].position)
            }
            val polyObjAcre = SphericalUtil.computeArea(computeAcreList)

            val ploygonCenterPoint = getPolygonCenterPoint(computeAcreList)
            // 0.000247105 is acres per square metre, so an area of 4046.86 m² is labelled as about
            // 1.00 AC.
            var numberFormatDecimal = numberFormat(polyObjAcre * 0.000247105)

            // Remove the previous marker
            if (markerForPolyGonArea != null) {
                if (markerForPolyGonArea != null) {
                    markerForPolyGonArea!!.remove()
                }
            }
            markerForPolyGonArea = rightSideMarkerWithTitle(
                this,
                LatLng(ploygonCenterPoint.latitude, ploygonCenterPoint.longitude),
                "$numberFormatDecimal AC",
                0.5F, 0f, 25f
            )
        }
        reDrawGrid()
        val markerModel = MarkerModel(this)
        markerModel.isDrawable = true
        markerModel.imagePath = drawableName
        markerModel.title = drawableFullName
        markerModel.coordinate = CoordinateModel(latitude.toString(), longitude.toString())
        addMarker(markerModel)
        reDrawGrid()
    }

    private fun mapZoomLevel(map: GoogleMap, latLng: LatLng) {
        // Always zooms to the fixed level in cameraZoomLevel (10), whatever the current zoom is.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraZoomLevel))
    }

    private fun mapZoomInOnClick(map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom + 1))
    }

    private fun mapZoomOutOnClick(map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom - 1))
    }

    private fun initAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkAppUpdateAvailable()
    }

    private fun checkAppUpdateAvailable() {
        Log.d(TAG, " checkAppUpdateAvailable ")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The info arrives asynchronously and is kept in appUpdateInfo for later use.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            if (appUpdateInfo != null) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdateFlow(appUpdateInfo)
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        startUpdateFlow(appUpdateInfo)
                    } else {
                        Log.d(TAG, " checkAppUpdateAvailable 22")
                    }
                }
            }
        }
    }

    private fun checkAppUpdateInProgress() {
        Log.d(TAG, "called checkAppUpdateInProgress")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            Log.d(TAG, "checkAppUpdateInProgress :  ${appUpdateInfo?.updateAvailability()}")
            if (appUpdateInfo != null) {
                // This state means an immediate update was already started and the app came back
                // before it finished, so the flow is resumed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdateFlow(appUpdateInfo)

                }
            }
        }
    }

    /**
     * This always requests an IMMEDIATE update, whichever type the caller checked. The result
     * comes back to this activity under UPDATEAPP_REQUEST_CODE.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        Log.d(TAG, "called startUpdateFlow")
        // Failures to launch the update flow are logged and dropped, so the screen keeps running.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, this, AppConstants.REQUEST_CODE.UPDATEAPP_REQUEST_CODE
            )
        } catch (ex: Exception) {
            Log.d(TAG, "startUpdateFlow: error- ${ex.localizedMessage}")
        }

    }

    @SuppressLint("LogNotTimber")
    private suspend fun autoSaveAvailableData(
        pinsList: ArrayList<MarkerModel>,
        globalPolyLineList: ArrayList<PolylineModel>,
        capturedImagesList: ArrayList<ImageCapturedModel>,
        from: String
    ) {
        // Room rejects queries on the main thread by default, so the insert and the logging run on
        // the IO dispatcher.
        withContext(Dispatchers.IO) {
            Log.d(TAG, "autoSaveAvailableData  pinsList size : " + pinsList.size)
            Log.d(TAG, "autoSaveAvailableData  globalPolyLineList size : " + globalPolyLineList.size)
            Log.d(TAG, "autoSaveAvailableData capturedImagesList size : " + capturedImagesList.size)
            val autoSaveEventModel = AutoSaveEventModel()
            autoSaveEventModel.wayPointList = pinsList
            autoSaveEventModel.polyline_list = globalPolyLineList
            autoSaveEventModel.capturedImagesList = capturedImagesList
            // Reading the lateinit folder name before it is set throws; an empty name is stored as
            // the localized "untitled" string.
            autoSaveEventModel.folder_name = overLaysFolderName.ifEmpty { getString(R.string.untitled) }
            // Each call inserts a new row stamped with the wall-clock time in milliseconds.
            autoSaveEventModel.timeStamp = System.currentTimeMillis()


            val autoSaveEventInterface = DatabaseClient.getInstance(this@HomeActivity).appDatabase.autoSaveEventInterface()!!
            autoSaveEventInterface.insertPolyLine(autoSaveEventModel)
            // Saved entries whose contents are merged back into the current lists on the UI thread
            val retrievePinsList = ArrayList<AutoSaveEventModel>()
            // Only the "saveDrawing" caller merges saved entries back; every other value of from
            // just inserts.
            if (from == "saveDrawing") {
               runOnUiThread {
                    // Later entries overwrite the folder name, so the last merged entry's name
                    // wins.
                    for (i in 0 until retrievePinsList.size) {
                        // An entry with all three lists empty ends the whole block, so later
                        // entries are not merged and the restore below is not launched.
                        if (retrievePinsList[i].capturedImagesList.isNullOrEmpty() && retrievePinsList[i].polyline_list.isNullOrEmpty() &&
                            retrievePinsList[i].wayPointList.isNullOrEmpty()){
                            return@runOnUiThread
                        }

                        overLaysFolderName = retrievePinsList[i].folder_name ?: getString(R.string.untitled)
                        // Items are appended, so pins, polylines and photos already on screen are
                        // kept.
                        pinsList.addAll(retrievePinsList[i].wayPointList!!)
                        globalPolyLineList.addAll(retrievePinsList[i].polyline_list!!)
                        capturedImagesList.addAll(retrievePinsList[i].capturedImagesList!!)
                    }
                   // Restore starts after the merge and is cancelled with the activity's
                   // lifecycle.
                   lifecycleScope.launch {
                       autoSaveAvailableDataSuspend(this@HomeActivity, globalPolyLineList)
                   }
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private suspend fun drawAllDataFromSelectedEventFile(
        commonModel: CommonModel, drawingsListFromFile: ArrayList<DrawingModel>,
        photosListFromFile: ArrayList<Photos>,
    ) {
        Log.d(TAG, "called drawAllDataFromSelectedEventFile")

        withContext(Dispatchers.IO) {
            pinsList = getPinListFromSelectedEventFile(commonModel, TAG)
            // Marker drawing touches the map, which must happen on the main thread; pinsList is
            // replaced first so it draws the file's pins.
            withContext(Dispatchers.Main) {
                drawAllPinListsSuspend(this@HomeActivity)
            }
        }
        // Drawings and then photos are drawn only after the pins have finished.
        withContext(Dispatchers.IO) {
            loadDrawingsFromSelectedEventFile(this@HomeActivity, drawingsListFromFile)
        }
        withContext(Dispatchers.IO) {
            loadImagesFromSelectedEventFile(photosListFromFile, this@HomeActivity)
        }
    }

    @SuppressLint("LogNotTimber")
    suspend fun saveDataFromEventFile() {
        Log.d(TAG, "called saveDataFromEventFile")
        val bounds: LatLngBounds?
        if (latLngBoundsBuilder != null) {
            // build() throws if no point was included; drawPinLists creates the builder only
            // together with its first include.
            bounds = latLngBoundsBuilder?.build()
            if (bounds != null) {
                initialised = true
                mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30))
            } else if (currentLat != 0.0) {
                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomLevel))
            }
        } else if (currentLat != 0.0) {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomLevel))
        }

        processToAutoSaveDataInDB("")
    }


    fun drawPinLists() {
        for (model in pinsList) {
            addMarker(model)
            if (latLngBoundsBuilder == null) latLngBoundsBuilder = LatLngBounds.Builder()
            // x is used as latitude and y as longitude; a pin without a coordinate throws.
            latLngBoundsBuilder?.include(LatLng(model.coordinate?.x!!.toDouble(), model.coordinate?.y!!.toDouble()))

            if (isDisplayWayPointName)
                drawRightMarker(model)
        }
    }

    internal fun addMarker(markerModel: MarkerModel) {
        Log.d(TAG, "called addMarker function")
        val imagePath = markerModel.imagePath

        if (imagePath.isNullOrEmpty()) return

        val length = imagePath.length
        if (length > 0) {

            var numberIndex = length

            // Scans back over the trailing digits, so "pin07" splits into textPart "pin" and
            // numericPart "07"; a path of only digits leaves textPart empty.
            var index = length - 1
            while (index >= 0) {
                if (imagePath[index].isDigit()) {
                    numberIndex = index // for 01 -> "01"

                } else {
                    break
                }
                index--
            }

            val textPart = imagePath.substring(0, numberIndex)
            val numericPart = imagePath.substring(numberIndex)

            if (LocationIconsPresenter.drawable.containsKey(textPart)) {
                // The digits are appended as text, so leading zeros stay: a mapped name "ic_pin"
                // with "07" becomes "ic_pin07".
                val drawablePath = LocationIconsPresenter.drawable[textPart].toString() + numericPart
                val appIdentifier = resources.getIdentifier(drawablePath, "drawable", packageName)

                // getIdentifier returns 0 when no drawable has that name, and such pins get no
                // marker.
                if (appIdentifier > 0) {
                    val options = DrawingOnMapHelper.addMarkerOptionsWithAnchorSnippet(
                        markerModel.imagePath,
                        markerModel.title,
                        LatLng(
                            markerModel.coordinate?.x?.toDouble()!!,
                            markerModel.coordinate?.y?.toDouble()!!
                        ), true, bitmapFromVector(this, appIdentifier), 0.5f, 0.5f
                    )

                    // Map calls run on the main thread, and the marker is added after this method
                    // returns.
                    lifecycleScope.launch(Dispatchers.Main) {
                        mapMarker = mMap!!.addMarker(options)

                        if (markerModel.markertag.isNullOrEmpty()) {
                            mapMarker?.tag = getImageUUID()
                        } else {
                            mapMarker?.tag = markerModel.markertag
                        }

                        // Keyed by coordinate, so a pin at the same position replaces the earlier
                        // marker both on the map and in mMarker.
                        val key = "${markerModel.coordinate?.x}-${markerModel.coordinate?.y}"
                        if (mMarker.containsKey(key)) {
                            val marker: Marker? = mMarker[key]
                            marker?.remove()
                            mMarker.remove(key)
                        }

                        mMarker[key] = mapMarker!!
                    }
                }
            }
        }
    }

    internal fun drawRightMarker(markerModel: MarkerModel) {
        // Drawn 100 ms later on the main looper, and mRightMarker is updated only then.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                rightMarker = this.rightSideMarkerWithTitle(
                    this,
                    LatLng(
                        markerModel.coordinate?.x?.toDouble()!!,
                        markerModel.coordinate?.y?.toDouble()!!
                    ),
                    markerModel.title,
                    -0.3f, 0.5f, 25f
                )

                // The key comes from the drawn marker's position, so each position holds at most
                // one title marker.
                val key = "${rightMarker?.position?.latitude}-${rightMarker?.position?.longitude}"
                if (mRightMarker.containsKey(key)) {
                    val marker: Marker? = mRightMarker[key]
                    marker?.remove()
                    mRightMarker.remove(key)
                }
                mRightMarker[key] = rightMarker!!
                Log.d(TAG, "drawRightMarker Close Clicked : key -> $key")
            },
            100
        )
    }

    suspend fun drawPolyLines(): Job {
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "Called DrawPolyLines...")
            // lifecycleScope launches on the main dispatcher, and the returned Job is not awaited,
            // so drawing may finish after this function returns.
            lifecycleScope.launch {
                // Only CREATED and RESUMED draw; STARTED, INITIALIZED or DESTROYED skip the
                // polyline.
                if (this@HomeActivity.lifecycle.currentState in arrayOf(
                        Lifecycle.State.RESUMED,
                        Lifecycle.State.CREATED
                    )
                ) {
                    // Connects the pins in their list order
                    val polylineOptions = PolylineOptions()
                    // A pin whose coordinate is null throws here.
                    for (pin in pinsList) {
                        polylineOptions.add(
                            LatLng(
                                pin.coordinate?.x?.toDouble()!!,
                                pin.coordinate?.y?.toDouble()!!
                            )
                        )
                    }
                    mMap?.addPolyline(polylineOptions)
                }
            }
        }
    }


    internal fun processToAutoSaveDataInDB(from: String) {
        Log.d(TAG, "Called processToAutoSaveDataInDB  pinsList size ${pinsList.size}")

        // A missing settings model counts as auto-save off.
        val enableAutoSave = basicModel?.autoSave == 1
        if (enableAutoSave) {
            lifecycleScope.launch {
                // Clearing and saving share one coroutine, so the old data is gone before the new
                // data is written.
                clearAutoSaveDataLocal()
                autoSaveAvailableData(pinsList, globalPolyLineList, capturedImagesList, from)
            }
        } else {
            lifecycleScope.launch {
                clearAutoSaveDataLocal()
                autoSaveAvailableData(pinsList, globalPolyLineList, capturedImagesList, from)
            }
            // Only with auto-save off is a copy of pinsList kept in pinsListDragedMarker.
            pinsListDragedMarker.clear()
            pinsListDragedMarker.addAll(pinsList)
        }
        // The progress bar is hidden at once, before the launched save completes.
        HomeScreenHelper.progressBarVisibility(false, binding)
    }


    override fun onOkClicked() {
        camMovement()
    }


    private fun camMovement() {
        Log.d(TAG, "called camMovement")
        // Until a location arrives, currentLat and currentLng are 0.0.
        cameraUpdateFactory(mMap, LatLng(currentLat, currentLng))
        mapZoomLevel(mMap!!, LatLng(currentLat, currentLng))
        lifecycleScope.launch {
            showCurrentMarkerWithShadow(mMap!!, currentLat, currentLng, degreesFromBearing)
        }
    }


    //Slides the bottom bar to the left
    private fun slideBottomBarLeft() {
        Log.d(TAG, "Called slideBottomBarLeft()")

        // Mutate, then reassign. Setting layoutParams again requests a new layout; changing the
        // fields alone does not.
        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        // Only the left margin moves here; the right margin keeps whatever value it had before.
        viewBottomBarLayParams.leftMargin = 90
        binding.clbottomBG.layoutParams = viewBottomBarLayParams

        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left_toolbar)
        binding.clbottomBG.animation = slideLeftAnimation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(true, binding)
        // Runs before bottomViewSwipedDirection is updated below, so it sees the value from before
        // this swipe.
        setTextOnHeaderOnBottomViewSwiped()
        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

        // The bar and arrows switch 100 ms later on the main looper, after the slide animation is
        // attached. slideBottomBarLeftArrow switches them at once instead.
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(false, true, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(true, false, binding)
        }, 100)

        isBottomViewSwipedLeftOrRight = 1

        bottomViewSwipedDirection = getString(R.string.left)
    }

    //Slides the bottom bar to the right
    private fun slideBottomBarRight() {
        Log.d(TAG, "Called slideBottomBarRight()")

        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        viewBottomBarLayParams.leftMargin = 30
        viewBottomBarLayParams.rightMargin = 30
        binding.clbottomBG.layoutParams = viewBottomBarLayParams
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(true, binding)


        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        setTextOnHeaderOnBottomViewSwiped()

        val slideRightAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_right_toolbar)
        binding.clbottomBG.animation = slideRightAnimation
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(true, false, binding)
            HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(false, true, binding)
        }, 100)
        isBottomViewSwipedLeftOrRight = 1

        bottomViewSwipedDirection = getString(R.string.right)
    }

    //Brings the bottom bar back from its swiped position
    fun slideBottomBarLeftArrow() {
        Log.d(TAG, "Called slideBottomBarLeftArrow()")

        val viewBottomBarLayParams = binding.clbottomBG.layoutParams as ConstraintLayout.LayoutParams
        viewBottomBarLayParams.leftMargin = 30
        binding.clbottomBG.layoutParams = viewBottomBarLayParams

        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left_bottom_arrow)
        binding.clbottomBG.animation = slideLeftAnimation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(false, binding)

        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        setTextOnHeaderOnBottomViewSwiped()

        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(false, true, binding)
        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(false, true, binding)

        isBottomViewSwipedLeftOrRight = 0

        bottomViewSwipedDirection = ""
    }

    //Hide side bar left
    private fun hideSideBarLeft() {
        Log.d(TAG, "Called hideSideBarLeft()")
        val slideLeftAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_left)
        // Landscape uses the drawer inside landScapeMode. Any other value falls through to the
        // portrait layoutDrawer.
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            binding.landScapeMode.layoutDrawerLandScape.clInside.animation = slideLeftAnimation
            val isVisible = binding.landScapeMode.layoutDrawingLandScape.clInside.visibility == View.VISIBLE
            // With the drawing panel open in landscape, drawingDisDirViewForLandScape is shown
            // when the drawer closes and hidden again in showSideBarRight.
            if (isVisible) {
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(true, binding)
            }
        } else {
            binding.layoutDrawer.animation = slideLeftAnimation
        }

        // The drawer is hidden 100 ms later, after the slide-out animation is attached. The ruler
        // text is resized at that point too.
        Handler(Looper.getMainLooper()).postDelayed({
            HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(false, binding)
            HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                false,
                false,
                binding
            )
            // Ruler text size is 17 when the degrees field is gone. Otherwise it is 15 with the
            // drawer closed and 13 with it open.
            if (binding.clToolbarRular.tvDegreesOfPoints.visibility == View.GONE) {
                setTextForRulerBar(17f)
            } else {
                setTextForRulerBar(15f)
            }
        }, 100)

        isDrawerClosed = true
    }

    //Show side bar right
    private fun showSideBarRight() {
        Log.d(TAG, "Called showSideBarRight()")
        val slideRightAnimation =
            AnimationUtils.loadAnimation(this.applicationContext, R.anim.slide_right)

        // The drawer is made visible before its animation is set, the reverse of the order in
        // hideSideBarLeft.
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                true,
                false,
                binding
            )
            binding.landScapeMode.layoutDrawerLandScape.clInside.animation = slideRightAnimation
            val isVisible = binding.landScapeMode.layoutDrawingLandScape.clInside.visibility == View.VISIBLE
            if (isVisible) {
                HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
            }
        } else {
            HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(true, binding)
            binding.layoutDrawer.animation = slideRightAnimation
        }

        // Applied immediately, unlike the delayed resize in hideSideBarLeft.
        if (binding.clToolbarRular.tvDegreesOfPoints.visibility == View.GONE) {
            setTextForRulerBar(17f)
        } else {
            setTextForRulerBar(13f)
        }
        isDrawerClosed = false
    }

    fun slideBottomBarRightArrow() {
        Log.d(TAG, "Called slideBottomBarRightArrow()")
        val animation: Animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right_bottom_arrow)
        binding.clbottomBG.animation = animation
        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(false, binding);
        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding);
        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding);
        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
            false,
            true, binding
        );
        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
            false,
            true, binding
        );
        // Clears the recorded swipe so the bar is treated as unswiped. The initial value is -1.
        isBottomViewSwipedLeftOrRight = 0
        bottomViewSwipedDirection = ""
    }

    private fun updateOfflineMapPurchaseButton() {
        Log.d(TAG, "Called updateOfflineMapPurchaseButton")
        // Purchased items are shown at 0.9 alpha and unpurchased ones at 0.6.
        if (offlineMapCheckPayment!!) {
            binding.clOfflineMap.alpha = 0.9f
            binding.clOfflineNewMap.alpha = 0.9f
            // The landscape drawer is updated too, so a rotation shows the same purchase state.
            binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.alpha = 0.9f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.alpha = 0.9f
            Log.d(TAG, " ==> if part of updateOfflineMapPurchaseButton ")
        } else {
            binding.clOfflineMap.alpha = 0.6f
            binding.clOfflineNewMap.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineMap.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clOfflineNewMap.alpha = 0.6f
            Log.d(TAG, " ==> else part of updateOfflineMapPurchaseButton ")
        }
        showOfflineTutorialDialog()
    }

    private fun showOfflineTutorialDialog() {
        Log.d(TAG, "Called showOfflineTutorialDialog")
        // The tutorial appears only after payment, and only while the
        // "viewOfflineMapTutorialAfterPayment" preference is still false. This method never writes
        // that preference.
        if (offlineMapCheckPayment as Boolean && !sharedPreferences!!.getBooleanPreference(
                "viewOfflineMapTutorialAfterPayment",
                false
            )
        ) {
            Log.d(TAG, " Called showOfflineTutorialDialog")
            runOnUiThread {
                offlineMapTutorialDialog = OfflineMapTutorialDialog(this)
                offlineMapTutorialDialog?.show()
                // Passes the orientation string so the dialog can match the current layout.
                offlineMapTutorialDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
            }
        }
    }

    private fun updateDrawingMapPurchaseButton() {
        Log.d(TAG, "Called updateDrawingMapPurchaseButton")
        if (drawingCheckPayment!!) {
            binding.clDrawLine.alpha = 0.9f
            binding.landScapeMode.layoutDrawerLandScape.clDrawLine.alpha = 0.9f
            Log.d(TAG, " Called if part of updateDrawingMapPurchaseButton")
        } else {
            binding.clDrawLine.alpha = 0.6f
            binding.landScapeMode.layoutDrawerLandScape.clDrawLine.alpha = 0.6f
            Log.d(TAG, "Called else part of updateDrawingMapPurchaseButton")
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d(TAG, "Called onTouch")
        // Throws if the event is null. onTouchEventX1 is only set on ACTION_DOWN, so an UP without
        // a preceding DOWN on this listener compares against the last stored start point.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> onTouchEventX1 = event.x
            MotionEvent.ACTION_UP -> {
                onTouchEventX2 = event.x
                val data = onTouchEventX2 - onTouchEventX1
                // A swipe counts only if the finger moves more than 150 pixels sideways between
                // down and up. Shorter moves are treated as taps and ignored.
                if (abs(data) > 150f) {
                    if (onTouchEventX2 > onTouchEventX1) {
                        // Left-to-right swipe. On the left arrow it slides the bar back; anywhere
                        // else it slides the bar right.
                        if (v != null && v.id ==  R.id.clLeftIcon ) {
                            slideBottomBarLeftArrow();
                        } else {
                            slideBottomBarRight();
                        }
                    } else {
                        // right to left swipe
                        if (v != null && v.id ==  R.id.clRightIcon ) {
                            Log.d("view_swipe_id", "${v.id}" + "===" + "x1 > x2   clRightIcon")
                            slideBottomBarRightArrow();
                        } else {
                            slideBottomBarLeft();
                        }
                    }
                }
            }
        }
        // The event is also handed to the activity's own touch handling, and that result is what
        // the view receives.
        return super.onTouchEvent(event)
    }

    private fun setTextForRulerBar(size: Float) {
        val constraintLayoutTopToolbarRuler = binding.clToolbarRular
        constraintLayoutTopToolbarRuler.tvStyleDis.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        constraintLayoutTopToolbarRuler.tvStyleDir.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        constraintLayoutTopToolbarRuler.tvDegreesOfPoints.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

        // Landscape ruler text is always set to 17sp, whatever size was passed for portrait.
        setTextForRulerBarForLandScape()

    }

    private fun setTextForRulerBarForLandScape() {
        val constraintLayoutTopToolbarRuler = binding.landScapeMode.clToolbarRulerLandScape
        constraintLayoutTopToolbarRuler.tvStyleDis.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            17f
        )
        constraintLayoutTopToolbarRuler.tvStyleDir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        constraintLayoutTopToolbarRuler.tvDegreesOfPoints.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            17f
        )

    }

    /*move and rotate map with clicking navigation button (3 states: 1, 2, 3)*/
    private fun moveAndRotateMap(googleMap: GoogleMap) {
        Log.d(TAG, "Called moveAndRotateMap")

        // Three-state cycle: updateNavigationIcon stores the next state, so successive clicks go 1
        // → 2 → 3 → 1. State 1 centres on the current position, state 2 turns the bearing to 90
        // and redraws the location marker, and state 3 turns the bearing back to 0.
        when (AppConst.KEY.NAVIGATE_TO_CURRENT) {
            1 -> {
                cameraUpdateFactory(googleMap, LatLng(currentLat, currentLng))
                mapZoomLevel(googleMap, LatLng(currentLat, currentLng))
                updateNavigationIcon("1")
                reSetDistanceAndDir()
            }
            2 -> {
                updateNavigationIcon("2")
                reSetDistanceAndDir()
                rotateMapToNorth(googleMap, 90f)
                // The old marker is cleared before the new one is drawn so only one location
                // marker remains.
                clearCurrentLocationMarker()
                lifecycleScope.launch {
                    showCurrentMarkerWithShadow(mMap!!, currentLat, currentLng, 0f)
                }
            }
            3 -> {
                updateNavigationIcon("3")
                rotateMapToNorth(googleMap, 0F)

            }
        }
    }

    /**
     * Keeps the camera's target and zoom and changes only the bearing. Tilt is not copied, so it
     * falls back to the builder's default.
     */
    fun rotateMapToNorth(googleMap: GoogleMap, angle: Float) {
        Log.d(TAG, "Called : rotateMapToNorth Angle : $angle")
        googleMap.animateCamera(
            CameraUpdateFactory
                .newCameraPosition(
                    CameraPosition.builder()
                        .target(googleMap.cameraPosition.target)
                        .zoom(googleMap.cameraPosition.zoom)
                        .bearing(angle)
                        .build()
                )
        )
    }

  private fun reSetDistanceAndDir() {
        Log.d(TAG, "Called reSetDistanceAndDir")
        // Formatting uses the default locale, so 0.0 renders as "0.00" or, in some locales,
        // "0,00".
        binding.tvDistance.text =
            getString(R.string.from_me) + "%.2f".format(0.0) + resources.getString(R.string.mi_away)
        // Produces "0.00", the degree symbol, a space, "N / 0", a space and the mils label.
        binding.tvDirection.text = "%.2f".format(0.0) + resources
            .getString(R.string.degree_symbol) + resources
            .getString(R.string.space) + "N / 0" + resources
            .getString(R.string.space) + resources
            .getString(R.string.mils)
    }

    private fun updateNavigationIcon(clickedType: String) {
        Log.d(TAG, "Called updateNavigationIcon")

        // Only "1", "2" and "3" have any effect. Any other value leaves the state and icons
        // unchanged.
        when (clickedType) {
            "1" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 2
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation_fill)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation_fill)
            }
            "2" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 3
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation_fill_rotate)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation_fill_rotate)
            }
            "3" -> {
                AppConst.KEY.NAVIGATE_TO_CURRENT = 1
                binding.ivNavigation.setImageResource(R.drawable.ic_navigation)
                binding.landScapeMode.ivNavigationLandScape
                    .setImageResource(R.drawable.ic_navigation)
            }
        }
    }

    fun copyClipBoard(textView: TextView, mainView: ConstraintLayout) {
        Log.d(TAG, "Called copyClipBoard")
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(textView.text)
        toolTipPopUp(textView, mainView)
    }

    private fun toolTipPopUp(anchorView: TextView, viewGroup: ConstraintLayout) {
        Log.d(TAG, "Called toolTipPopUp")
        val builder = ToolTip.Builder(this, anchorView, viewGroup, "Copy Grid", 0)
        builder.setAlign(0)
        builder.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // Throws if the font cannot be loaded.
        builder.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular)!!)
        builder.setTextAppearance(R.style.TextViewTooTip)
        // A new manager is made on each call, with zero duration so the tip shows without
        // animation.
        val mToolTipsManager = ToolTipsManager(this)
        mToolTipsManager.setAnimationDuration(0)
        val mToolTip = builder.build()
        mToolTipsManager.show(mToolTip)
    }

    private fun customizeCompassView() {
        Log.d(TAG, "Called customizeCompassView")
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main looper 200 ms later; if the compass is still absent then, nothing is
        // changed and no retry follows.
        handler.postDelayed({
            // The Google Maps compass is looked up by its internal view tag
            val view = binding.mapWrapper.findViewWithTag<ImageView>("GoogleMapCompass")
            if (view != null && view.layoutParams != null) {
                // Throws ClassCastException if the compass parent does not use RelativeLayout
                // params.
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                // Size is in raw pixels, unlike the margins below.
                layoutParams.width = 100
                layoutParams.height = 100
                // A rule value of 0 clears that rule, so the compass ends up pinned to the
                // top-right only.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                // Dips are scaled by the system density, so at 2.0 the top margin is 220 px and
                // the right margin 30 px.
                layoutParams.setMargins(
                    0,
                    (110 * Resources.getSystem().displayMetrics.density).toInt(),
                    (15 * Resources.getSystem().displayMetrics.density).toInt(),
                    0
                )

                view.layoutParams = layoutParams
                view.setOnClickListener {
                    Log.d(TAG, " Click on compass view")
                    // Throws if mMap is null when the compass is clicked.
                    rotateMapToNorth(mMap!!, 0f)
                }
            }
        }, 200)
    }

    /**
     * Expands (true) or collapses (false) the map view by hiding or showing the toolbar,
     * header, drawer and bottom views, animating them for the current orientation.
     * Visibility changes are delayed unless the device was just rotated.
     */
    fun expandCollapseView(expandCollapse: Boolean) {
        Log.d(
            TAG, "called ExpandCollapseView " + expandCollapse
        )
        val slideUp = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        val slideDown = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        val slideLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_left)
        val slideRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
        val slideDown20 = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_20)
        val slideUp20 = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_20)
        val topToBottom = AnimationUtils.loadAnimation(applicationContext, R.anim.top_to_bottom)
        val bottomToTop = AnimationUtils.loadAnimation(applicationContext, R.anim.bottom_to_top)
        Log.d(
            "expandCollapseView expandCollapse", expandCollapse.toString()
        )
        Log.d("expandCollapseView mode", DEVICE_ORIENTATION)
        Log.d("expandCollapseView bottomView", bottomViewSwipedDirection)
        Log.d("expandCollapseView isbottomViewSwiped ", isBottomViewSwipedLeftOrRight.toString())
        // The hide calls below are posted with this delay, so the slide animations started earlier
        // in the call play before their views change visibility. After a rotation the
        // orientation-specific slide animations are skipped, so there is nothing to wait for and
        // the delay is 0.
        var delayTime: Long = 0
        delayTime = if (isDeviceRotated) {
            0
        } else {
            200
        }
        if (expandCollapse) {
            // Margins are in pixels. Expanding pushes the toolbar down to 100 and collapsing
            // restores 10. The params must be assigned back so the view lays out again with the
            // new margins.
            val expandContainerParams = binding.clFunToolbar.layoutParams as ConstraintLayout.LayoutParams
            expandContainerParams.topMargin =100
            expandContainerParams.leftMargin = 30
            expandContainerParams.rightMargin = 30
            binding.clFunToolbar.layoutParams = expandContainerParams
            // The button icon shows the action the next tap performs: contract while expanded,
            // expand while collapsed.
            binding.clExpandCompress.background =
                ContextCompat.getDrawable(this, R.drawable.ic_type_btn_contract)
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                // After a rotation the views are only set, not animated, to avoid replaying the
                // slide for views already in their final position.
                if (!isDeviceRotated) {
                    // Only a visible drawer is animated, so a closed drawer does not flash into
                    // view during the slide.
                    if (binding.landScapeMode.layoutDrawerLandScape.clInside.visibility == View.VISIBLE) binding.landScapeMode.layoutDrawerLandScape.clInside.startAnimation(
                        slideUp20
                    )
                    binding.landScapeMode.ivDrawerIconLandScape.startAnimation(
                        slideUp20
                    )
                    binding.landScapeMode.ivSettingsLandScape.startAnimation(
                        slideUp20
                    )
                    binding.clExpandCompress.startAnimation(slideDown)
                }
            } else {
                if (!isDeviceRotated) {
                    if (binding.layoutDrawer.visibility == View.VISIBLE) binding.layoutDrawer.startAnimation(
                        slideLeft
                    )
                    binding.clhederbar.startAnimation(slideUp20)
                    if (binding.clbottomBG.visibility == View.VISIBLE) binding.clbottomBG.startAnimation(
                        slideDown
                    )
                    binding.clDisDirExpand.startAnimation(topToBottom)
                    binding.clExpandCompress.startAnimation(slideDown)
                }
            }
            // In the swiped state, only one side arrow is expected to be showing in portrait. The
            // right one is checked first, so if both are visible only the right one slides down.
            if (isBottomViewSwipedLeftOrRight == 1) {
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    if (binding.clRightIcon.visibility == View.VISIBLE) {
                        binding.clRightIcon.startAnimation(slideDown)
                    } else if (binding.clLeftIcon.visibility == View.VISIBLE) {
                        binding.clLeftIcon.startAnimation(slideDown)
                    }
                }
                // The runnable reads DEVICE_ORIENTATION when it runs, not when it is posted, so a
                // rotation inside the delay changes which set of views is hidden. Posted runnables
                // are never removed by a later call, so a collapse made within the delay can still
                // be followed by these hides.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                        HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                            false, true, binding
                        )
                        //for bottom
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, false, binding
                        )
                    } else {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(false, binding)
                        HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                            false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, false, binding
                        )
                    }
                }, delayTime.toLong())
            } else if (isBottomViewSwipedLeftOrRight == 0) {
                // In the unswiped state, both the landscape and the portrait sets are hidden
                // whatever the orientation, so views of the inactive layout are also forced
                // hidden.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(false, binding)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                        false, false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                        false, false, binding
                    )
                }, (delayTime.toLong()))
            }

            // Zoom controls are hidden immediately, not with the delayed runnables, so they
            // disappear before the other views.
            HomeScreenHelper.VisibilityPortraitMode.zoomInZoomOutForPortrait(false, binding)
            // The flag is inverted relative to the argument. It is false while expanded and true
            // after collapsing.
            isExpandClicked = false
            // If neither the portrait nor the landscape distance/direction view is showing, the
            // expandable ones are hidden after 100 ms. In landscape they are hidden at once.
            // Otherwise, in portrait, the expandable ones are shown in place of the collapsed
            // ones.
            if (binding.headerRoot.clDisDir.visibility != View.VISIBLE && binding.landScapeMode.clDisDirLandScape.visibility != View.VISIBLE) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                        false, binding
                    )
                }, 100)
            } else if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                    false, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                    false, binding
                )
            } else {
                HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                    true, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                    true, binding
                )
            }
        } else {
            val expandContainerParams = binding.clFunToolbar.layoutParams as ConstraintLayout.LayoutParams
            expandContainerParams.topMargin = 10
            expandContainerParams.leftMargin = 30
            expandContainerParams.rightMargin = 30
            binding.clFunToolbar.layoutParams = expandContainerParams
            binding.clExpandCompress.background =
                ContextCompat.getDrawable(this, R.drawable.ic_type_btn_expand)

            // Collapsing from the swiped state re-shows the side arrow matching the swipe
            // direction in portrait. Landscape always shows the centred bottom and header views.
            if (isBottomViewSwipedLeftOrRight == 1) {
                if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                    //left
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        true, false, binding
                    )
                    //center
                    HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(true, binding)
                    //right
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                        false, true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                        false, true, binding
                    )
                } else {
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(false, binding)
                    // The direction is compared with the localized string resources. It must
                    // therefore be set from R.string.left or R.string.right. Null or any other
                    // text falls to the centred layout in the last branch.
                    if (bottomViewSwipedDirection == this.getString(R.string.left)) {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            true, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                        binding.clLeftIcon.startAnimation(slideUp)
                    } else if (bottomViewSwipedDirection == this.getString(R.string.right)) {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            true, false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                        binding.clRightIcon.startAnimation(slideUp)
                    } else {
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                        HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(
                            true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                            false, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                            false, true, binding
                        )
                        HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                            false, true, binding
                        )
                    }
                }
            } else if (isBottomViewSwipedLeftOrRight == 0) {
                // This tests for PORTRAIT, while the other tests here check for LANDSCAPE. Any
                // other value, including null, takes the landscape branch here but the portrait
                // branch at the LANDSCAPE checks.
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    if (binding.layoutDrawer.visibility == View.VISIBLE) binding.layoutDrawer.startAnimation(
                        slideRight
                    )
                    binding.clhederbar.startAnimation(slideDown20)
                    binding.clbottomBG.startAnimation(slideUp)
                    HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                        false,
                        binding
                    )
                } else {
                    HomeScreenHelper.VisibilityLandScapeMode.currentLocationIconVisibilityForLandScape(
                        true,
                        false,
                        binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.leftBottomViewForLandScape(
                        true,
                        false,
                        binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape(true, binding)
                    binding.landScapeMode.ivNavigationLandScape.startAnimation(slideUp)
                    binding.landScapeMode.clBottomRootLeftLandScape.startAnimation(slideUp)
                }
                // Both orientations end the unswiped collapse with the same arrow states, so this
                // runs after either branch.
                HomeScreenHelper.VisibilityPortraitMode.bottomViewRightSideArrowForPortrait(
                    false, true, binding
                )
                HomeScreenHelper.VisibilityPortraitMode.bottomViewLeftSideArrowForPortrait(
                    false, true, binding
                )
            }
            // Zoom controls are shown immediately on collapse, matching the immediate hide on
            // expand.
            HomeScreenHelper.VisibilityPortraitMode.zoomInZoomOutForPortrait(true, binding)


            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                if (binding.landScapeMode.layoutDrawerLandScape.clInside.visibility == View.VISIBLE) binding.landScapeMode.layoutDrawerLandScape.clInside.startAnimation(
                    slideDown20
                )
                binding.landScapeMode.ivDrawerIconLandScape.startAnimation(
                    slideDown20
                )
                binding.landScapeMode.ivSettingsLandScape.startAnimation(
                    slideDown20
                )
            } else {
                binding.clDisDirExpand.startAnimation(bottomToTop)
                binding.clExpandCompress.startAnimation(slideUp)

                binding.clZoomMap.startAnimation(slideUp)
                binding.clLessZoomMap.startAnimation(slideUp)
            }
            isExpandClicked = true
            // The expanded distance/direction view is hidden only if it is currently showing. The
            // hide uses the same delay as the other posted steps.
            if (binding.clDisDirExpand.visibility == View.VISIBLE) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
                        false, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
                        false, binding
                    )
                }, delayTime)
            }
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                // In landscape the drawer and settings icons come back only after delayTime.
                // isDrawerClosed keeps its old value until then, while the portrait branch resets
                // it at once.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    HomeScreenHelper.VisibilityLandScapeMode.drawerIconVisibilityForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape(
                        true, false, binding
                    )
                    HomeScreenHelper.VisibilityLandScapeMode.settingsIconVisibilityForLandScape(
                        true, false, binding
                    )
                    isDrawerClosed = false
                }, delayTime)
            } else {
                HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait(
                    true, binding
                )
                // The drawing layout is restored only when its inner container is visible. In that
                // case the header shows distance and direction instead of the title.
                if (binding.layoutDrawing.clInside.visibility == View.VISIBLE) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(true, binding)
                    HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(
                        true, binding
                    )
                    HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(
                        false, binding
                    )
                }
                isDrawerClosed = false
            }
        }
    }

    // Copies the MGRS text as it is now; later changes to tvMRGS are not mirrored.
    private fun setMgrsForLandScape() {
        binding.landScapeMode.tvMRGSLandScape.text = binding.tvMRGS.text.toString()
    }

    private fun addMapAreaButton() {
        // Both orientations hide both buttons, so the add-area button stays hidden after a
        // rotation either way.
        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
            buttonAddMapAreaForPortrait(false, binding)
            buttonAddMapAreaForLandScape(false, binding)
        } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
            buttonAddMapAreaForPortrait(false, binding)
            buttonAddMapAreaForLandScape(false, binding)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleScope.launch {
            isDeviceRotated = true
            // Reset on the main looper 100 ms later, so isDeviceRotated stays true only for a
            // short window after each rotation.
            Handler(Looper.getMainLooper()).postDelayed({
                isDeviceRotated = false
            }, 100)
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.d(TAG, "onConfigurationChanged LANDSCAPE MODE")
                DEVICE_ORIENTATION = DeviceOrientation.LANDSCAPE.toString()
                runOnUiThread {
                    // The flag is cleared once used, so the portrait header, drawer and bottom
                    // views are hidden only on the first landscape change after it was set.
                    if (isOnCreateCalled) {
                        isOnCreateCalled = false
                        headerViewForPortrait(false, binding)
                        layoutSideBarDrawerForPortrait(false, binding)
                        bottomViewForPortrait(false, binding)
                    }
                    mainRootOfLandScape(true, false, binding)
                    headerViewForLandScape(true, binding)
                    bottomViewForLandScape(true, binding)
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.d(TAG, "onConfigurationChanged PORTRAIT MODE")
                DEVICE_ORIENTATION = DeviceOrientation.PORTRAIT.toString()
                runOnUiThread {
                    mainRootOfLandScape(false, true, binding)
                    // Portrait header and bottom views are shown only while isExpandClicked is
                    // true; otherwise they stay hidden.
                    if (!isExpandClicked) {
                        bottomViewForPortrait(false, binding)
                        headerViewForPortrait(false, binding)
                    } else {
                        bottomViewForPortrait(true, binding)
                        headerViewForPortrait(true, binding)
                    }
                }
            }
            // The map is cleared here and redrawn in a separate coroutine, so the redraw runs
            // after the visibility changes above have been queued on the UI thread.
            if (mMap != null) {
                mapClear(mMap!!)
                lifecycleScope.launch {
                    homeActivityOnConfigurationChangedSequence()//after UI update update map
                }
            }
        }
    }

    internal fun clearCurrentLocationMarker() {
        currentMarker?.remove()
        blueCircleMarker?.remove()
    }

    internal suspend fun drawOfflineMapOnConfigurationChanged() {
        withContext(Dispatchers.Main) {
            // Snapshot of the current area markers as unsaved pins, so each one is redrawn with
            // isSaved 0 and the strong polyline colour.
            val pinMarkerModelList = mutableListOf<PinMarkerModel>()
            for (i in 0 until areaMarkerList.size) {
                PinMarkerModel(this@HomeActivity).also { pinMarkerModelList.add(it) }.run {
                    isDrawable = true
                    lat = areaMarkerList[i].position.latitude
                    lng = areaMarkerList[i].position.longitude
                    colorCode = polyLineColorCodeStrong
                    isSaved = false
                }
            }
            pinAreaMarkerListModelTemp.add(pinMarkerModelList)
            if (pinAreaMarkerListModelTemp.size > 0) {
                for (k in 0 until pinAreaMarkerListModelTemp.size) {
                    // The list is emptied before each stored list is redrawn, so every list starts
                    // from an empty marker list.
                    this@HomeActivity.areaMarkerList.clear()//make empty list
                    (0 until pinAreaMarkerListModelTemp[k].size).forEach { it2 ->
                        val markerModel = pinAreaMarkerListModelTemp[k][it2]
                        addMarkerWithDrawPolyLinePolygon(
                            markerModel.lat,
                            markerModel.lng,
                            if (markerModel.isSaved) 1 else 0,
                            1,
                            false,
                            "onConfig"
                        )
                    }
                }
                // Drops the snapshot appended above, so only the lists stored before this call
                // remain. For example, 2 stored lists become 3 while drawing and go back to 2.
                pinAreaMarkerListModelTemp.removeAt(pinAreaMarkerListModelTemp.size - 1)
            }
        }
    }

    internal fun drawerOpenCloseOnDeviceOrientationChanged(orientation: String) {
        Log.d(TAG, "drawerOpenCloseOnDeviceOrientationChanged ")
        // The drawer is reopened only if it was open before the rotation; a closed drawer stays
        // closed.
        if (orientation == DeviceOrientation.LANDSCAPE.toString() && !isDrawerClosed) {
            layoutSideBarDrawerForLandScape(true, false, binding)
        } else if (orientation == DeviceOrientation.PORTRAIT.toString() && !isDrawerClosed) {
            layoutSideBarDrawerForPortrait(true, binding)
        }
    }

    // The work itself runs in lifecycleScope, whose default dispatcher is the main thread, not IO.
    // The returned Job is that launched job, not the drawing work.
    internal suspend fun viewVisibilityOnDeviceOrientationChanged(orientation: String): Job =
        withContext(Dispatchers.IO) {
            Log.d(TAG, "viewVisibilityOnDeviceOrientationChanged. ")
            lifecycleScope.launch {
                drawerOpenCloseOnDeviceOrientationChanged(orientation)
            }
        }


    // Passes the current orientation on to every dialog that has been created.
    suspend fun changeTheOrientationOfShowingDialog() {
        Log.d(TAG, "Called changeTheOrientationOfShowingDialog")
        // A dialog that was never created stays null and is skipped. Created dialogs are updated
        // even when hidden.
        if (newExistingMapDialog != null) {
            newExistingMapDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (mapOptionDialog != null) {
            mapOptionDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (mapExitDialog != null) {
            mapExitDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (offlineMapTutorialDialog != null) {
            offlineMapTutorialDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (saveMapAreaDialog != null) {
            // Only the save-map dialog is also told whether it is currently showing.
            saveMapAreaDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION, saveMapAreaDialog!!.isShowing)
        }

        if (firstTimeRulerAlert != null) {
            firstTimeRulerAlert!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (rulerDialogDrawingModeAlert != null) {
            rulerDialogDrawingModeAlert!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

        if (shareSSOverlaysDrawerDialog != null) {
            shareSSOverlaysDrawerDialog!!.checkDeviceOrientation(DEVICE_ORIENTATION)
        }

    }


    /**
     * Feeds the current configuration through onConfigurationChanged, so the starting orientation
     * takes the same path as a rotation.
     */
    private fun getDeviceOrientation() {
        Log.d(TAG, "Called getDeviceOrientation")
        val configuration = resources.configuration
        onConfigurationChanged(configuration)
    }

    private fun redrawRulerModule() {
        // locationArrayList is lateinit, so reading it before assignment throws. With no points,
        // the flags stay unchanged and nothing is redrawn.
        if (locationArrayList.size > 0) {
            // Both flags are set before rulerLineModule runs so that the call sees them.
            flagRulerModule = true
            flagRulerFlag = 1
            rulerLineModule()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "called onPause ")
        // Throws if compassHandler was never assigned before the first pause.
        compassHandler!!.stop()
        AppConst.KEY.NAVIGATE_TO_CURRENT = 1
        // Records that a pause has happened since this flag was last cleared.
        isOnPauseCalled = true
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "called onDestroy")
        BaseHelper.removeLocationUpdateListener(this)
    }


    /**
     * Required by RecyclerViewItemListener. Item clicks are ignored in this class.
     */
    override fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String) {

    }

    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }



    /**
     * Required by PurchasesUpdatedListener. Billing results reaching this activity are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

    }





    override fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {

    }
}
