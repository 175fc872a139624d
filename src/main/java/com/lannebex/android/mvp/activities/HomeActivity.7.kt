package com.lannebex.android.mvp.activities

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.dialog.SaveMapDialog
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
import com.tomergoldst.tooltips.ToolTipsManager
import kotlin.math.atan2

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    internal val TAG = HomeActivity::class.java.simpleName
    internal lateinit var binding: ActivityHomeBinding

    internal var basicModel: BasicSettingsModel? = null
    private var bearingHeading: Float = 0f
    private var checkRedrawPin: Boolean = false
    internal var currentLat: Double = 0.0
    internal var currentLng: Double = 0.0
    internal var currentMarker: Marker? = null
    private var eventShareFileName: Boolean = false
    internal var isClickedOnCurrentLocation: Boolean = false
    private var isDragMarkerStart: Boolean = false
    internal var mapMarker: Marker? = null
    private var overLaysPathLength: Int = 0
    private var saveMapAreaDialog: SaveMapDialog? = null
    internal var selectedBlueDotOnPolyLine: Marker? = null
    private var degreesFromBearing: Float = 90f
    private lateinit var overLaysFolderName: String
    internal var DEVICE_ORIENTATION: String = ""
    private val pinsListForDB = ArrayList<MarkerModel>()
    internal var capturedImagesList = ArrayList<ImageCapturedModel>()
    internal var pinsList = ArrayList<MarkerModel>()
    internal var globalPolyLineList = ArrayList<PolylineModel>()
    internal val areaMarkerList = ArrayList<Marker>()
    internal var mMarker = HashMap<String, Marker>()
    internal val areaMarkerListOnColorChange = ArrayList<Marker>()


    /*This method will used for getting intent Data*/
    private fun getIntentData() {
        Log.d(TAG, "Called getIntentData Function: ")
        if (intent.data != null) {
            // The progress bar is posted to the UI thread, so this method can be called from
            // another thread.
            runOnUiThread {
                HomeScreenHelper.progressBarVisibility(true, binding)
            }

            // Old pins, polylines and images are cleared before the shared file is read, so its
            // contents replace what was loaded rather than adding to it.
            pinsList.clear()
            pinsListForDB.clear()
            globalPolyLineList.clear()
            capturedImagesList.clear()
            this.intent.data?.also {
                contentResolver.query(it, null, null, null, null)?.use { cursor ->
                    if (cursor.count > 0) {
                        val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)

                        cursor.moveToFirst()
                        // Keeps only the text before the first "_" and then before the first ".",
                        // so "alpha_bravo.kml" gives "alpha" and "trail.gpx" gives "trail".
                        overLaysFolderName = cursor.getString(nameIndex).replaceAfter("_", "")
                            .replace("_", "").replaceAfter(".", "").replace(".", "")
                    } else {
                        // A provider row with no rows falls back to the localised "untitled" name.
                        overLaysFolderName = getString(R.string.untitled)
                    }
                }

            }
            eventShareFileName = true
            // Non-null here because the enclosing check already tested intent.data.
            val path = intent.data!!.lastPathSegment
            if (path != null) {
                Log.d(TAG, "getIntentData FileName LastPathSegment : 11 {$path}")
                overLaysPathLength = path.length
            }

            val destinationPath = intent.data
            if (destinationPath != null) {
                Log.d(TAG, "getIntentData Folder Uri : {$destinationPath}")
                readDataFromSelectedFile(destinationPath)
            }

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    /*This method will calls when map will clicked*/
    override fun onMapClick(latLng: LatLng) {
        Log.d(TAG, "called onMapClick")
        // A marker drag in progress keeps the color-change corners. Otherwise a map tap starts
        // that list fresh.
        if (!isDragMarkerStart) {
            areaMarkerListOnColorChange.clear()
        }

        addMarkerWithDrawPolyLinePolygon(
            latitude = latLng.latitude, longitude = latLng.longitude,
            index = 0, positionOFSelectedMarker = 0,
            isDragStart = false, calledFrom = "onMapClick"
        )
    }


    /*This method will used for getting lat,lng list  for polyline area*/
    private fun getLatLngListForPolyline(): ArrayList<LatLng> {
        Log.d(TAG, "called getLatLngListForPolyline")
        val latLngList = ArrayList<LatLng>()
        for (latLng in 0 until areaMarkerList.size) {
            latLngList.add(areaMarkerList[latLng].position)
        }
        // Repeats the first corner at the end to close the outline, so three markers give four
        // points. An empty marker list gives an empty list.
        if (areaMarkerList.isNotEmpty()) {
            latLngList.add(
                areaMarkerList[0].position
            )
        }
        return latLngList
    }

    /*This method will used for getting lat,lng list  for polyline area on color change*/
    private fun getLatLngOnColorChangePolyGon(): ArrayList<LatLng> {
        Log.d(TAG, "called getLatLngOnColorChangePolyGon")
        val latLngList = ArrayList<LatLng>()
        for (latLng in 0 until areaMarkerListOnColorChange.size) {
            latLngList.add(areaMarkerListOnColorChange[latLng].position)
        }
        // Closes the ring the same way as getLatLngListForPolyline, from the color-change marker
        // list.
        if (areaMarkerListOnColorChange.isNotEmpty()) {
            latLngList.add(
                areaMarkerListOnColorChange[0].position
            )
        }
        return latLngList
    }

    /*This method will used for Marker click*/
    private fun setMarkerClickListener(googleMap: GoogleMap?) {
        Log.d(TAG, "called setMarkerClickListener")
        googleMap?.setOnMarkerClickListener { marker ->
            Log.d(TAG, "onMarker Click Title " + marker.title)
            checkRedrawPin = true
            selectedBlueDotOnPolyLine = marker
            // When a marker title is a key in mMarker, the stored marker becomes mapMarker instead
            // of the clicked one.
            mapMarker = if (mMarker.containsKey(marker.title))
                mMarker[marker.title]
            else marker
            when {
                marker.title == "image" -> {
                    val bundle = Bundle()
                    bundle.putString("images", getImagesInList(marker.position))
                    this@HomeActivity.startActivityForResult(
                        Intent(
                            this@HomeActivity,
                            ShowCapturedImageActivity::class.java
                        ).putExtras(bundle), CodesConstants.RC_SHOW_CAPTURED_IMAGE
                    )
                    // Returning false lets the map apply its default marker handling. Returning
                    // true at the end consumes the click for the branches that fall through.
                    return@setOnMarkerClickListener false
                }

                marker.title == getString(R.string.first_point) -> {
                    marker.hideInfoWindow()
                    // A new save dialog is built only when the area has at least three corners.
                    // With fewer corners, a dialog kept from an earlier click, if any, is shown
                    // again.
                    if (areaMarkerList.size > 2) {
                        saveMapAreaDialog = SaveMapDialog(
                            this@HomeActivity,
                            this@HomeActivity,
                            "SaveArea",
                            ""
                        )
                    }
                    saveMapAreaDialog?.show()
                    if (saveMapAreaDialog != null) {
                        saveMapAreaDialog?.checkDeviceOrientation(
                            DEVICE_ORIENTATION,
                            saveMapAreaDialog!!.isShowing
                        )
                    }
                }

                // An empty title matches here first, so the later branches that also test for ""
                // never receive it.
                marker.title == getString(R.string.info_window_hide) || marker.title == "" -> {
                    marker.hideInfoWindow()
                }

                marker.title == getString(R.string.current_marker)
                        || marker.title == ""
                -> {
                    marker.hideInfoWindow()
                    clickedOnCurrentLocationMarker()
                }

                marker.title == "azimuthOnCurrentLocation" -> {
                    hideInfoWindowOfAzimuth(marker)
                }

                marker.title == "Waypoint Name" -> {
                    marker.hideInfoWindow()
                    return@setOnMarkerClickListener false
                }
                marker.title=="First" ||marker.title==""->{
                    marker.hideInfoWindow()
                }

                marker.title=="Seconds" ||marker.title==""->{
                    marker.hideInfoWindow()
                }
                else -> {
                    return@setOnMarkerClickListener false
                }
            }
            return@setOnMarkerClickListener true
        }
    }

    private fun clickedOnCurrentLocationMarker() {
        // Toggles the current-location icon between the plain and arrow variants on each click.
        // currentMarker must already exist.
        if (!isClickedOnCurrentLocation) {
            isClickedOnCurrentLocation = true
            currentMarker!!.setIcon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_current_location_blue
                )
            )
        } else if (isClickedOnCurrentLocation) {
            isClickedOnCurrentLocation = false
            currentMarker!!.setIcon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_current_location_blue_arrow
                )
            )
        }

    }

    private fun getImagesInList(position: LatLng): String {
        Log.d(TAG, "called getImagesInList")
        val keyPairs = sortImages(capturedImagesList)
        // The lookup key is "latitude-longitude" of the tapped marker. It must match the keys
        // produced by sortImages for a group to be found.
        val key = "${position.latitude}-${position.longitude}"
        val imageList: ArrayList<ImageCapturedModel> = java.util.ArrayList()
        if (keyPairs.containsKey(key)) {
            imageList.addAll(keyPairs[key]!!)
        } else {
            // With no matching group, every captured image is sent instead.
            imageList.addAll(capturedImagesList)
        }
        return Gson().toJson(imageList)
    }

    /*This Method will calls when update map based on current Lat and Lng*/
    private fun evaluateDistance(redMarkerLat: Double, redMarkerLng: Double) {
        Log.d(TAG, "called evaluateDistance")
        val redMarkerLocation = Location("redMarker")
        redMarkerLocation.latitude = redMarkerLat
        redMarkerLocation.longitude = redMarkerLng
        val currentMarkerLocation = Location(getString(R.string.currentMarker))
        currentMarkerLocation.latitude = currentLat
        currentMarkerLocation.longitude = currentLng
        val kms = BaseHelper.getDistance(redMarkerLocation, currentMarkerLocation)
        Log.d(TAG, " EvaluateDistance function called")
        // The distance is always converted to miles first. The metric and nautical branches
        // convert from that miles value, not from kms.
        val distance: Float = BaseHelper.convertKmsToMiles(kms.toFloat())

        // Only mode 1 writes the distance text. Mode 3 instead rotates the map, which needs mMap
        // to be set.
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {
            if (basicModel?.metricSystem == 0) {
                Log.d(TAG, " EvaluateDistance IMPERIAL calculation")
                // Above 1 mile the text shows miles with two decimals. At 1 mile or less it
                // switches to feet.
                if (distance > 1) {
                    binding.tvDistance.text =
                        getString(R.string.from_me) + String.format(
                            "%.2f",
                            distance
                        ) + resources.getString(R.string.mi_away)

                } else {
                    val feet = BaseHelper.convertMilesToFet(distance)
                    binding.tvDistance.text =
                        getString(R.string.from_me) + String.format(
                            "%.2f",
                            feet
                        ) + resources.getString(R.string.ft_away)
                }
            } else if (basicModel?.metricSystem == 1) {
                Log.d(TAG, " evaluateDistance Metric calculation")
                val km = BaseHelper.convertMilesToKM(distance)
                if (km > 1) {
                    binding.tvDistance.text = getString(R.string.from_me) + String.format(
                        "%.2f",
                        km
                    ) + resources.getString(R.string.km_away)

                } else {
                    // For distances up to 1 km, the text is split on "." and the loop leaves the
                    // last part in the view. So 0.250 km shows "250" with the meter suffix: the
                    // fractional digits read as metres.
                    val string = String.format("%.3f", km)
                    val tString = string.split(".").toTypedArray()
                    for (i in tString.indices)
                        binding.tvDistance.text =
                            getString(R.string.from_me) +
                                    tString[i] + resources.getString(R.string.meter_away)
                }
            } else if (basicModel?.metricSystem == 2) {
                Log.d(TAG, " evaluateDistance Nautical calculation")
                val nauticalMiles = BaseHelper.convertMilesToNauticalMiles(distance)
                binding.tvDistance.text = getString(R.string.from_me) +
                        String.format("%.4f", nauticalMiles) +
                        resources.getString(R.string.nm_away)
            }
        }

        evaluateBearingHeading(
            redMarkerLocation,
            currentMarkerLocation,
            distance
        )
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 3) {
            Log.d("onCameraIdle", degreesFromBearing.toString())
            rotateMapToNorth(mMap!!, degreesFromBearing)
        }

    }


    /*This Method will calls when update map based on current Lat and Lng and get its current Heading*/
    private fun evaluateBearingHeading(
        redMarkerLocation: Location,
        currentMarkerLocation: Location,
        distance: Float
    ) {
        Log.d(TAG, "called evaluateBearingHeading")
        bearingHeading = currentMarkerLocation.bearingTo(redMarkerLocation)
        // bearingTo returns -180..180. Adding 360 moves it into 0..360, so -90 becomes 270.
        if (bearingHeading < 0) {
            bearingHeading += 360
        }

        val dLat = redMarkerLocation.latitude - currentMarkerLocation.latitude
        val dLon: Double = redMarkerLocation.longitude - currentMarkerLocation.longitude
        // Compass octant from raw coordinate differences: atan2(dLon, dLat) is the angle from
        // north, and dividing by 45 and rounding gives -4..4. For example, dLat = -1 and dLon = 1
        // gives 135°, which becomes 3. This uses plain degree differences, not bearingHeading, so
        // it can differ from the printed bearing.
        val degrees:Long = Math.round(atan2(dLon, dLat) * (180 / Math.PI) / 45)
        // Negative octants wrap by 8, so the index is always 0..7 and getDirectionsList() needs at
        // least eight entries.
        val finalDegree: Long = if (degrees < 0) degrees + 8 else degrees

        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {

            val miles = checkLengthMiles(bearingHeading)
            binding.tvDirection.text =
                String.format("%.2f", bearingHeading) + resources.getString(R.string.degree_symbol) +
                        resources.getString(R.string.space) + getDirectionsList()[finalDegree.toInt()] +
                        " / " + miles + resources.getString(R.string.space) +
                        resources.getString(R.string.mils)
        }

        // Runs in every mode, copying whatever the distance and direction views currently hold.
        // Outside mode 1 the header repeats the last text written.
        setTextOnHeaderOnBottomViewSwiped()
    }


    /*This Method will set text with respect of Distance, Direction, Nav. Value*/
    private fun setTextOnHeaderOnBottomViewSwiped() {
        // Reads the views, so it must run after tvDistance, tvDirection and tvMRGS are updated.
        binding.headerRoot.tvnavValue.text = binding.tvMRGS.text
        binding.headerRoot.tvDirFrom.text =
            binding.tvDistance.text.toString() + " | " + binding.tvDirection.text.toString()

    }
}
