package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.OpacityColorModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), DrawerPresenter.DrawerCallback, OnMapReadyCallback,
    Alerts, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    val TAG: String = javaClass.simpleName
    var basicModel: BasicSettingsModel? = null
    lateinit var binding: ActivityHomeBinding
    private var isMapMovable = false
    var opacityColorModel: OpacityColorModel? = null
    private lateinit var tempLocalPolyLineList: ArrayList<PolylineModel>
    lateinit var polyLineColorCode: String
    private var polyLine: Polyline? = null
    private var polyLineFirstGap: Float = 0F
    private var polyLineSecondGap: Float = 0F
    var polyLineStyle: Int = 0
    private var polyLineWidth = 10F
    private var polyLineFirstDash = 2F
    private var polyLineSecondDash = 2F
    private var polyLineMode: String? = null

    private fun actionUpCancel(
        localPolyLineArrayList: ArrayList<LatLng>,
        globalPolyLineArrayList: ArrayList<PolylineModel>
    ) {
        Log.d(TAG, " called actionUpCancel : ")
        isMapMovable = true
        val connectedPoints = ArrayList<LatLng>()


        // The caller must pass at least one point, because the first and last entries are read
        // without a size check.
        if (polyLineMode == getString(R.string.straight)) {

            // Straight mode keeps only the first and last touched points, so every point in
            // between is dropped from the stored line.
            connectedPoints.add(localPolyLineArrayList[0])
            connectedPoints.add(localPolyLineArrayList[localPolyLineArrayList.size - 1])


            // This line is drawn in the transparent colour, so only the helper's start and end
            // markers stand out; the visible coloured line comes from drawFinalPolyline.
            drawStraightPloyLine(
                connectedPoints,
                BaseActivity.mMap!!,
                polyLinePattern(polyLineStyle),
                getString(R.string.transparentColor)
            )


        } else {
            connectedPoints.addAll(localPolyLineArrayList)
        }



        // The distance runs straight from the first point to the last, even in freehand mode, so
        // it is not the length of the drawn path.
        val polyLineModel = PolylineModel(
            pointsList = connectedPoints,
            colorCode = polyLineColorCode,
            strokedWidth = polyLineWidth,
            dashed = polyLineFirstDash,
            dotted = polyLineFirstGap,
            second_gap_display = polyLineSecondDash,
            second_gap = polyLineSecondGap,
            distance = distanceBetweenToPoints(
                connectedPoints[0].latitude,
                connectedPoints[0].longitude,
                connectedPoints[connectedPoints.size - 1].latitude,
                connectedPoints[connectedPoints.size - 1].longitude,
            ),
            polyLineId = "",
            polyLineTimeStamp = "" + System.currentTimeMillis(),
            polyLineStyle = polyLineStyle,
        )

        // opacityColorModel must be set before a stroke ends, or this throws.
        polyLineModel.colorOpacity = opacityColorModel!!.opacity
        tempLocalPolyLineList.add(polyLineModel)

        // Clearing the caller's list makes the next stroke start empty; the model above keeps its
        // own copy of the points in connectedPoints.
        localPolyLineArrayList.clear()
    }


    private fun drawFinalPolyline(
        localPolyLineArrayList: ArrayList<LatLng>,
        mMap: GoogleMap
    ) {
        Log.d(TAG, " called drawFinalPolyline")

        // In straight mode the previous line is removed first, so only one straight line shows
        // while dragging.
        if (polyLineMode == getString(R.string.straight)) {
            if (polyLine != null) polyLine!!.remove()

            drawStraightPloyLine(
                localPolyLineArrayList,
                mMap,
                polyLinePattern(this.polyLineStyle),
                this.polyLineColorCode
            )

        } else {
            // Freehand mode passes the whole point list, with no markers and no start or end
            // point.
            polyLine = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                addMarker = false,
                mMap = mMap,
                startingPoint = null,
                endingPoint = null,
                polyLineColorCode = Color.parseColor(this.polyLineColorCode),
                isVisible = true,
                polyLineWidth = this.polyLineWidth,
                pattern = polyLinePattern(this.polyLineStyle),
                polyLinePoints = localPolyLineArrayList

            )
        }


    }

    /**
     * Only the first and last points are used; a single point gives the same start and end.
     */
    private fun drawStraightPloyLine(
        localPolyLineArrayList: ArrayList<LatLng>,
        mMap: GoogleMap,
        pattern: List<PatternItem>,
        polyLineColorCode: String,
    ) {
        Log.d(TAG, "called drawStraightPloyLine")
        polyLine = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
            addMarker = true,
            mMap = mMap,
            startingPoint = localPolyLineArrayList[0],
            endingPoint = localPolyLineArrayList[localPolyLineArrayList.size - 1],
            polyLineColorCode = Color.parseColor(polyLineColorCode),
            isVisible = true,
            polyLineWidth = polyLineWidth,
            pattern = pattern,
            polyLinePoints = null
        )

    }


    /**
     * Holds the raw kilometre value; the text views get the converted and formatted value.
     */
    var distanceOfUnSavedLine: Double? = null
    fun distanceInMiles(km: Double) {
        distanceOfUnSavedLine = km
        val miles = BaseHelper.convertKmsToMiles(km.toFloat())
        // Shows up to two decimals and drops trailing zeros, so 2.5 prints as "2.5".
        val df: DecimalFormat = DecimalFormat("####.##")
        val value: String?
        val unit: String?

        // metricSystem: 0 = imperial, 1 = metric, 2 = nautical
        if (basicModel != null && basicModel!!.metricSystem == 0) {
            Log.d(TAG, " EvaluateDistance IMPERIAL calculation")

            // Distances of one mile or less are shown in feet instead.
            if (miles > 1) {
                value = df.format(miles)
                unit = resources.getString(R.string.mi)
            } else {
                value = df.format(BaseHelper.convertMilesToFet(miles))
                unit = resources.getString(R.string.ft)
            }

            binding.headerRoot.tvDis.text =
                String.format(String.format(resources.getString(R.string.dis), value) + unit)
            binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
            binding.tvDisExpand.text =
                String.format(String.format(resources.getString(R.string.dis), value) + unit)
        } else if (basicModel != null && basicModel!!.metricSystem == 1) {
            Log.d(TAG, " evaluateDistance Metric calculation")
            // The kilometre figure comes from a round trip through miles, not straight from km.
            val value = BaseHelper.convertMilesToKM(miles)
            val unit: String?
            if (value > 1) {
                val kms = df.format(value)
                unit = resources.getString(R.string.km)
                binding.headerRoot.tvDis.text =
                    String.format(String.format(resources.getString(R.string.dis), kms) + unit)
                binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
                binding.tvDisExpand.text =
                    String.format(String.format(resources.getString(R.string.dis), kms) + unit)
            } else {
                unit = resources.getString(R.string.meter)
                // For example, 0.25 becomes "0.250", which splits into "0" and "250".
                val kms = String.format("%.3f", value)
                // the last part written is the three digits after the point, i.e. the metres
                for (i in kms.split(".")) {
                    binding.headerRoot.tvDis.text = getString(R.string.dis_r) + i + unit
                    binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text
                    binding.tvDisExpand.text = getString(R.string.dis_r) + i + unit
                }
            }
        } else if (basicModel != null && basicModel!!.metricSystem == 2) {
            Log.d(TAG, " evaluateDistance Nautical calculation")
            val value = df.format(BaseHelper.convertMilesToNauticalMiles(miles))
            binding.headerRoot.tvDis.text = String.format(
                String.format(resources.getString(R.string.dis), value) + resources.getString(R.string.nm)
            )
            // This update is posted to run later and copies the header text as it is at that
            // moment; it is dropped if the lifecycle ends first.
            lifecycleScope.launch(Dispatchers.Main) {
                this@HomeActivity.runOnUiThread {
                    binding.tvDisExpand.text = binding.headerRoot.tvDis.text.toString()
                }
            }

            binding.landScapeMode.tvDisLandScape.text = binding.headerRoot.tvDis.text.toString()


        }

    }
}
