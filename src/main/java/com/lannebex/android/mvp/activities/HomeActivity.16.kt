package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.adapters.DrawerItemAdapter
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    internal var basicModel: BasicSettingsModel? = null
    internal val TAG: String = "HomeActivity"

    internal lateinit var binding: ActivityHomeBinding

    private lateinit var drawerPresenter: DrawerPresenter

    // Drawer item List
    private lateinit var drawerItemModelList: ArrayList<DrawerModel>

    // Drawer item Adapter
    private lateinit var drawerItemAdapter: DrawerItemAdapter

    internal var currentMarker: Marker? = null

    /**
     * Last applied bearing, starting at 90 degrees until the first sensor reading.
     */
    private var degreesFromBearing: Float = 90F

    /**
     * Holds the negated azimuth of the latest reading.
     */
    private var degreeStart: Float = 0F


    private var polygon: Polygon? = null

    private var polyGonPolyLine: Polyline? = null


    /*String values*/
    private lateinit var overLaysFolderName: String

    private lateinit var editTextTitle: String

    internal var DEVICE_ORIENTATION: String? = null

    private lateinit var saveMapAreaType: String

    internal var isCancelDrawing: Boolean? = null

    private var emptyPolyLineList: ArrayList<PolylineModel> = ArrayList()

    /**
     * Bound to the main looper so posted work can touch views and the map.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    internal var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    private val pinAreaMarkerListModel: ArrayList<List<PinMarkerModel>> = ArrayList()
    internal val pinAreaMarkerListModelTemp: ArrayList<List<PinMarkerModel>> = ArrayList()
    private val updatePinAreaMarkerListModel: ArrayList<List<PinMarkerModel>> = ArrayList()
    internal var globalPinDrawLineListNew: ArrayList<List<PinMarkerModel>> = ArrayList()
    internal val areaMarkerList: ArrayList<Marker> = ArrayList()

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
        // before the saved polylines are redrawn. isCancelDrawing must be set before exitDrawing
        // is called.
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

                // The marker is not rotated while NAVIGATE_TO_CURRENT is 3.
                if (AppConst.KEY.NAVIGATE_TO_CURRENT != 3) {
                    currentMarker?.rotation = degreesFromBearing
                }
                degreesFromBearing = azimuth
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
            showCurrentLocationMarker(
                this@HomeActivity, latLng, descriptor, mMap
            )

        }
    }


}
