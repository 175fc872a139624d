package com.lannebex.android.mvp.activities

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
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
    DialogListener,DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    val TAG: String = HomeActivity::class.java.simpleName
    private var isDisplayWayPointName: Boolean = false
    var basicModel: BasicSettingsModel?=null


    var pinsList: ArrayList<MarkerModel> = ArrayList()                              // List to save pins we added on touch

    var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    var capturedImagesList: ArrayList<ImageCapturedModel> = ArrayList()
    lateinit var binding: ActivityHomeBinding


    /**
     * Switches to the main thread because every step touches views or the map. It needs mMap set
     * and basicModel non-null, or the !! calls throw. The result is whatever postDelayed returns
     * at the end: true once the grid redraw is queued.
     */
    suspend fun getSettingDataFromDB(state: String = "") :Boolean {
        return withContext(Dispatchers.Main) {
            Log.d(TAG, "called getSettingDataFromDB state: $state")
            // A null basicModel compares unequal to 1, so waypoint names default to off.
            isDisplayWayPointName = basicModel?.displayWayPointName == 1

            val centerPointView = basicModel?.centerPointView
            // A value matching none of these strings leaves the current drawable as it is. The
            // same holds for the colour and the map type below.
            if (centerPointView == getString(R.string.target)) {
                binding.ivPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeActivity, R.drawable.ic_location_target
                    )
                )
            } else if (centerPointView == getString(R.string.crosshair)) {
                binding.ivPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@HomeActivity,
                        R.drawable.ic_plus
                    )
                )

            } else if (centerPointView == getString(R.string.none)) {
                binding.ivPin.setImageDrawable(null)
            }

            val centerpointColor = basicModel?.centerPointColor
            if (centerpointColor == getString(R.string.red)) {
                // Tint the center pin red
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.vivid_red
                    )
                )
            } else if (centerpointColor == getString(R.string.yellow)) {
                // Tint the center pin yellow
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.bright_yellow
                    )
                )
            } else if (centerpointColor == getString(R.string.blue)) {
                // Tint the center pin blue
                binding.ivPin.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity, R.color.soft_blue
                    )
                )
            }

            evaluateDistance(
                mMap!!.cameraPosition.target.latitude, mMap!!.cameraPosition.target.longitude
            )

            val mapType = basicModel?.mapType
            if (mapType == getString(R.string.standard)) {

                mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            } else if (mapType == getString(R.string.satellite)) {

                mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else if (mapType == getString(R.string.hybrid)) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
            } else if (mapType == getString(R.string.terrain)) {
                mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
            }

            // Both branches pass the same arguments, so metricSystem itself carries the unit
            // choice.
            if (basicModel?.metricSystem == 1) {
                BaseHelper.initLocationUpdateListener(this@HomeActivity,
                    binding.tvLabelAltitude,
                    this@HomeActivity as LocationInterface,
                    true,
                    basicModel!!.metricSystem
                )
            } else {
                BaseHelper.initLocationUpdateListener(this@HomeActivity,
                    binding.tvLabelAltitude,
                    this@HomeActivity as LocationInterface,
                    true,
                    basicModel!!.metricSystem
                )
            }

            if (basicModel?.autoSave == 1) {
                Log.d(TAG, "AutoSave State is : $state")
                // Incoming intent data wins over the auto-save state. With a non-empty state the
                // saved data is reloaded, and with an empty state the stored copy is replaced by
                // the current lists.
                if (intent.data != null) {
                    getIntentData()
                } else {
                    if (state.isNotEmpty()) {
                        lifecycleScope.launch {
                            autoLoadSettingData(this@HomeActivity)
                        }

                    } else {
                        // Replace the stored auto-save data with what is currently on the map
                        clearAutoSaveDataLocal()
                        // Saves only when at least one list has content, so an empty map leaves
                        // nothing stored after the clear.
                        if (pinsList.isNotEmpty() || globalPolyLineList.isNotEmpty() || capturedImagesList.isNotEmpty()) {
                            autoSaveAvailableData(pinsList,globalPolyLineList,capturedImagesList, "")
                        }

                    }
                }
            } else {
                // With auto-save off, both the stored data and the map are wiped before any intent
                // data is loaded, so nothing earlier survives.
                clearAutoSaveDataLocal()
                mapClear(mMap!!)
                getIntentData()
            }


            showAndHideDegreeOnRuler(basicModel!!)
            setMgrsValue()


            val layDrawerMain = findViewById<View>(R.id.clHomeRootMain) as ViewGroup

            // The night layover goes on both the root layout and the drawer, so they always match.
            if (basicModel?.nightModeActivate == 1) {
                if (basicModel?.nightMode == getString(R.string.red)) {
                    showRedLayover(layDrawerMain)
                    showRedLayover(binding.layoutDrawer11)
                } else {
                    showGreenLayover(layDrawerMain)
                    showGreenLayover(binding.layoutDrawer11)
                }
            } else {
                removeLayover(layDrawerMain)
                removeLayover(binding.layoutDrawer11)
            }


            // Draw lines, circles and image pins if exist
            if (state == "fromUndoDragWayPoints" || state == "backFromSettings" || state == "backFromCalculation" || state == "onConfigurationChanged") {
                isDisplayWayPointName = basicModel?.displayWayPointName == 1

                for (i in pinsList.indices) {
                    // A pin with a null or empty tag takes its MGRS string as its tag, so it
                    // always carries a label.
                    if (pinsList[i].markertag.isNullOrEmpty()){
                        pinsList[i]
                            .markertag = pinsList[i].mgrs
                    }

                    // With waypoint names on, each pin gets a second marker from drawRightMarker
                    // beside it.
                    if (isDisplayWayPointName) {
                        addMarker(pinsList[i])
                        drawRightMarker(pinsList[i])
                    } else {
                        addMarker(pinsList[i])
                    }
                }
            } else {
                redrawRulerModule()
                checkWayPointNameOnOff()
            }

            // Redraw the grid after a 100 ms delay
            val handler =  Handler(Looper.getMainLooper())
            handler.postDelayed({
                reDrawGrid()
            }, 100)

        }
    }

    private fun checkWayPointNameOnOff() {
        Log.d(TAG, "called checkWayPointNameOnOff ")
        if (basicModel?.displayWayPointName == 1) {
            Log.d(TAG, "CHECK PIN : ON")
            // The map is cleared first so the redraw does not stack duplicate shapes on the old
            // ones.
            mapClear(mMap!!)
            redrawPolylinePinImage(globalPolyLineList, pinsList, true, "")
        } else {
            Log.d(TAG, "CHECK PIN : OFF")
            mapClear(mMap!!)
            redrawPolylinePinImage(globalPolyLineList, pinsList, false, "")
        }
    }


    /**
     * Throws if coordinateSystem is null. The text reflects the current camera target.
     */
    private fun setMgrsValue() {
        binding.tvMRGS.text = BaseHelper.getCoordinateSystem(
            this@HomeActivity,
            target = mMap!!.cameraPosition.target, basicModel?.coordinateSystem!!)
    }

}
