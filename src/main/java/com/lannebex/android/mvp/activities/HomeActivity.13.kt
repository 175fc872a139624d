package com.lannebex.android.mvp.activities

import android.content.SharedPreferences
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.dialog.FirstTimeRulerAlert
import com.lannebex.android.mvp.dialog.RulerDialogAlert
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding
    private var flagRulerModule = false
    private var flagRulerValue =0
    private var flagRulerFlag = 0
    private var rulerFirstTimeAlertShowDontShow = true
    private var flagDrawLineValue = false
    private var rulerDialogDrawingModeAlert: RulerDialogAlert? = null
    private var firstTimeRulerAlert: FirstTimeRulerAlert? = null

    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null
    private var isDragMarkerStart = false

    private var polygon1: Polyline? = null


    lateinit var locationArrayList: ArrayList<LatLng>
    val areaMarkerList = ArrayList<Marker>()
    private var sharedPreferences: SharedPreferences? = null
    val TAG: String = HomeActivity::class.java.simpleName
    var DEVICE_ORIENTATION: String = ""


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
                if (getBooleanPreference(
                        sharedPreferences!!,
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


}
