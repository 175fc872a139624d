package com.lannebex.android.mvp.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.ZoomLevelType
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.dialog.SaveMapDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface
    , DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    val TAG: String = this::class.java.simpleName
    lateinit var binding: ActivityHomeBinding
    private var redMarkerLat: Double? = 0.0
    private var redMarkerLng: Double? = 0.0
    lateinit var DEVICE_ORIENTATION: String

    var basicModel: BasicSettingsModel? = null
    private var saveMapAreaDialog: SaveMapDialog? = null

    var blueCircleMarker: Circle? = null
    var currentLat: Double = 0.0
    var currentLng: Double = 0.0
    var currentMarker: Marker? = null
    var mapMarker: Marker? = null
    val areaMarkerList = ArrayList<Marker>()

    // Width is 25 px per character plus 30 when that stays at or under 150, with a fixed height of
    // 37; a 5-character label is 155 px wide and an 8-character one 200 px.
    private fun generateMarkerIcon(degreesFromBearing: Float): BitmapDescriptor {
        val mText: String =
            (getString(R.string.format_sensor, degreesFromBearing) + resources.getString(R.string.degree_symbol) + " " + getCompassDegree(degreesFromBearing)).trim()

        // Short labels get 30 extra pixels of width
        return BitmapDescriptorFactory.fromBitmap(
            drawText(
                mText.uppercase(Locale.getDefault()),
                if (mText.length * 25 <= 150) mText.length * 25 + 30 else mText.length * 25, 37
            )
        )
    }

    // Showing and then hiding leaves this marker's info window closed.
    private fun hideInfoWindowOfAzimuth(marker: Marker) {
        marker.showInfoWindow()
        marker.hideInfoWindow()
    }

    var selectedBlueDotOnPolyLine: Marker? = null

    private fun calculateDirectionHeadingBottomView() {
        // The text is built when the 100 ms delay ends, so it shows currentLat and currentLng as
        // they are then, not as they were at the call.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            runOnUiThread {
                binding.tvDirectionHeading.text = "DD: $currentLat, $currentLng"
            }
        }, 100)
    }

    override fun onCameraMove() {
        Log.d(TAG, " onCameraMove")

    }

    override fun onCameraIdle() {
        Log.d(TAG, "called onCameraIdle ")
        // mMap must be non-null here; every map and view access below runs on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            redMarkerLat = mMap!!.cameraPosition.target.latitude
            redMarkerLng = mMap!!.cameraPosition.target.longitude

            Log.d(TAG, redMarkerLat.toString())
            val current = mMap!!.cameraPosition
            checkAndCallGridProcess(current)

            BaseHelper.setLatlng(LatLng(redMarkerLat!!, redMarkerLng!!))
            // If DDM formatting throws, tvDDMValue keeps its previous text.
            try {
                binding.tvDDMValue.text = "DDM: " + BaseHelper.longitudeAsDDM(
                    redMarkerLat!!, 3
                ) + resources.getString(R.string.space) + resources.getString(R.string.comma) + resources.getString(
                    R.string.space
                ) + BaseHelper.longitudeAsDDM(
                    redMarkerLng!!, 3
                ) + resources.getString(
                    R.string.space
                )
            } catch (e: Exception) {

            }

            evaluateDistance(redMarkerLat!!, redMarkerLng!!)

            val position = mMap!!.cameraPosition.target

            // A null or unmatched coordinate system leaves tvMRGS unchanged.
            when (basicModel?.coordinateSystem) {
                getString(R.string.mgrs), getString(R.string.usng) -> {
                    // At or south of -80° latitude the grid reference is blanked instead of
                    // formatted.
                    if (position.latitude > -80.0) {
                        binding.tvMRGS.text = (BaseHelper.getMgrs(position).format(5))
                        setMgrsForLandScape()
                    } else {
                        binding.tvMRGS.text = ""
                        setMgrsForLandScape()
                    }
                }
                getString(R.string.bng) -> {
                    binding.tvMRGS.text = (BaseHelper.getBNG(
                        position,
                        applicationContext
                    ))
                    setMgrsForLandScape()

                }
                getString(R.string.utm) -> {
                    // Format is zone, first letter of the hemisphere, then whole-metre easting and
                    // northing.
                    binding.tvMRGS.text =
                        (BaseHelper.getUtm(position).zoneNumber.toString() + " " + BaseHelper.getUtm(position).hemisphere.toString()[0] + " " + BaseHelper.getUtm(position).easting.toInt() + " " + BaseHelper.getUtm(
                            position
                        ).northing.toInt())
                    setMgrsForLandScape()

                }
            }

            binding.tvBearing.text =
                "DMS: " + BaseHelper.latitudeAsDMS(position.latitude, 2) + resources.getString(R.string.space) + resources.getString(
                    R.string.comma
                ) + resources.getString(R.string.space) + BaseHelper.longitudeAsDMS(position.longitude, 2)



            // Unless navigation mode is 3, the location marker and its circle are snapped back to
            // the stored current position after each camera stop.
            if (AppConst.KEY.NAVIGATE_TO_CURRENT != 3) {
                currentMarker?.position = (LatLng(currentLat, currentLng))
                blueCircleMarker?.center = (LatLng(currentLat, currentLng))
            }

        }

    }

    private fun checkAndCallGridProcess(it: CameraPosition) {
        Log.d(TAG, "called checkAndCallGridProcess zoom level : ${it.zoom}")

        // The grid is drawn only at zoom 8 or above with gridView false; in every other case the
        // grid lines are hidden and gridColor resets to 0. debugHelper must be set before the
        // first camera stop.
        if (!(it.zoom < 8) && !gridView) {
            setDrawLineOfPosition(mMap!!.cameraPosition, mMap!!, debugHelper!!)
            return
        }
        zoomLevelType = ZoomLevelType.BELOW_8
        debugHelper!!.visiblePoline(false)
        gridColor = 0
    }

    private var zoomLevelType: ZoomLevelType? = null

    private var gridView: Boolean = false

    private var debugHelper: DebugHelper? = null
    private var gridColor = 0

    override fun onItemClicked(index: Int, itemView: View) {
        hideSideBarLeft()
    }

    private fun changeToNightMode() {
        Log.d(TAG, "called changeToNightMode ")
        val renderViews: ViewGroup = findViewById(R.id.clHomeRootMain)
        // Toggles nightModeActivate between 0 and 1; any value other than 0 turns the overlay off.
        if (basicModel != null && basicModel?.nightModeActivate == 0) {
            basicModel?.nightModeActivate = 1
            // Only the exact red setting gets the red overlay; every other value gets green.
            if (basicModel?.nightMode == getString(R.string.red)) {
                showRedLayover(renderViews)
                showRedLayover(binding.layoutDrawer11)
            } else {
                showGreenLayover(renderViews)
                showGreenLayover(binding.layoutDrawer11)
            }
        } else {
            basicModel?.nightModeActivate = 0
            removeLayover(renderViews)
            removeLayover(binding.layoutDrawer)
        }

        // The toggled state is saved on every call.
        saveBasicSettingsDataInDB(basicModel!!)
    }

    private var checkRedrawPin: Boolean = false

    // Returning true consumes the click so the map skips its default marker behaviour
    override fun onMarkerClick(marker: Marker): Boolean {
        // Set on every marker click, whatever the title or mode.
        checkRedrawPin = true
        selectedBlueDotOnPolyLine = marker
        mapMarker = marker
        Log.d(TAG, " onMarkerClick")
        Log.d(TAG, " Marker Title => " + marker.title)

        // Titles are only acted on in navigation mode 1; in any other mode every click returns
        // false.
        if (AppConst.KEY.NAVIGATE_TO_CURRENT == 1) {
            if (marker.title == "image") {
                // Returns false after launching, so the map's default marker handling still runs.
                startActivityForResult(
                    Intent(this, ShowCapturedImageActivity::class.java)
                        .putExtra("images", getImagesInList(marker.position)),
                    CodesConstants.RC_SHOW_CAPTURED_IMAGE
                )
            } else if (marker.title == getString(R.string.first_point)) {
                marker.hideInfoWindow()
                // A new dialog is made only once there are at least three area points; otherwise
                // an earlier dialog, if any, is shown again. When saveMapAreaDialog is null, the
                // safe call skips evaluating its arguments, so the !! there is never reached.
                // DEVICE_ORIENTATION must already be set.
                if (areaMarkerList.size > 2) {
                    saveMapAreaDialog = SaveMapDialog(this, this, "SaveArea", "")
                }
                saveMapAreaDialog?.show()
                saveMapAreaDialog?.checkDeviceOrientation(
                    DEVICE_ORIENTATION,
                    saveMapAreaDialog!!.isShowing
                )
                return true
            } else if (marker.title == getString(R.string.info_window_hide) || marker.title == "") {
                marker.hideInfoWindow()
                return true
            } else if (marker.title == getString(R.string.current_marker) || marker.title == "") {
                marker.hideInfoWindow()
                clickedOnCurrentLocationMarker()
                return true
            } else if (marker.title == "azimuthOnCurrentLocation") {
                hideInfoWindowOfAzimuth(marker)
                return true
            } else if (marker.title == "Waypoint Name") {
                // Falls through to return false, so default marker handling still runs.
                marker.hideInfoWindow()
            }

        }
        return false
    }



    private fun cameraUpdateFactory(googleMap: GoogleMap?, position: LatLng) {
        Log.d(TAG, "called cameraUpdateFactory")
        // A null map does nothing; only the target moves and the zoom is kept.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    position.latitude,
                    position.longitude
                )
            )
        )
    }

}
