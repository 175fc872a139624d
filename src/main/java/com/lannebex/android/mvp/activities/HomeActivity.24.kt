package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.ZoomLevelType
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), OnMapReadyCallback,
    Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener,
    LocationInterface, DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener,PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {

    private fun shareBitmap(bitmap: Bitmap) {
        val cachePath = File(this.externalCacheDir, "my_images/")
        cachePath.mkdirs()
        // The file name is fixed, so each share replaces the previous image in the cache.
        val file = File(cachePath, "Image_123.png") // overwrites this image every time
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority and the my_images path must be declared for the FileProvider, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(this, "com.lannebex.android.provider", file)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailMessage))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "vnd.android.cursor.dir/email"
        intent.type = "image/*"
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Image"))
    }

    private fun showGridLines() {
        // Needs mMap to be set. The far corners are the top edge of the visible region and the
        // near corners the bottom edge.
        projectionForGird = mMap!!.projection
        val dst_lat = FloatArray(1)
        val dst_lon = FloatArray(1)
        val bizRight = projectionForGird!!.visibleRegion.farRight
        val bizLeft = projectionForGird!!.visibleRegion.farLeft
        val topRight = projectionForGird!!.visibleRegion.nearRight
        val topLeft = projectionForGird!!.visibleRegion.nearLeft
        val distanceBetweenTwoLat = bizLeft.latitude + topLeft.latitude
        // Distance in metres across the middle of the visible region, written into dst_lat[0].
        Location.distanceBetween(distanceBetweenTwoLat / 2,
            bizLeft.longitude,
            (bizRight.latitude + topRight.latitude) / 2,
            bizRight.longitude,
            dst_lat)

        // Distance in metres from top to bottom along the middle longitude, written into
        // dst_lon[0].
        Location.distanceBetween(bizRight.latitude,
            (bizRight.longitude + bizLeft.longitude) / 2,
            topRight.latitude,
            (topRight.longitude + topLeft.longitude) / 2,
            dst_lon)
    }
    private fun setDrawLineOfPosition(
        lastCameraPosition: CameraPosition,
        mMap: GoogleMap,
        debugHelper: DebugHelper
    ) {
        var isZoomLevelTypeChanged = false
        var isApplied = false
        Log.d("called setDrawLineOfPosition ZOOM LEVEL", lastCameraPosition.zoom.toString())
        // Zoom bands are half-open: [8,12), [12,16), [16,19), [19,22) and 22 or more. Below 8 no
        // band matches, so the grid and its markers are left as they were.
        if (lastCameraPosition.zoom >= 8 && lastCameraPosition.zoom < 12) {
            // True only when the zoom crosses into a different band, e.g. 11.5 to 12.3, and not
            // when moving within one band.
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_8_TO_12
            zoomLevelType = ZoomLevelType.BETWEEN_8_TO_12
            debugHelper.visiblePoline(true)
            gridColor = ContextCompat.getColor(this, R.color.color_purple)
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 12 && lastCameraPosition.zoom < 16) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_12_TO_16
            zoomLevelType = ZoomLevelType.BETWEEN_12_TO_16
            debugHelper.visiblePoline(true)
            gridColor = Color.BLUE
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 16 && lastCameraPosition.zoom < 19) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_16_TO_19
            zoomLevelType = ZoomLevelType.BETWEEN_16_TO_19
            debugHelper.visiblePoline(true)
            gridColor = Color.GREEN
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 19 && lastCameraPosition.zoom < 22) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.BETWEEN_19_TO_22
            zoomLevelType = ZoomLevelType.BETWEEN_19_TO_22
            debugHelper.visiblePoline(true)
            gridColor = Color.RED
            isApplied = true
            showGridLines()
        } else if (lastCameraPosition.zoom >= 22) {
            isZoomLevelTypeChanged = zoomLevelType != ZoomLevelType.ABOVE_22
            zoomLevelType = ZoomLevelType.ABOVE_22
            debugHelper.visiblePoline(true)
            gridColor = ContextCompat.getColor(this, R.color.orange)
            isApplied = true
            showGridLines()
        }
        // Old grid markers are cleared only when a band matched. Running in lifecycleScope cancels
        // the redraw if the activity is destroyed.
        if (isApplied) {
            debugHelper.removeMarker()
            lifecycleScope.launch {
                generateGrid(debugHelper, false, isZoomLevelTypeChanged, zoomLevelType)
            }
        }
    }

    private fun generateGrid(
        debugHelper: DebugHelper,
        showOnlyMarker: Boolean,
        isZoomLevelTypeChanged: Boolean,
        zoomLevelType: ZoomLevelType?
    ) {
        // Uses the gridColor chosen for the current zoom band.
        debugHelper.drawDebugGrid(this, mMap, gridColor, showOnlyMarker, isZoomLevelTypeChanged, zoomLevelType)
    }

    private fun hideOfflineMap() {
        // The draw area is hidden in both orientations so whichever layout is showing ends up
        // hidden.
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)
        addMapAreaButton()
    }

    private suspend fun redrawMarkerPolyLine(globalPolyLineList: ArrayList<PolylineModel>) {
        // The name label is only drawn while isDisplayWayPointName is set. The same rule applies
        // in reAddPin.
        for (i in 0 until pinsList.size) {
            addMarker(pinsList[i])
            if (isDisplayWayPointName) {
                drawRightMarker(pinsList[i])
            }
        }

        for (i in 0 until globalPolyLineList.size) {
            val items = listOf(
                Dash(globalPolyLineList[i].polyLineFirstDash),
                Gap(globalPolyLineList[i].polyLineFirstGap),
                Dash(globalPolyLineList[i].polyLineSecondDash),
                Gap(globalPolyLineList[i].polyLineSecondGap)
            )
            Log.d("DrawPolyLine", "redrawMarkerPolyLine...")
            // Color.parseColor throws IllegalArgumentException for a malformed colorCode, and a
            // null arrayListPolyLine throws on the cast.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                false,
                mMap!!,
                null,
                null,
                Color.parseColor(globalPolyLineList[i].colorCode),
                true,
                globalPolyLineList[i].width,
                polyLinePattern(globalPolyLineList[i].polyLineStyle),
                globalPolyLineList[i].arrayListPolyLine!! as ArrayList<LatLng>
            )

        }
        // Markers from earlier polylines are removed before processAddMarkerOnPolyLine adds new
        // ones. Otherwise each redraw would stack a duplicate set. Removal is skipped while mMap
        // is null.
        lifecycleScope.launch {
            runOnUiThread {
                if (mMap != null) {
                    for (i in 0 until markerPolyLineList.size) {
                        markerPolyLineList[i].remove()
                    }
                }
            }
            delay(30)
            processAddMarkerOnPolyLine(
                globalPolyLineList,
                mMap!!,
                "redrawMarkerPolyLine"
            )
        }


        // The grid is redrawn after pins and polylines are re-added.
        reDrawGrid()
    }

    private fun rightSideMarkerWithTitle(
        context: Context,
        latLngpoint: LatLng?,
        markerName: String,
        xAxis: Float,
        yAxis: Float,
        markerFontSize: Float
    ): Marker? {
        Log.d(TAG, "Marker name : $markerName")
        Log.d(TAG, "Text Length: " + markerName.length)
        Log.d(TAG, "TextSize: " + markerFontSize.roundToInt())
        val str: String = markerName.uppercase(Locale.getDefault())
        // Width is sized from the character count, not measured. "ALPHA" gives 5*25=125, which is
        // at most 150, so 80 is added for 205 px. A 10-character name gives 250 px with no gap. An
        // empty name still yields 80 px, so the bitmap never has zero width.
        var width = markerName.length * 25
        var extraGap = 0
        if (width <= 150) {
            extraGap = 80
        }
        width = markerName.length * 25 + extraGap
        val textSize = 35
        val bitmap: Bitmap = drawText(str, width, textSize)
        // A null latLngpoint throws here even though the parameter is nullable.
        val markerOptions = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            "Waypoint Name",
            latLngpoint!!,
            false,
            "bitmapDescriptor",
            null,
            BitmapDescriptorFactory.fromBitmap(bitmap),
            xAxis,
            yAxis
        )
        return mMap!!.addMarker(markerOptions)
    }

    private fun drawText(text: String, textWidth: Int, textSize: Int): Bitmap {
        // Get text dimensions
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint.color = Color.WHITE
        textPaint.textSize = (textSize.toFloat())
        // Text wider than textWidth wraps onto more centered lines, and staticLayout.height grows
        // with them. That height sets the bitmap height below.
        val staticLayout = StaticLayout(
            text,
            textPaint,
            textWidth,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            true
        )

        // Create bitmap and canvas to draw to
        val b: Bitmap =
            Bitmap.createBitmap(textWidth, staticLayout.height + 25, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        // ARGB with alpha 0xA6 gives a semi-transparent black backdrop, so white text stays
        // readable over any map tiles.
        paint.color = Color.parseColor("#A6000000")
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val padding = 5
        val rectF = RectF(
            padding.toFloat(),
            padding.toFloat(),
            (c.width - padding).toFloat(),
            (c.height - padding).toFloat()
        )
        c.drawRoundRect(rectF, 10f, 10f, paint)
        // The bitmap is 25 px taller than the layout. Shifting down 13 px leaves about 12 px below
        // the text, inside the 5 px inset rounded background.
        c.translate(0f, 13f)
        staticLayout.draw(c)
        return b
    }

    fun reAddPin(pinsList: ArrayList<MarkerModel>) {
        for (i in 0 until pinsList.size) {
            addMarker(pinsList[i])
            if (isDisplayWayPointName)
                drawRightMarker(pinsList[i])

        }
    }

    lateinit var binding: ActivityHomeBinding
    val TAG: String = javaClass.simpleName
    var globalPolyLineList: ArrayList<PolylineModel> = arrayListOf()
    /**
     * Must be assigned before redrawMarkerPolyLine runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markerPolyLineList: ArrayList<Marker>
    var pinsList = ArrayList<MarkerModel>()
    /**
     * Stays null until the camera first reaches zoom 8 or more.
     */
    private var zoomLevelType: ZoomLevelType? = null
    private var gridColor = 0
    private var projectionForGird: Projection? = null
    private var isDisplayWayPointName = false
}
