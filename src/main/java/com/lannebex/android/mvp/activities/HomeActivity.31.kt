package com.lannebex.android.mvp.activities

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.mvp.presenters.LocationIconsPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding
    var pinsList: ArrayList<MarkerModel> = ArrayList()
    var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    var capturedImagesList: ArrayList<ImageCapturedModel> = ArrayList()
    val TAG: String = javaClass.simpleName
    private var degreesFromBearing: Float = 90.0f
    private var mapMarker: Marker? = null
    private var rightMarker: Marker? = null
    var mMarker: HashMap<String, Marker> = HashMap()
    var mRightMarker: HashMap<String, Marker> = HashMap()
    private var currentLat = 0.0
    private var currentLng = 0.0
    private var basicModel: BasicSettingsModel? = null
    private var pinsListDragedMarker = ArrayList<MarkerModel>()

    private fun addMarker(markerModel: MarkerModel) {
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

    private fun drawRightMarker(markerModel: MarkerModel) {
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


    private fun processToAutoSaveDataInDB(from: String) {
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
}
