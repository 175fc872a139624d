package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.grid.SphericalUtil
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.dialog.ShareSSOverlaysDrawerDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private var markerForPolyGonArea: Marker? = null
    private var polyGonPolyLine: Polyline? = null
    var polyLineStyle = 0
    private var shareSSOverlaysDrawerDialog: ShareSSOverlaysDrawerDialog? = null
    private var polyLineWidth = 10f
    val TAG: String = HomeActivity::class.java.simpleName
    lateinit var polyLineColorCode: String
    lateinit var polyLineColorCodeStrong: String
    lateinit var DEVICE_ORIENTATION: String
    private val computeAcreList = ArrayList<LatLng>()
    private lateinit var polyLineList: ArrayList<AutoSaveEventModel>
    var capturedImagesList = ArrayList<ImageCapturedModel>()
    var globalPolyLineList = ArrayList<PolylineModel>()
    private val pinAreaMarkerListModel: ArrayList<List<PinMarkerModel>> = ArrayList()
    var globalPinDrawLineListNew: ArrayList<List<PinMarkerModel>> = ArrayList()
    val areaMarkerList: ArrayList<Marker> = ArrayList()
    private var globalPinDrawLineList = ArrayList<PinMarkerModel>()
    private var globalImageList = ArrayList<ImageCapturedModel>()
    var managePinDrawingList = ArrayList<ManagePinDrawingModel>()

    private fun getPinDrawDataFromDB(folderName: String) {

        lifecycleScope.launch {

            // The load must finish before the redraw, because it swaps in a new
            // managePinDrawingList that the next line reads.
            getDataFromRoom(folderName)
            setPinDrawDataInListFromDB(managePinDrawingList)
        }
    }

    private suspend fun getDataFromRoom(folderName: String) {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, so the Room query stays off the main thread; the result
            // replaces the list reference rather than filling the old one.
            val mpdi = DatabaseClient.getInstance(this@HomeActivity).appDatabase.managePinDrawingInterface()
            managePinDrawingList = mpdi!!.getListSaveMap(folderName) as ArrayList<ManagePinDrawingModel>

        }
    }

    /**
     * Only the first saved entry is used; the list must hold at least one row, and its pin list,
     * image list and coordinates must be non-null or the `!!` calls throw.
     */
    private suspend fun setPinDrawDataInListFromDB(polyLineList: List<ManagePinDrawingModel>) {

        // The map is wiped, and the global polylines are redrawn before the pin and image lists
        // are cleared and refilled from the saved entry.
        mapClear(mMap!!)

        redrawMarkerPolyLine(globalPolyLineList)

        areaMarkerList.clear()
        globalPinDrawLineList = ArrayList()
        globalPinDrawLineList.clear()
        globalImageList.clear()
        globalPinDrawLineListNew.clear()
        pinAreaMarkerListModel.clear()

        globalPinDrawLineListNew.addAll(polyLineList[0].pinDrawingListModel!!)
        pinAreaMarkerListModel.addAll(polyLineList[0].pinDrawingListModel!!)

        globalImageList.addAll(polyLineList[0].capturedImagesList!!)

        getPolygonCenterPoint(listOf(LatLng(polyLineList[0].currentLat!!, polyLineList[0].currentLng!!)))

        for (i in globalImageList.indices) {
            capturedImagesList.addAll(globalImageList)
            addImageMarker(globalImageList, globalImageList.size)
        }
        lifecycleScope.launch {
            setPinDrawDataInListFromDB2(this@HomeActivity)
        }

    }

    /**
     * Called once per point: the first point only stores a marker, the second adds a line, the
     * third and later add segment lengths and an area label.
     */
    suspend fun withOutPinDrawPolyLinePolygon(
        latitude: Double,
        longitude: Double,
        index: Int,
        compressBitMap: ByteArray,
        drawableName: String,
        drawableFullName: String,
        totalMarker: Int
    ) {

        val drawableToTransparentBitMap = drawableToTransparentBitMap()
        val markerOptionsWithAnchor = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            getString(R.string.info_window_hide), LatLng(latitude, longitude), true, "bitmapDescriptor",
            null, BitmapDescriptorFactory.fromBitmap(drawableToTransparentBitMap), 0.5f, 0.5f
        )
        val addMarkerWithOptions = mMap!!.addMarker(markerOptionsWithAnchor)
        areaMarkerList.add(addMarkerWithOptions!!)
        // A line needs at least two points.
        if (areaMarkerList.size > 1) {
            if (polyGonPolyLine != null) {
                polyGonPolyLine!!.remove()
            }
            // totalMarker equal to the stored count means this is the last point of the batch.
            if (totalMarker == areaMarkerList.size) {
                Log.d("DrawPolyLine", "withOutPinDrawPolyLinePolygon...")
            }

            // Color.parseColor throws IllegalArgumentException if polyLineColorCodeStrong is not a
            // valid color string.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                isGapPolyLine = false,
                mMap = mMap!!,
                isAnimateLine = null,
                polyLineDrawingModelPolyLineModel = null,
                color = Color.parseColor(polyLineColorCodeStrong),
                isAcAnimate = true,
                priceWidth = polyLineWidth,
                dashPattern = polyLinePattern(polyLineStyle),
                latLongPoints = getLatLngListForPolyline()
            )
        }


        // A polygon and an area need at least three points.
        if (areaMarkerList.size > 2) {
            // The filled polygon is added only once, for the last point, not after every point.
            if (totalMarker == areaMarkerList.size) {
                mMap!!.addPolygon(
                    DrawingOnMapHelper.addPolygonOnMap(
                        DrawingOnMapHelper.createSurroundingPolygon(getLatLngListForPolyline()),
                        polyLineColorCode, TAG
                    )
                )
            }


            // One label per segment between neighbouring points, so n points give n - 1 labels.
            val sizeBound = areaMarkerList.size - 1
            for (i in 0 until sizeBound) {
                val distanceBetweenTwoPloyLine =
                    distanceBetweenTwoPloyLine(areaMarkerList[i].position, areaMarkerList[i + 1].position)

                val tempArray = ArrayList<LatLng>()
                tempArray.add(areaMarkerList[i].position)
                tempArray.add(areaMarkerList[i + 1].position)

                val polygonCenterPoint = getPolygonCenterPoint(tempArray)
                rightSideMarkerWithTitle(
                    this,
                    LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                    String.format("%.2f", distanceBetweenTwoPloyLine) + " M",
                    0.5f, 0.0f, 35f
                )


            }

            for (i in 0 until areaMarkerList.size) {
                computeAcreList.add(areaMarkerList[i].position)
            }

            val temArea = SphericalUtil.computeArea(computeAcreList)
            val polygonCenterPoint = getPolygonCenterPoint(computeAcreList)
            // square meters to acres
            val acreArea = temArea * 0.000247105
            val formatAcre = numberFormat(acreArea)
            // The old area label is removed so that only one stays on the map.
            if (markerForPolyGonArea != null) {
                if (markerForPolyGonArea != null) {
                    markerForPolyGonArea!!.remove()
                }
            }
            markerForPolyGonArea = rightSideMarkerWithTitle(
                this,
                LatLng(polygonCenterPoint.latitude, polygonCenterPoint.longitude),
                "$formatAcre AC",
                0.5f,
                0.0f,
                25f
            )
            Log.d(TAG, "withOutPinDrawPolyLinePolygon Area : " + acreArea)
            Log.d(TAG, "withOutPinDrawPolyLinePolygon listComputeAcre Size" + computeAcreList.size)

        }



        // The point is also stored as a regular marker model, with coordinates kept as strings.
        val m = MarkerModel(this)
        m.drawable = true
        m.imagePath = drawableName
        m.title = drawableFullName
        m.coordinate = CoordinateModel(latitude.toString(), longitude.toString())
        addMarker(m)

        reDrawGrid()
    }

    private fun googleMapSnapShot() {
        Log.d(TAG, "googleMapSnapShot")

        val callback = GoogleMap.SnapshotReadyCallback { bitmap ->
            val view = window.decorView.rootView
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            view.visibility = View.VISIBLE

            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // getRealSize overwrites the result of getSize and includes the system bar areas.
            display.getRealSize(size)

            val width = size.x
            val height = size.y

            val screenDimension = Rect(0, 0, width, height)

            view.isDrawingCacheEnabled = true
            view.buildDrawingCache(true)

            val b1: Bitmap = view.drawingCache
            val canvas = Canvas(b1)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            paint.isFilterBitmap = true

            // The map snapshot is centred on the window capture; with equal sizes, for example
            // 1080 by 1920 for both, both offsets are 0.
            canvas.drawBitmap(bitmap!!, (b1.width - bitmap.width) / 2.0f, (b1.height - bitmap.height) / 2.0f, Paint())


            //getscreenshot
            shareBitmap(b1)

        }
        // The callback runs only once the map has produced its bitmap, so the capture and share
        // happen then, not on return.
        mMap!!.snapshot(callback)
    }

    private fun callCompassActivity() {
        // Both the extra's key and its value come from string resources.
        startActivity(
            Intent(this, CompassActivity::class.java).putExtra(
                getString(
                    R.string.blue_needle,
                ),
                getString(R.string.compas_activity)
            )
        )
    }


    private fun showShareDialog() {
        // The drawer is closed before the dialog is shown.
        drawClose()
        shareSSOverlaysDrawerDialog = ShareSSOverlaysDrawerDialog(this, this)
        shareSSOverlaysDrawerDialog!!.show()
        // DEVICE_ORIENTATION is lateinit and must be set before this call, or it throws
        // UninitializedPropertyAccessException.
        shareSSOverlaysDrawerDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
    }
}
