package com.lannebex.android.mvp.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.GridLineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager

/**
 * Main map screen. It owns the map, grid, ruler, permission flow and the launches of the drawing,
 * offline-map, compass and camera screens.
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {
    companion object {
        /**
         * These lists outlive any single activity instance and feed the waypoint screen. They are
         * cleared and refilled before each launch, so they hold only the latest snapshot. addAll
         * copies references, so the model objects themselves are shared.
         */
        private var capturedImagesForIntent: ArrayList<ImageCapturedModel> = arrayListOf()
        private var pinsListDataForIntent: ArrayList<MarkerModel> = arrayListOf()
        private var globalPolyLineListForIntent: ArrayList<PolylineModel> = arrayListOf()
    }

    lateinit var binding: ActivityHomeBinding
    val TAG: String = this@HomeActivity.javaClass.simpleName

    /**
     * Stays at 0.0 until a location is set, and calculationActivity sends whatever value is here.
     */
    var currentLat: Double = 0.0
    var currentLng: Double = 0.0
    private var flagDrawLineValue = false
    private var eventShareFileName = false
    private var drawLineClickSave: Boolean? = null
    private var editTextTitle: String? = null
    private var overLaysFolderName: String? = null
    private var offlineMapCheckPayment: Boolean? = null
    var capturedImagesList: ArrayList<ImageCapturedModel> = ArrayList()
    var pinsList: ArrayList<MarkerModel> = ArrayList()
    var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    private var emptyPolyLineList: ArrayList<PolylineModel> = ArrayList()
    private var gridLineModel: GridLineModel? = null
    private var debugHelper: DebugHelper? = null
    var isGridShowing: Boolean = false

    private lateinit var locationManager: LocationManager
    private var permissionAlertDialog: AlertDialog? = null
    private var gridView: Boolean = false

    /**
     * Only displayDegree == 1 shows the degree labels, and any other value hides them. The ruler
     * text is 13 with the labels shown and 17 without.
     */
    private fun showAndHideDegreeOnRuler(gridLineModel: BasicSettingsModel) {
        Log.d(TAG, " displayDegree Value : ${gridLineModel.displayDegree}")
        when (gridLineModel.displayDegree) {
            1 -> {
                binding.clToolbarRular.tvStyleDivideDegree.isVisible = true
                binding.clToolbarRular.tvDegreesOfPoints.isVisible = true
                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDivideDegree.isVisible = true
                binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.isVisible = true
                setTextForRulerBar(13.0f)
            }
            else -> {
                binding.clToolbarRular.tvStyleDivideDegree.isVisible = false
                binding.clToolbarRular.tvDegreesOfPoints.isVisible = false
                binding.landScapeMode.clToolbarRulerLandScape.tvStyleDivideDegree.isVisible = false
                binding.landScapeMode.clToolbarRulerLandScape.tvDegreesOfPoints.isVisible = false
                setTextForRulerBar(17.0f)
                setTextForRulerBar(17.0f)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Grant state is re-read with checkSelfPermission rather than taken from grantResults. The
        // location request is judged on its first two permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstants.REQUEST_CODE.PERMISSION_LOCATION && permissions.size > 0) {
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    permissions[1]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                initMap()
                readWritePermissionAllow()
            } else {
                // From R onward the user is sent to the settings dialog. Earlier versions get the
                // in-app prompt, which can ask again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val msg =
                        getString(R.string.you_denied_location_position_go_settings_section)
                    showDialogWhenNeverAskPress(msg)
                } else {
                    showAlertToAcceptLocationPermission()
                }
            }
        }

        if (requestCode == AppConstants.REQUEST_CODE.PERMISSION_READ_WRITE) {
            Log.d(TAG, "PERMISSION PERMISSION_READ_WRITE GRANTED")
            // The prompt is dismissed whatever the outcome of the read/write request.
            permissionAlertDialog?.dismiss()
            if (permissions.size > 0) {
                // All of the first three permissions must be granted for intent data to load.
                if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                        permissions[1]
                    ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[2]) == PackageManager.PERMISSION_GRANTED
                ) {
                    getIntentData()
                } else {
                    // Below R the intent data is loaded even when the read/write permissions are
                    // denied. From R onward a denial skips it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        getIntentData()
                    }
                }
            }
        }
    }

    private fun onLocationPermissionGranted() {
        Log.d(TAG, "called onLocationPermissionGranted ")
        // Only the GPS provider is checked here. Network location alone still leads to the
        // enable-GPS prompt. MMap must already be non-null.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setMarkerClickListener(MMap!!)
        } else {
            showAlertToEnableGPS()
        }
    }

    private fun showAlertToAcceptLocationPermission() {
        Log.d(TAG, "called showAlertToAcceptLocationPermission ")
        // Not cancelable, so the user must pick. "Yes" runs the location setup again, and "No"
        // only closes the dialog.
        val alertDialog = AlertDialog.Builder(this)
            .setMessage("Without accept this permission you can't use Tactical Nav. Please grant permission to use application.")
            .setCancelable(false).setPositiveButton("Yes") { dialog, id -> initLocation() }
            .setNegativeButton("No") { dialog: DialogInterface, id: Int ->
                dialog.cancel()
            }
        val alert11 = alertDialog.create()
        alert11.show()
    }

    private fun showAlertToEnableGPS() {
        Log.d(TAG, "called showAlertToEnableGPS ")
        // Asks for high accuracy with a 30 000 ms interval and a 5 000 ms fastest interval.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval((30 * 1000).toLong())
            .setFastestInterval((5 * 1000).toLong())
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result =
            LocationServices.getSettingsClient(this@HomeActivity)
                .checkLocationSettings(builder.build())
        // Success needs nothing here. Only a resolvable failure starts the system dialog, and its
        // answer returns under GOOGLE_LOCATION.
        result.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val exception = task.exception
                // Let the user turn on location from the system dialog
                if (exception is ApiException && exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    (exception as ResolvableApiException).startResolutionForResult(
                        this@HomeActivity,
                        AppConstants.REQUEST_CODE.GOOGLE_LOCATION
                    )
                }
            }
        }
    }

    private fun drawClose() {
        Log.d(TAG, "called drawClose ")
        hideSideBarLeft()
    }

    private fun manageWayPointActivity() {
        Log.d(TAG, "called manageWayPointActivity ")
        hideOfflineMap()
        flagDrawLineValue = false
        // drawLineClickSave must be set before this runs, since null throws here.
        if (drawLineClickSave!!) {
            Log.d(TAG, " CapturedImagesList size : ${capturedImagesList.size}")
            Log.d(TAG, " FolderName $overLaysFolderName")
            Log.d(TAG, " PinsList size : ${pinsList.size}")
            val intent = Intent(this, ManageWayPointActivity::class.java)
            intent.putExtra(getString(R.string.shareEventFile), eventShareFileName)
            intent.putExtra(getString(R.string.folder_name), overLaysFolderName)
            intent.putExtra(getString(R.string.edit_text_title), editTextTitle)
            capturedImagesForIntent.clear()
            pinsListDataForIntent.clear()
            globalPolyLineListForIntent.clear()
            capturedImagesForIntent.addAll(capturedImagesList)
            pinsListDataForIntent.addAll(pinsList)
            globalPolyLineListForIntent.addAll(globalPolyLineList)
            // pinsWayPointArrayList is refreshed from pinsList before each launch.
            pinsWayPointArrayList.clear()
            pinsWayPointArrayList.addAll(pinsList)
            startActivityForResult(intent, CodesConstants.RC_POLYLINE_DRAWING)
        } else {

            Log.d(
                TAG,
                " DuplicateLine capturedImagesList size : ${capturedImagesList.size}"
            )

            // Copy of the current polylines, handed over through the shared companion list.
            emptyPolyLineList.clear()
            emptyPolyLineList.addAll(globalPolyLineList)

            val intent = Intent(this, ManageWayPointActivity::class.java)
            intent.putExtra(getString(R.string.shareEventFile), eventShareFileName)

            intent.putExtra(getString(R.string.folder_name), overLaysFolderName)
            intent.putExtra(getString(R.string.edit_text_title), editTextTitle)

            capturedImagesForIntent.clear()
            globalPolyLineListForIntent.clear()
            capturedImagesForIntent.addAll(capturedImagesList)
            globalPolyLineListForIntent.addAll(emptyPolyLineList)

            Log.d(" FolderName", "$overLaysFolderName")
            pinsWayPointArrayList.clear()

            pinsWayPointArrayList.addAll(pinsList)
            startActivityForResult(intent, CodesConstants.RC_POLYLINE_DRAWING)
        }

    }

    private fun offLineMapActivity() {
        Log.d(TAG, "called offLineMapActivity $offlineMapCheckPayment")
        // offlineMapCheckPayment must be set before this runs. Separate request codes let the
        // result handler tell the map screen from the payment screen.
        if (offlineMapCheckPayment!!) {
            startActivityForResult(
                Intent(this, OfflineMapActivity::class.java),
                CodesConstants.OFFLINE_MAP
            )
        } else {
            startActivityForResult(
                Intent(this, PaymentOfflineMappingModeActivity::class.java),
                CodesConstants.OFFLINE_MAP_PAYMENT
            )
        }
    }

    private fun compassActivity() {
        Log.d(TAG, "called compassActivity ")
        startActivityForResult(
            Intent(this, CompassActivity::class.java),
            CodesConstants.RC_SETTINGS
        )
        hideSideBarLeft()
    }

    private fun calculationActivity() {
        Log.d(TAG, "called calculationActivity ")
        hideOfflineMap()
        startActivityForResult(
            Intent(this, CameraActivity::class.java)
                .putExtra(getString(R.string.mgrs), binding.tvMRGS.text)
                .putExtra(getString(R.string.latitude), String.format("%.6f", currentLat))
                .putExtra(getString(R.string.longitude), String.format("%.6f", currentLng)),
            CodesConstants.RC_CAMERA
        )
        hideSideBarLeft()
    }

    private fun addGridLine() {
        Log.d(TAG, "called addGridLine ")
        // The map is turned to bearing 0 before the grid is toggled, whichever way it goes.
        rotateMapToNorth(MMap!!, 0f)
        // gridView is the state the next tap will produce. When true, the grid is shown and the
        // flag flips to false. It starts false, so the first tap hides the grid.
        this.gridView = if (gridView) {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_grid_cyan,
                this@HomeActivity,
                binding
            )
            HomeScreenHelper.updateGridIconForLandscape(
                R.drawable.ic_grid_cyan,
                this@HomeActivity,
                binding
            )
            debugHelper!!.visiblePoline(true)
            // The menu choice (1 shown, 0 hidden) is only stored when a grid model has been
            // loaded.
            if (gridLineModel != null) {
                gridLineModel!!.selectGridMenu = 1
                updateGridLineDataInDB(gridLineModel!!)
            }
            isGridShowing = true
            false
        } else {
            HomeScreenHelper.updateGridIconForPortrait(
                R.drawable.ic_icon_grid,
                this@HomeActivity,
                binding
            )
            HomeScreenHelper.updateGridIconForLandscape(
                R.drawable.ic_icon_grid,
                this@HomeActivity,
                binding
            )
            debugHelper!!.visiblePoline(false)
            isGridShowing = false
            if (gridLineModel != null) {
                gridLineModel!!.selectGridMenu = 0
                updateGridLineDataInDB(gridLineModel!!)
            }
            true
        }
    }


}
