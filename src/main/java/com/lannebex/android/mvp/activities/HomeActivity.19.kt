package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.PolylineStyleModel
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

    private var blueDotOnPolyLine: Marker? = null
    private lateinit var markerPolyLineList: ArrayList<Marker>
    private var polyLineFirstGap = 0f
    private var polyLineSecondGap = 0f
    private var polyLineStyle: Int = 0
    var selectedBlueDotOnPolyLine: Marker? = null
    private var polyLineWidth = 10f
    private var polyLineFirstDash = 2f
    private var polyLineSecondDash = 2f
    private var polyLineMode: String? = null
    private var visibilityOfBlueDotsOnLines = false

    suspend fun processAddMarkerOnPolyLine(globalPolyLineList: List<PolylineModel>, mMap: GoogleMap, from: String) {


        withContext(Dispatchers.Main) {
            var latLngOfLine: LatLng

            Log.d(TAG, " called processAddMarkerOnLine from $from")
            Log.d(TAG, " called processAddMarkerOnLine size ${globalPolyLineList.size}")


            if (globalPolyLineList.isNotEmpty()) {
                for (i in globalPolyLineList.indices) {

                    Log.d(
                        TAG, " globalPolyLineList size " + globalPolyLineList.size
                    )

                    Log.d(
                        "globalPolyLineList",
                        (globalPolyLineList[i].arrayListPolyLine!!)!!.size.toString()
                    )

                    // Each line needs at least one point. An empty point list throws here. With
                    // one point, the first and last points are the same.
                    val distanceBetweenPolyLines = distanceBetweenTwoPloyLine(
                        globalPolyLineList[i].arrayListPolyLine?.get(0)!!,
                        globalPolyLineList[i].arrayListPolyLine?.get(globalPolyLineList[i].arrayListPolyLine!!.size - 1)!!
                    )

                    // Put a blue dot marker on the first and last point of each line that is long enough
                    if (distanceBetweenPolyLines > 1) {
                        // j = 0 marks the first point and j = 1 marks the last, so each qualifying
                        // line gets two dots.
                        for (j in 0 until 2) {

                            latLngOfLine = if (j == 0) {
                                (globalPolyLineList[i].arrayListPolyLine)!![0]
                            } else
                                (globalPolyLineList[i].arrayListPolyLine)!![(globalPolyLineList[i].arrayListPolyLine!!.size - 1)]

                            // Each launch reads latLngOfLine only when its coroutine runs, not
                            // when it is launched.
                            lifecycleScope.launch {
                                addMarkerOnPolyLine(latLngOfLine, mMap)
                            }

                        }
                    }

                }
            }
            // setOnPolylineClickListener replaces any earlier listener, so calling this again
            // installs the toggle only once. This runs even when the list is empty.
            runOnUiThread {
                // Tapping any polyline toggles the visibility of the blue dots
                mMap.setOnPolylineClickListener { polyline ->
                    Log.d(TAG, " setOnPolylineClickListener :")
                    // Each marker is flipped on its own, so the flag takes the state of the last
                    // marker in the list. With no markers, the flag stays as it was.
                    for (marker in markerPolyLineList) {
                        marker.isVisible = !marker.isVisible
                        visibilityOfBlueDotsOnLines = marker.isVisible
                    }
                }
            }

        }

    }

    suspend fun addMarkerOnPolyLine(latLng: LatLng, mMap: GoogleMap) {
        Log.d(TAG, " called addMarkerOnPolyLine :")
        blueDotOnPolyLine = mMap.addMarker(
            DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                getString(R.string.poly_line),
                latLng,
                false,
                "bitmapDescriptor",
                null,
                BitmapDescriptorFactory.fromBitmap(drawableToBitMap()), 0.5f, 0.5f
            )
        )

        showInfoWindowOnOrientationChange()
        // markerPolyLineList must be initialised before this runs. The !! throws if addMarker
        // returned null.
        markerPolyLineList.add(blueDotOnPolyLine!!)
        // New dots start hidden unless dots are currently shown, so they match the current toggle
        // state.
        if (!visibilityOfBlueDotsOnLines)
            blueDotOnPolyLine!!.isVisible = false
    }

    private fun showInfoWindowOnOrientationChange() {
        if (selectedBlueDotOnPolyLine != null) {
            // The match is on latitude only, so any new dot at the selected dot's latitude gets
            // its info window shown.
            if (blueDotOnPolyLine!!.position.latitude == selectedBlueDotOnPolyLine!!.position.latitude) {
                blueDotOnPolyLine!!.showInfoWindow()
            }
        }
    }

    /**
     * A mode, width or style that matches none of the strings leaves the previous value in place.
     */
    fun getPolyLineStyleChangesFromDB(model: PolylineStyleModel) {
        Log.d(TAG, " called getPolyLineStyleChangesFromDB")
        when (model.mode) {
            getString(R.string.free_form) -> polyLineMode = getString(R.string.free_form)
            getString(R.string.straight) -> polyLineMode = getString(R.string.straight)
        }

        // Width maps thin, normal and wide to 5, 10 and 15. For example, "wide" gives 15f.
        when (model.width) {
            getString(R.string.thin) -> polyLineWidth = 5f
            getString(R.string.normal) -> polyLineWidth = 10f
            getString(R.string.wide) -> polyLineWidth = 15f
        }

        // Each style sets a dash/gap pair twice. Solid uses a gap of 0, so it draws with no
        // breaks. The third line style uses 20 dash and 40 gap.
        when (model.style) {
            getString(R.string.solid) -> {
                polyLineStyle = 0
                polyLineFirstDash = 2f
                polyLineFirstGap = 0f
                polyLineSecondDash = 2f
                polyLineSecondGap = 0f
            }
            getString(R.string.first_line) -> {
                polyLineStyle = 1
                polyLineFirstDash = 20f
                polyLineFirstGap = 20f
                polyLineSecondDash = 20f
                polyLineSecondGap = 20f
            }
            getString(R.string.second_line) -> {
                polyLineStyle = 2
                polyLineFirstDash = 20f
                polyLineFirstGap = 4f
                polyLineSecondDash = 20f
                polyLineSecondGap = 20f
            }
            getString(R.string.third_line) -> {
                polyLineStyle = 3
                polyLineFirstDash = 20f
                polyLineFirstGap = 40f
                polyLineSecondDash = 20f
                polyLineSecondGap = 40f
            }
        }
    }

    /**
     * This returns the centre of the bounding box, not the mean of the points. It also moves the
     * camera there. With an empty list, LatLngBounds.Builder.build throws IllegalStateException.
     */
    private fun getPolygonCenterPoint(polygonPointsList: List<LatLng>): LatLng {
        Log.d(TAG, " called getPolygonCenterPoint")
        val builder = LatLngBounds.Builder()

        for (i in polygonPointsList.indices) {
            builder.include(polygonPointsList[i]);
        }
        val bounds = builder.build()
        mMap!!.animateCamera(
            CameraUpdateFactory.newLatLng(
                bounds.center
            )
        )
        return bounds.center;
    }


    private val TAG: String
    private lateinit var globalPolyLineList: ArrayList<PolylineModel>

    private fun getPolylineDataFromDB(folderName: String){
        Log.d(TAG," called getPolylineDataFromDB folderName $folderName")
        // The database query runs on a worker thread, and the results are handed to the UI thread.
        // The !! throws if the DAO is null.
        Thread {
            val mpli = DatabaseClient.getInstance(this@HomeActivity).getAppDatabase()
                .managePolyLineInterface()

            val polylineList = mpli!!.getListByFolderName(folderName)

            runOnUiThread{
                setPolyLineDataInListFromDB(polylineList)
            }

        }.start()
    }

}
