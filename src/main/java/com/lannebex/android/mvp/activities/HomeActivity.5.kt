package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.utils.OnInfoWindowElemTouchListener
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener,
    View.OnTouchListener, ToolTipsManager.TipListener
{
    val TAG: String = javaClass.simpleName
    var selectedBlueDotOnPolyLine: Marker? = null
    var pinsList = ArrayList<MarkerModel>()
    private var gridView = false
    private var basicModel: BasicSettingsModel? = null
    lateinit var binding: ActivityHomeBinding
    private var mapFragment: SupportMapFragment? = null
    private var bearingHeading: Float = 0f
    private lateinit var onInfoWindowCrossListener: OnInfoWindowElemTouchListener
    private lateinit var onInfoWindowSettingsListener: OnInfoWindowElemTouchListener
    private lateinit var onInfoWindowNavListener: OnInfoWindowElemTouchListener
    private lateinit var markerInfoWindow: ViewGroup

    private fun initMap() {
        Log.d(TAG, "Init Map called")
        moveFingerOnGoogleMap()
        // The cast throws if R.id.map is missing or holds another fragment type.
        mapFragment = this.supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later through onMapReady; it is not available when initMap returns.
        mapFragment!!.getMapAsync(this)

        val mapView = mapFragment?.view
        if (mapView != null) {
            // If no view carries this tag, the compass keeps its default place.
            val compassView = mapView.findViewWithTag<View>("GoogleMapCompass")
            if (compassView != null) {
                // Move the map's compass to the top right corner with its own background
                compassView.post {
                    // Size and margins are raw pixels, so they scale differently across screen
                    // densities.
                    val layoutParams = RelativeLayout.LayoutParams(130, 130)
                    // Passing 0 clears the default left and bottom rules, so top and right take
                    // effect.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                    layoutParams.setMargins(0, 400, 40, 0)
                    compassView.layoutParams = layoutParams
                    compassView.background =
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.drawable.ic_compass_bgg,
                        )
                }
            }
        }

        mapFragment!!.view?.apply {
            invalidate()
            requestLayout()
        }
        queryPurchasesHistory()
    }

    suspend fun getDataBasicSettingDB(state: String = "") {
        Log.d(TAG, "called getDataBasicSettingDB")
        // Launches and returns at once, so callers do not wait for the load. The database is read
        // on IO, and the follow-up runs on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val databaseClient: DatabaseClient = DatabaseClient.getInstance(this@HomeActivity)
            val basicSettingsInterface: BasicSettingsInterface =
                databaseClient.getAppDatabase().basicSettings()!!
            basicModel = basicSettingsInterface.getAllSettings()

            withContext(Dispatchers.Main) {
                getDataBasicSettingDBInner(state)
            }
        }
    }

    private fun getDataGridMenu(gridLineModel: GridLineModel, debugHelper: DebugHelper) {
        Log.d(TAG, "called getDataBasicSettingDB")
        // gridView is set opposite to line visibility. A value of 1 shows the polyline and sets
        // gridView false; any other value hides it and sets gridView true.
        if (gridLineModel.selectGridMenu == 1) {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_grid_cyan,
                this,
                binding
            )
            debugHelper.visiblePoline(true)
            gridView = false
        } else {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_icon_grid,
                this,
                binding
            )
            debugHelper.visiblePoline(false)
            gridView = true
        }
    }

    private fun initInfoWindow(pinsList: ArrayList<MarkerModel>, googleMap: GoogleMap?) {
        Log.d(TAG, "called initInfoWindow")
        // One view serves every marker, and each call overwrites its texts, so only the window
        // currently shown has correct content.
        markerInfoWindow =
            layoutInflater.inflate(R.layout.dialog_location, null) as ViewGroup
        // Inflated with no parent, so the root's layout_ attributes in XML are ignored.
        val markerInfoWindowForImage = layoutInflater.inflate(R.layout.view_empty, null) as ViewGroup


        val tvTitleName = markerInfoWindow.findViewById<View>(R.id.tvTitleName) as TextView
        val tvMgrsUtm = markerInfoWindow.findViewById<View>(R.id.tvMgrsUtm) as TextView
        val clCopyGridPopUp =
            markerInfoWindow.findViewById<View>(R.id.clCopyGridPopUp) as ConstraintLayout
        val tvDegreeMiles = markerInfoWindow.findViewById<View>(R.id.tvDegreeMiles) as TextView
        val ivClose = markerInfoWindow.findViewById<View>(R.id.ivClose) as ImageButton
        val ibSetting = markerInfoWindow.findViewById<View>(R.id.ibSetting) as ImageButton
        val ibNav = markerInfoWindow.findViewById<View>(R.id.ibNav) as ImageButton
        val parentConstrain = markerInfoWindow.findViewById<View>(R.id.parentConstrain) as ConstraintLayout


        // Kept in lateinit fields, so initInfoWindow must run before anything reads them.
        onInfoWindowCrossListener = infoWindowCrossListener(ivClose, this)
        onInfoWindowSettingsListener = infoWindowSettingsListener(ibSetting, this, tvTitleName)
        onInfoWindowNavListener = infoWindowNavListener(ibNav, tvTitleName, this)
        clCopyGridPopUp.setOnTouchListener(infoWindowClickListener(clCopyGridPopUp, this))

        tvMgrsUtm.setOnTouchListener(
            infoWindowMgrsListener(
                100L,
                this,
                clCopyGridPopUp,
                tvMgrsUtm,
                parentConstrain,
            ),
        )
        ivClose.setOnTouchListener(onInfoWindowCrossListener)
        ibSetting.setOnTouchListener(onInfoWindowSettingsListener)
        ibNav.setOnTouchListener(onInfoWindowNavListener)


        googleMap?.setInfoWindowAdapter(
            object : GoogleMap.InfoWindowAdapter {
                // Every tapped marker is stored in selectedBlueDotOnPolyLine, whatever its title.
                // Returning a non-null view replaces the map's default bubble, so "image" and
                // "Waypoint Name" markers show only the empty layout.
                override fun getInfoWindow(marker: Marker): View? {
                    selectedBlueDotOnPolyLine = marker
                    // Image and waypoint markers get an empty info window
                    var info: View? = markerInfoWindowForImage
                    Log.d(TAG, "Marker Title = ${marker.title}")
                    Log.d(TAG, "Marker Snippet = ${marker.snippet}")
                    if (marker.title == "image") {
                    } else if (marker.title == "Waypoint Name") {
                    } else {
                        if (marker.title == "poly_line") {
                            tvTitleName.text = getDistanceInKm(marker)
                        } else {
                            // Title
                            tvTitleName.text = marker.snippet
                        }
                        // The text is still filled in above, but the window is hidden at once for
                        // the azimuth marker.
                        if (marker.title.equals("azimuthOnCurrentLocation")) {
                            marker.hideInfoWindow()
                        }

                        // Coordinates in the selected coordinate system

                        tvMgrsUtm.text =
                            BaseHelper.getCoordinateSystem(
                                this@HomeActivity,
                                marker.position,
                                basicModel?.coordinateSystem!!
                            )


                        // The mils value comes from the stored bearingHeading, not from this
                        // marker's position.
                        val bearingInMils: String = this@HomeActivity.checkLengthMiles(bearingHeading)
                        tvDegreeMiles.text = getString(R.string.from_me) +
                            getDistanceFromCurrentLocation(marker.position) +
                            getString(R.string.forward_slash) +
                            bearingInMils +
                            getString(R.string.space) +
                            getString(R.string.mils)

                        // The map draws info windows as a static image, so live buttons do not
                        // receive touches on their own; handing the marker and the shared view to
                        // mapWrapper is what ties the touch listeners set above to the window on
                        // screen.
                        binding.mapWrapper.setMarkerWithInfoWindow(marker, markerInfoWindow)
                        info = markerInfoWindow
                    }
                    return info
                }

                override fun getInfoContents(marker: Marker): View? {
                    null!!
                }
            },
        )

    }

}
