package com.lannebex.android.mvp.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private var debugHelper: DebugHelper? = null
    private var isDisplayWayPointName: Boolean = false
    internal var pinsList: ArrayList<MarkerModel> = ArrayList()
    internal var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()

    internal var currentLat: Double = 0.0
    internal var currentLng: Double = 0.0

    internal var basicModel: BasicSettingsModel? = null
    internal lateinit var binding: ActivityHomeBinding

    internal fun redrawPinsPolyLines() {
        Log.d(TAG, "called redrawPinsPolyLines")
        // With autosave on, the map is redrawn from the database reload. Clear, insert and reload
        // run in that order on the IO dispatcher, with a 500 ms pause after the clear.
        if (basicModel?.autoSave == 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                clearAutoSaveDataLocal()
                delay(500)
                insertInRoomDB()
                getAutoDataFromDB("getSettingDataFromDB")
            }
        } else {
            // mMap must already be set by onMapReady, or this throws.
            mapClear(mMap!!)
            reDrawPolyLineArea(0, "redrawPinsPolyLines")
            redrawPolylinePinImage(globalPolyLineList, pinsList, isDisplayWayPointName, "")
        }
    }

    // Formatted length of the polyline that has a point at the marker's position
    private fun getDistanceInKm(marker: Marker): String {
        Log.d(TAG, "called getDistanceInKm")
        // This single space is returned unchanged when basicModel is null or metricSystem is not
        // 0, 1 or 2.
        var finalDistanceC = " "
        var staticDistance = 0.0
        // The break leaves only the inner loop, so when several polylines match, the last one's
        // distance is used. With no match the distance stays 0.0.
        for (item in globalPolyLineList.indices) {
            for (i in globalPolyLineList[item].arrayListPolyLine!!.indices) {
                // A point matches if either its longitude or its latitude equals the marker's.
                // Both need not match.
                if (globalPolyLineList[item].arrayListPolyLine!![i].longitude == marker.position.longitude
                    || globalPolyLineList[item].arrayListPolyLine!![i].latitude == marker.position.latitude
                ) {
                    staticDistance = globalPolyLineList[item].distance
                    break
                }
            }
        }
        val miles = BaseHelper.convertKmsToMiles(staticDistance.toFloat())
        // Shows up to two decimals and drops trailing zeros, e.g. 3.50 becomes "3.5".
        val decimalFormat = DecimalFormat("####.##")
        if (this.basicModel != null && basicModel?.metricSystem == 0) {
            Log.d(TAG, " EvaluateDistance IMPERIAL calculation")
            // Anything up to 1 mile is shown in feet rather than as a fraction of a mile.
            finalDistanceC = if (miles > 1.0f) {
                val distance = decimalFormat.format(miles)
                "$distance ${resources.getString(R.string.mi)}"
            } else {
                val feet = decimalFormat.format(BaseHelper.convertMilesToFet(miles))
                "$feet ${resources.getString(R.string.ft)}"
            }
        } else if (basicModel?.metricSystem == 1) {
            Log.d(TAG, " evaluateDistance Metric calculation")
            val distanceInKM = BaseHelper.convertMilesToKM(miles)
            finalDistanceC = if (distanceInKM > 1.0) {
                val distance = decimalFormat.format(distanceInKM)
                "$distance ${resources.getString(R.string.km)}"
            } else {
                val meter: String = resources.getString(R.string.meter)
                // Keeps only the part after the decimal point as meters. For example, 0.25 km
                // formats as "0.250", which gives "250". This holds only while the value is below
                // 1 km.
                val format = String.format("%.3f", distanceInKM) //This returns string
                val distanceWithKmSubString = format.split(".")
                var de = ""
                for (i in distanceWithKmSubString) {
                    de = i
                }
                "$de $meter"
            }
        } else if (basicModel?.metricSystem == 2) {
            Log.d(TAG, " evaluateDistance Nautical calculation")
            val distanceInNM = BaseHelper.convertMilesToNauticalMiles(miles)
            val distance = decimalFormat.format(distanceInNM)
            finalDistanceC = "$distance ${resources.getString(R.string.nm)}"
        }
        return finalDistanceC
    }


    private fun getDistanceFromCurrentLocation(markerLocation: LatLng): String {
        Log.d(TAG, "called getDistanceFromCurrentLocation")
        val locationA = Location("marker")
        locationA.latitude = markerLocation.latitude
        locationA.longitude = markerLocation.longitude

        val locationB = Location(getString(R.string.currentMarker))
        locationB.latitude = currentLat
        locationB.longitude = currentLng
        var finalDistance = ""
        val distanceInKm = BaseHelper.getDistance(locationA, locationB)
        var distance = BaseHelper.convertKmsToMiles(distanceInKm.toFloat())

        // Unlike getDistanceInKm, the number and the unit are joined with no space.
        if (basicModel != null && basicModel?.metricSystem == 0) {
            finalDistance = if (distance > 1.0f) {
                val feet = String.format("%.2f", distance)
                "$feet${resources.getString(R.string.mi)}"
            } else {
                distance = BaseHelper.convertMilesToFet(distance)
                var feet = String.format("%.2f", distance)
                feet = "$feet${resources.getString(R.string.ft)}"
                feet
            }
        } else if (basicModel?.metricSystem == 1) {
            // The distance goes from km to miles and back to km. The result depends on the two
            // BaseHelper conversions being inverses.
            val unitDistance = BaseHelper.convertMilesToKM(distance)
            finalDistance = if (unitDistance > 1.0) {
                val meter: String = resources.getString(R.string.km)
                val roundMiles = String.format("%.2f", unitDistance)
                "$roundMiles$meter"
            } else {
                val meter: String = resources.getString(R.string.meter)
                // Same trick as in getDistanceInKm: the three decimals of a sub-kilometer value
                // become meters.
                val format = String.format("%.3f", unitDistance) //This returns string
                val distanceWithKmSubString = format.split(".")
                var meterDistance = ""
                for (i in distanceWithKmSubString) {
                    val de = i
                    meterDistance = "$de$meter"
                }
                meterDistance
            }
        } else {
            // This branch also covers a null basicModel and any unknown metricSystem, so nautical
            // miles are the fallback here.
            val nauticalMiles = BaseHelper.convertMilesToNauticalMiles(distance)
            val roundNauticalMiles = String.format("%.4f", nauticalMiles)
            finalDistance = "$roundNauticalMiles${resources.getString(R.string.nm)}"
        }
        return finalDistance
    }

    //region map Callback
    val TAG: String = "HomeActivity"
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        Log.d(TAG, "called onMapReady")

        // Rotate the map slightly
        rotateMapToNorth(mMap!!, 0.5f)

        // Wait 100ms then rotate back to 0
        Handler(Looper.getMainLooper()).postDelayed({
            rotateMapToNorth(mMap!!, 0f)
        }, 100)

        // Custom compass view
        customizeCompassView()
        // Until a location fix arrives, the camera target stands in as the current position, so
        // the distance readouts start from the map center.
        currentLat = mMap!!.cameraPosition.target.latitude
        currentLng = mMap!!.cameraPosition.target.longitude
        BaseHelper.mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        debugHelper = DebugHelper()
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveListener(this)
        mMap?.setOnMarkerClickListener(this)
        mMap?.setOnMarkerDragListener(this)


        // Zoom is limited to the range 5 to 20.
        mMap?.setMinZoomPreference(5.0f)
        mMap?.setMaxZoomPreference(20.0f)
        mMap?.uiSettings?.isCompassEnabled = true
        onLocationPermissionGranted()
        val dpi = resources.displayMetrics.density
        // 20 dp converted to pixels and rounded, e.g. density 2.0 gives 40.5, which becomes 40 px.
        val mapPadding = (dpi * 20.0F + 0.5f).toInt()
        binding.mapWrapper.init(mMap!!, mapPadding)
        // Without fine or coarse location, setup stops here. The map-loaded tasks, marker click
        // handling, distance evaluation and the read/write permission check are then all skipped.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap?.setOnMapLoadedCallback {
            initInfoWindow(pinsList, mMap)
            lifecycleScope.launch { mapLoadedTasks(this@HomeActivity) }
        }
        setMarkerClickListener(mMap!!)
        evaluateDistance(
            mMap!!.cameraPosition.target.latitude,
            mMap!!.cameraPosition.target.longitude
        )

        checkPermissionReadWrite()
    }
    //endregion

    // Simulates a tap on the view, then opens the right side bar
    fun touchView(view: View) {
        // Both events carry the same timestamps and land at the view's top-left corner (0,0).
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 0F, 0F, 0
            )
        )
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 0F, 0F, 0
            )
        )
        // The delay runs on lifecycleScope, so the side bar is not opened if the activity is
        // destroyed within the 100 ms.
        lifecycleScope.launch {
            delay(100)
            showSideBarRight()
        }
    }

}
