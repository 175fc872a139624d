package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener,
    View.OnTouchListener, ToolTipsManager.TipListener {
    lateinit var binding: ActivityHomeBinding
    private var isMapMovable = false
    var mapMarker: Marker? = null
    lateinit var markerPolyLineList: ArrayList<Marker>
    private var polyLineDraw: Polyline? = null
    var polyLineStyle = 0
    var selectedBlueDotOnPolyLine: Marker? = null
    private val cameraZoomLevel: Float

    val TAG: String
    private lateinit var overLaysFolderName: String
    private lateinit var polyLineList: ArrayList<AutoSaveEventModel>
    lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    lateinit var pinsList: ArrayList<MarkerModel>
    lateinit var globalPolyLineList: ArrayList<PolylineModel>
    private lateinit var localPolyLineList: ArrayList<LatLng>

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
}
