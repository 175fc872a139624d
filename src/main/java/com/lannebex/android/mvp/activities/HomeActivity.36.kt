package com.lannebex.android.mvp.activities

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.bottomViewForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.headerViewForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.layoutSideBarDrawerForLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode.mainRootOfLandScape
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.bottomViewForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.headerViewForPortrait
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode.layoutSideBarDrawerForPortrait
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener
    , DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    internal val TAG: String = HomeActivity::class.java.simpleName
    internal lateinit var binding: ActivityHomeBinding
    // Lateinit: reading it before it is first assigned throws
    // UninitializedPropertyAccessException.
    internal lateinit var DEVICE_ORIENTATION: String
    internal var isExpandClicked = false
    internal val pinAreaMarkerListModelTemp = ArrayList<List<PinMarkerModel>>()
    internal val areaMarkerList = ArrayList<Marker>()
    private var isOnCreateCalled: Boolean = false//helper for landscape
    private var isDeviceRotated = false//true shortly after the device rotates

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
                    updateMapAfterConfigurationChange(this@HomeActivity)//after UI update update map
                }
            }
        }
    }

    internal fun clearCurrentLocationMarker() {
        currentMarker?.remove()
        blueCircleMarker?.remove()
    }

    internal var blueCircleMarker: Circle? = null
    internal var currentMarker: Marker? = null

    internal suspend fun drawOfflineMapOnConfigurationChanged() {
        withContext(Dispatchers.Main) {
            // Snapshot of the current area markers as unsaved pins, so each one is redrawn with
            // isSaved 0 and the strong polyline colour.
            val pinMarkerModelList = mutableListOf<PinMarkerModel>()
            for (i in 0 until areaMarkerList.size) {
                PinMarkerModel(this@HomeActivity).also { pinMarkerModelList.add(it) }.run {
                    drawable = true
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

    private var isDrawerClosed = false
    internal lateinit var polyLineColorCodeStrong: String//strong color
}
