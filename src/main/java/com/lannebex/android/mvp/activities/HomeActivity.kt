package com.lannebex.android.mvp.activities

import android.content.SharedPreferences
import android.graphics.Color
import android.location.LocationManager
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.ZoomLevelType
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.mvp.adapters.DrawerItemAdapter
import com.lannebex.android.mvp.dialog.FirstTimeRulerAlert
import com.lannebex.android.mvp.dialog.MapExitDialog
import com.lannebex.android.mvp.dialog.MapOptionDialog
import com.lannebex.android.mvp.dialog.OfflineMapTutorialDialog
import com.lannebex.android.mvp.dialog.RulerDialogAlert
import com.lannebex.android.mvp.dialog.SaveMapDialog
import com.lannebex.android.mvp.dialog.ShareSSOverlaysDrawerDialog
import com.lannebex.android.mvp.dialog.base.NewExistingMapDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.utils.OnInfoWindowElemTouchListener
import com.lannebex.android.utils.compass.CompassHandler
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener
        , GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
        GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    // Reading this before it is assigned throws UninitializedPropertyAccessException. Being
    // internal, it can be reached from the whole module, not just this class.
    internal lateinit var binding: ActivityHomeBinding
    private val mHandler: Handler? = null
    private var sharedPreferences: SharedPreferences? = null
    private var sharedPreferencesEditor: SharedPreferences.Editor? = null
    private var drawerPresenter: DrawerPresenter? = null
    private var newExistingMapDialog: NewExistingMapDialog? = null
    private var mapOptionDialog: MapOptionDialog? = null
    private var saveMapAreaDialog: SaveMapDialog? = null
    private var mapFragment: SupportMapFragment? = null
    private var drawerItemAdapter: DrawerItemAdapter? = null
    private var drawerItemModelList: ArrayList<DrawerModel>? = null
    private var locationManager: LocationManager? = null
    private var debugHelper: DebugHelper? = null
    private var billingClient: BillingClient? = null
    /* Dialogs */
    private var shareSSOverlaysDrawerDialog: ShareSSOverlaysDrawerDialog? = null
    private var offlineMapTutorialDialog: OfflineMapTutorialDialog? = null
    private var rulerDialogDrawingModeAlert: RulerDialogAlert? = null
    private var firstTimeRulerAlert: FirstTimeRulerAlert? = null
    private var permissionAlertDialog: AlertDialog? = null
    private var mapExitDialog: MapExitDialog? = null
    private val cameraZoomLevel = 0f

    // These lateinit models throw the same exception if read before assignment, so any path that
    // reads them must run after they are set.
    lateinit var opacityColorModel: OpacityColorModel
    lateinit var basicModel: BasicSettingsModel
    private lateinit var gridLineModel: GridLineModel
    private var markerInfoWindow: ViewGroup? = null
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
    @JvmField
    var locationArrayList: ArrayList<LatLng>? = null

    @JvmField
    var latLngBoundsBuilder: LatLngBounds.Builder? = null

    @JvmField
    var isBottomViewSwipedLeftOrRight: Int = 0
    private var flagRulerValue: Int = 0
    private var flagRulerFlag: Int = 0
    private var overLaysFileType: String? = null
    @JvmField
    var polyLineColorCode: String? = null
    @JvmField
    var polyLineColorCodeStrong: String? = null
    private var overLaysFolderName: String? = null
    private var mapListName: String? = null
    private var isOnCurrentLatLngUpdate: Boolean = false
    private var saveMap: String? = null
    private var editTextTitle: String? = null
    private var isDrawerClosed: Boolean = false
    @JvmField
    var DEVICE_ORIENTATION: String? = null
    private var isDragMarkerStart: Boolean = false
    private var compassHandler: CompassHandler? = null
    private var saveMapAreaType: String? = null
    private var flagRulerModule: Boolean = false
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
    var bottomViewSwipedDirection: String? = null
    private var rulerFirstTimeAlertShowDontShow = false
    @JvmField
    var selectedBlueDotOnPolyLine: Marker? = null
    private var globalImageList: ArrayList<ImageCapturedModel>? = null

    lateinit var markerOptions: MarkerOptions
    private var mLastClickTime: Long = 0
    private var gridView: Boolean = false

    // bearing
    private var bearingHeading: Float = 0.toFloat()
    // Drawer Arrays
    private var tempLocalPolyLineList: ArrayList<PolylineModel>? = null
    private var globalPinDrawLineList: ArrayList<PinMarkerModel>? = null
    @JvmField
    var markerPolyLineList: ArrayList<Marker>? = null
    // These val lists keep one instance for the activity's lifetime and are only changed in place,
    // so code may hold a reference to one and need no null check. The nullable var lists around
    // them can be null or swapped for a new instance.
    private val areaMarkerListTemp = ArrayList<Marker>()

    private val computeAcreList = ArrayList<LatLng>()

    lateinit var globalPinDrawLineListNew: ArrayList<List<PinMarkerModel>>
    /* To Save Pin Markers */
    @JvmField
    var pinsList: ArrayList<MarkerModel>? = null
    @JvmField
    var capturedImagesList: ArrayList<ImageCapturedModel>? = null
    @JvmField
    var globalPolyLineList: ArrayList<PolylineModel>? = null
    private var polyLineList: ArrayList<AutoSaveEventModel>? = null
    private var pinsListUndo: ArrayList<MarkerModel>? = null
    private val pinsListForDB = ArrayList<MarkerModel>()
    private val globalPolyLineListForDB = ArrayList<PolylineModel>()
    private val capturedImagesListForDB = ArrayList<ImageCapturedModel>()
    //pin to world
    private var pinAreaMarkerList: ArrayList<PinMarkerModel>? = null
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
    var mRightMarker: HashMap<String, Marker>? = null
    @JvmField
    val areaMarkerList = ArrayList<Marker>()
    @JvmField
    val areaMarkerListOnColorChange = ArrayList<Marker>()

    @JvmField
    var mMarker: HashMap<String, Marker>? = null
    @JvmField
    var mMarkerImage: HashMap<String, Marker>? = null
    private var localPolyLineList: ArrayList<LatLng>? = null
    private var pinsListDragedMarker: ArrayList<MarkerModel>? = null
    private var emptyPolyLineList: ArrayList<PolylineModel>? = null
    @JvmField
    var rightMarker: Marker? = null
    private var managePinDrawingList: ArrayList<ManagePinDrawingModel>? = null
    private var overLaysPathLength: Int = 0
    var polyLineSecondGap: Float = 0f
    var polyLineFirstGap: Float = 0f
    private var onTouchEventX1 = 0f
    private var onTouchEventX2 = 0f
    private var zoomLevelType: ZoomLevelType? = null
    private var polyLineMode: String? = null
    @JvmField
    var markerPinDrawable: ByteArray? = null
    private var checkRedrawPin: Boolean = false

    private var onInfoWindowCrossListener: OnInfoWindowElemTouchListener? = null
    private var onInfoWindowNavListener: OnInfoWindowElemTouchListener? = null
    private var onInfoWindowSettingsListener: OnInfoWindowElemTouchListener? = null

    private var redMarkerLat: Double? = null
    private var redMarkerLng: Double? = null


    /* Ruler State Variables */
    private var blueDotOnPolyLine: Marker? = null
    @JvmField
    var isGridShowing = false
    private var visibilityOfBlueDotsOnLines = false
    private var isDrawAreaSelected = false
    private var isMapMovable = true
    // Nullable Booleans here have three states. Null means never set and is distinct from false,
    // so checks must handle null explicitly.
    @JvmField
    var isCancelDrawing: Boolean? = null
    private var gridColor = 0
    private var drawLineClickSave: Boolean? = null
    private lateinit var mapName: String
    private var offlineMapCheckPayment: Boolean? = null
    private var drawingCheckPayment: Boolean? = null
    private var projectionForGird: Projection? = null
    @JvmField
    var distanceOfUnSavedLine: Double? = null
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfo: AppUpdateInfo? = null
    @JvmField
    var isExpandClicked = false

    // Google Maps polyline widths are in screen pixels. These are only the starting values for
    // line width and dash pattern.
    private var polyLineWidth = 10.0f
    private var polyLineFirstDash = 2.0f
    private var polyLineSecondDash = 2.0f

    var isOnPauseCalled: Boolean = false

    var isOnCreateCalled: Boolean = false

    // Only the saveLine id is handled. The when has no else branch, so taps on any other view
    // using this listener do nothing.
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.saveLine -> {
                // The bottom sheet is hidden and the keyboard dismissed before the save runs, so
                // neither stays on screen while it proceeds.
                binding.drawLineExtensionBottomSheetView.visibility = View.GONE
                hideKeyboard(view)
                performBottomSheetLoadingEvents("Save")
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




}
