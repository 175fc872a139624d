package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.grid.SphericalUtil
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.launch
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.buffer.BufferOp

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    val TAG: String = HomeActivity::class.java.simpleName
    private var polyGonPolyLine: Polyline? = null
    val areaMarkerList = ArrayList<Marker>()
    private val updatePinAreaMarkerListModel = ArrayList<List<PinMarkerModel>>()

    private var polygon: Polygon? = null
    lateinit var polyLineColorCode: String
    lateinit var polyLineColorCodeStrong: String

    var isCancelDrawing: Boolean? = null

    private var polyLineWidth: Float = 10.0f

    private var pinAreaMarkerList: ArrayList<PinMarkerModel> = ArrayList()
    private val pinAreaMarkerListModel = ArrayList<List<PinMarkerModel>>()

    var polyLineStyle: Int = 0
    private val computeAcreList: ArrayList<LatLng> = ArrayList()

    private var markerForPolyGonArea: Marker? = null
    private var markerForPolyLineDistance: Marker? = null

    var latLngBoundsBuilder: LatLngBounds.Builder? = null
    var mMarkerImage = HashMap<String, Marker>()

    private val areaMarkerListTemp = ArrayList<Marker>()
    val pinAreaMarkerListModelTemp = ArrayList<List<PinMarkerModel>>()
    var capturedImagesList: ArrayList<ImageCapturedModel> = ArrayList()
    var pinsList: ArrayList<MarkerModel> = ArrayList()
    var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()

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
                addPolyLinePatternDottedGradient = false,
                MMap = BaseActivity.mMap!!,
                addPolyLinePatternDottedGradientType = null,
                bitMap = null,
                colorCode = Color.parseColor(polyLineColorCodeStrong),
                isPolyCapRound = true,
                width = polyLineWidth,
                pattern = polyLinePattern(polyLineStyle),
                latLngPointList = getLatLngListForPolyline()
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
                    textSize = 35f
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
                    // The marker is recorded only when a map exists. Entries are keyed by absolute
                    // path.
                    val marker = BaseActivity.mMap?.addMarker(MarkerOptions().position(latLng))
                    if (marker != null) {
                        mMarkerImage[cameraCapturedList[position].absolutePath.toString()] = marker
                    }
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
}
