package com.lannebex.android.mvp.activities

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CommonModel
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private var initialised: Boolean = false
    var latLngBoundsBuilder: LatLngBounds.Builder? = null
    private var isDisplayWayPointName = false

    val TAG = ""


    lateinit var pinsList: ArrayList<MarkerModel>
    lateinit var globalPolyLineList: ArrayList<PolylineModel>
    lateinit var capturedImagesList: ArrayList<ImageCapturedModel>

    private val cameraZoomLevel = 0f

    var currentLat = 0.0
    var currentLng = 0.0

    private lateinit var overLaysFolderName: String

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
                       restoreAutoSavedData(this@HomeActivity, globalPolyLineList)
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
                drawPinsOnMap(this@HomeActivity)
            }
        }
        // Drawings and then photos are drawn only after the pins have finished.
        withContext(Dispatchers.IO) {
            drawDrawingsFromEventFile(this@HomeActivity, drawingsListFromFile)
        }
        withContext(Dispatchers.IO) {
            drawPhotosFromEventFile(photosListFromFile, this@HomeActivity)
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

}
