package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding
    private var flagRulerValue = 0
    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null
    private var polygon1: Polyline? = null

    private var tempLocalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    lateinit var locationArrayList: ArrayList<LatLng>
    var currentLat = 0.0
    var currentLng = 0.0
    private var degreesFromBearing: Float = 90f

    private var isMapMovable: Boolean = false

    var DEVICE_ORIENTATION: String? = null

    private var flagDrawLineValue: Boolean = false

    val TAG = ""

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
            showCurrentMarkerWithShadowInner(this@HomeActivity, currentLat, currentLng, mMap)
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
}
