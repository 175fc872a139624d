package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.enums.ZoomLevelType
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode
import com.lannebex.android.mvp.dialog.MapExitDialog
import com.lannebex.android.mvp.dialog.MapOptionDialog
import com.lannebex.android.mvp.dialog.SaveMapDialog
import com.lannebex.android.mvp.dialog.base.NewExistingMapDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Map, drawing, billing and tooltip callbacks all arrive here, so each one can reach the shared
 * overlay lists and flags below.
 */
class HomeActivity : BaseActivity(),
    OnMapReadyCallback,
    Alerts,
    GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    RecyclerViewItemListener,
    LocationInterface,
    DialogListener,
    DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener,
    ExtensionDialogListener,
    View.OnTouchListener,
    ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding

    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null
    private var polygon1: Polyline? = null

    private var newExistingMapDialog: NewExistingMapDialog? = null
    private var mapOptionDialog: MapOptionDialog? = null
    private var mapExitDialog: MapExitDialog? = null
    private var saveMapAreaDialog: SaveMapDialog? = null

    private val cameraZoomLevel = 15f
    val TAG = "HomeActivityLogs"

    private var mLastClickTime = 0L

    private var overLaysFileType = ""
    /**
     * Android colour strings are #AARRGGBB when eight hex digits are given: alpha 0x80 is 128/255,
     * about 50% opaque red. The six-digit "strong" variant below is fully opaque.
     */
    var polyLineColorCode = "#80FF0000"
    var polyLineColorCodeStrong = "#FF0000"
    private var polyLineMode = ""

    private var overLaysFolderName = ""
    private var mapListName = ""
    private var saveMap = ""
    private var editTextTitle = 0.toString()
    private var flagRulerFlag = 0
    private var flagRulerValue = 0
    /**
     * This is compared against DeviceOrientation.X.toString(), so it must hold the enum constant's
     * exact name.
     */
    var DEVICE_ORIENTATION = "PORTRAIT"
    private var saveMapAreaType = ""
    private var mapName = ""
    var bottomViewSwipedDirection = ""

    private var gridView = true
    var isCancelDrawing: Boolean? = true
    private var drawLineClickSave: Boolean? = false

    private var offlineMapCheckPayment: Boolean? = true
    private var drawingCheckPayment: Boolean? = true
    var isExpandClicked = true
    private var visibilityOfBlueDotsOnLines = true

    private var rulerFirstTimeAlertShowDontShow = true
    private var isDisplayWayPointName = false
    private var zoomLevelType: ZoomLevelType = ZoomLevelType.BELOW_8

    var markerPinDrawable: ByteArray = ByteArray(100)

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var isOnCurrentLatLngUpdate = false

    private val computeAcreList = ArrayList<LatLng>()

    private val pinsListForDB = ArrayList<MarkerModel>()
    private val globalPolyLineListForDB = ArrayList<PolylineModel>()
    private val capturedImagesListForDB = ArrayList<ImageCapturedModel>()
    private var managePinDrawingList = ArrayList<ManagePinDrawingModel>()
    private var polyLineList = ArrayList<AutoSaveEventModel>()
    var capturedImagesList = ArrayList<ImageCapturedModel>()
    var pinsList = ArrayList<MarkerModel>()

    var globalPolyLineList = ArrayList<PolylineModel>()

    /**
     * Holds the pins as they were before a drag; clDragUndo restores from it and clDragDone
     * discards it.
     */
    private var pinsListDragedMarker = ArrayList<MarkerModel>()
    private var pinsListUndo = ArrayList<MarkerModel>()

    private var pinAreaMarkerList = ArrayList<PinMarkerModel>()

    private val pinMarkerList = ArrayList<PinMarkerModel>()

    private val pinAreaMarkerListModel =
        ArrayList<List<PinMarkerModel>>()
    val pinAreaMarkerListModelTemp =
        ArrayList<List<PinMarkerModel>>()

    private val updatePinAreaMarkerListModel =
        ArrayList<List<PinMarkerModel>>()

    var globalPinDrawLineListNew = ArrayList<List<PinMarkerModel>>()

    var mRightMarker = java.util.HashMap<String, Marker>()
    val areaMarkerList = ArrayList<Marker>()
    private val areaMarkerListTemp = ArrayList<Marker>()
    val areaMarkerListOnColorChange = ArrayList<Marker>()

    var mMarker = HashMap<String, Marker>()
    var mMarkerImage = HashMap<String, Marker>()
    private var localPolyLineList: ArrayList<LatLng?> = arrayListOf()
    private var tempLocalPolyLineList: ArrayList<PolylineModel> = arrayListOf()
    private var emptyPolyLineList: ArrayList<PolylineModel> = arrayListOf()
    private var globalPinDrawLineList: ArrayList<PinMarkerModel> = arrayListOf()
    private var globalImageList: ArrayList<ImageCapturedModel> = arrayListOf()
    lateinit var locationArrayList: ArrayList<LatLng?>
    private var flagRulerModule = true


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
                    lifecycleScope.launch { cancelDrawingCoroutine(this@HomeActivity) }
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
                lifecycleScope.launch { dragUndoCoroutine(this@HomeActivity) }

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

}
