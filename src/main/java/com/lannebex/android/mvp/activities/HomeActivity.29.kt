package com.lannebex.android.mvp.activities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.grid.SphericalUtil
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener,
    View.OnTouchListener, ToolTipsManager.TipListener {
    lateinit var binding: ActivityHomeBinding

    private lateinit var appUpdateManager: AppUpdateManager
    private var sharedPreferencesEditor: SharedPreferences.Editor? = null

    private val cameraZoomLevel = 10f
    private var polyLineWidth = 10.0f
    val TAG = ""

    private var permissionAlertDialog: AlertDialog? = null
    private var appUpdateInfo: AppUpdateInfo? = null
    private var drawingCheckPayment: Boolean? = null
    private lateinit var polyLineList: ArrayList<AutoSaveEventModel>
    private val computeAcreList: ArrayList<LatLng> = ArrayList()
    val areaMarkerListOnColorChange: ArrayList<Marker> = ArrayList()

    private var polyGonPolyLineChangeColor: Polyline? = null
    private var markerForPolyGonArea: Marker? = null
    var polyLineStyle = 0
    var polyLineColorCode: String = ""
    var polyLineColorCodeStrong: String = ""
    private fun savePurchasedDrawingPlanData() {
        // Marks drawing mode as bought and makes the draw control more opaque.
        sharedPreferencesEditor!!.putStringPreference("isDrawingModeBuy", "yes")
        drawingCheckPayment = true
        binding.clDrawLine.alpha = 0.9f
        Log.d(TAG, "savePurchasedDrawingPlanData$drawingCheckPayment")
    }

    private fun SharedPreferences.Editor.putStringPreference(key: String, value: String) {
        putString(key, value)
        apply()
        commit()
    }

    /**
     * A missing key reads as an empty string.
     */
    private fun SharedPreferences.getStringPreference(key: String): String {
        return getString(key, "").toString()
    }

    private fun SharedPreferences.getBooleanPreference(
        key: String, defaultValue: Boolean
    ): Boolean {
        return getBoolean(key, defaultValue)
    }

    private fun readWritePermissionAllow() {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(getString(R.string.permission_read))
        builder.setPositiveButton(getString(R.string.allow_button)) { _, _ ->
            allowPermissionsReadWrite()
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        // The dialog is shown only while permissionAlertDialog is null, so repeated calls do not
        // stack prompts.
        if (permissionAlertDialog == null) {
            builder.show()
            permissionAlertDialog = builder.create()
        }
    }

    private fun allowPermissionsReadWrite() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Asks only if at least one of the three permissions is missing. The answer arrives with
        // PERMISSION_READ_WRITE as the request code.
        if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                permissions[1]
            ) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(permissions[2]) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, permissions, AppConstants.REQUEST_CODE.PERMISSION_READ_WRITE
            )
        }

    }

    private fun checkPermissionReadWrite() {
        // From API 33 no storage permission is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d(TAG, "PERMISSION TIRAMISU 13 ")
        } else if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, " PERMISSION GRANTED : ")
        } else {
            readWritePermissionAllow()
        }
    }

    private fun showDialogWhenNeverAskPress(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            finish()
        }
        // The dialog cannot be cancelled. OK opens this app's settings page and closes the
        // activity.
        builder.setCancelable(false)
        builder.show()

    }

    internal fun onCancelDrawingPolygon(
        polyLineList: ArrayList<List<PinMarkerModel>?>,
        canCelDrawPolygon: Boolean
    ) {
        Log.d(TAG, "called onCancelDrawingPolygon...")
        // Runs in lifecycleScope, so the task is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            cancelDrawingPolygonTask(polyLineList, canCelDrawPolygon, this@HomeActivity)
        }
    }

    internal fun onColorChangePolyGon(
        latitude: Double,
        longitude: Double,
        drawableName: String,
        drawableFullName: String,
        totalMarker: Int,
    ) {
        Log.d(TAG, "called onColorChangePolyGon...")
        val markerOptions = DrawingOnMapHelper.addMarkerOptionsWithAnchor(
            getString(R.string.info_window_hide),
            LatLng(latitude, longitude),
            false,
            "bitmapDescriptor",
            bitmap = null,
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(drawableToTransparentBitMap()),
            anchorX = 0.5F,
            anchorY = 0.5F
        )
        // The !! throws if mMap is null or addMarker returns null, so this must run only after the
        // map is ready.
        val referenceMarker = mMap!!.addMarker(markerOptions)!!
        areaMarkerListOnColorChange.add(referenceMarker)

        // A line needs two points. The previous polyline is removed first, so one polyline through
        // all current markers stays on the map.
        if (areaMarkerListOnColorChange.size > 1) {
            polyGonPolyLineChangeColor?.remove()
             // polyLineColorCodeStrong must hold a colour string that Color.parseColor accepts,
             // such as "#RRGGBB", or it throws.
             polyGonPolyLineChangeColor = DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                false,
                mMap!!,
                sourceLatLng = null,
                destinationLatLng = null,
                Color.parseColor(polyLineColorCodeStrong),
                true,
                polyLineWidth,
                polyLinePattern(polyLineStyle),
                getLatLngOnColorChangePolyGon()
            )
        }

        // Area and segment labels need at least three markers. The filled polygon is added only
        // when the marker count reaches totalMarker, which is the last point of the shape.
        if (areaMarkerListOnColorChange.size > 2) {
            if (totalMarker == areaMarkerListOnColorChange.size) {
                mMap!!.addPolygon(
                    DrawingOnMapHelper.addPolygonOnMap(
                        DrawingOnMapHelper.createSurroundingPolygon(
                            getLatLngOnColorChangePolyGon()
                        ), polyLineColorCode, TAG
                    )
                )
            }
            // Labels segments i to i+1 only. Four markers give three labels, and the closing edge
            // from the last marker back to the first gets none.
            val size = areaMarkerListOnColorChange.size - 1
            var i = 0
            while (i < size) {
                //For Meters
                val polyObjDistance = distanceBetweenTwoPloyLine(
                    areaMarkerListOnColorChange[i].position, areaMarkerListOnColorChange[i + 1].position
                )

                val pointList = java.util.ArrayList<LatLng>()
                pointList.add(areaMarkerListOnColorChange[i].position)
                pointList.add(areaMarkerListOnColorChange[i + 1].position)
                // The label sits at the centre of the segment's two endpoints.
                val ploygonCenterPoint = getPolygonCenterPoint(pointList)
                rightSideMarkerWithTitle(
                    this,
                    LatLng(ploygonCenterPoint.latitude, ploygonCenterPoint.longitude),
                    "${String.format("%.2f",polyObjDistance)} M",
                    0.5F, 0f, 35f
                )
                i++

            }
            // computeAcreList is a field that is only appended to here, so the area and its centre
            // cover every point it holds, not only this call's markers.
            for (i2 in areaMarkerListOnColorChange.indices) {
                computeAcreList.add(areaMarkerListOnColorChange[i2].position)
            }
            val polyObjAcre = SphericalUtil.computeArea(computeAcreList)

            val ploygonCenterPoint = getPolygonCenterPoint(computeAcreList)
            // 0.000247105 is acres per square metre, so an area of 4046.86 m² is labelled as about
            // 1.00 AC.
            var numberFormatDecimal = numberFormat(polyObjAcre * 0.000247105)

            // Remove the previous marker
            if (markerForPolyGonArea != null) {
                if (markerForPolyGonArea != null) {
                    markerForPolyGonArea!!.remove()
                }
            }
            markerForPolyGonArea = rightSideMarkerWithTitle(
                this,
                LatLng(ploygonCenterPoint.latitude, ploygonCenterPoint.longitude),
                "$numberFormatDecimal AC",
                0.5F, 0f, 25f
            )
        }
        reDrawGrid()
        val markerModel = MarkerModel(this)
        markerModel.drawable = true
        markerModel.imagePath = drawableName
        markerModel.title = drawableFullName
        markerModel.coordinate = CoordinateModel(latitude.toString(), longitude.toString())
        addMarker(markerModel)
        reDrawGrid()
    }

    private fun mapZoomLevel(map: GoogleMap, latLng: LatLng) {
        // Always zooms to the fixed level in cameraZoomLevel (10), whatever the current zoom is.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraZoomLevel))
    }

    private fun mapZoomInOnClick(map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom + 1))
    }

    private fun mapZoomOutOnClick(map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom - 1))
    }

    private fun initAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkAppUpdateAvailable()
    }

    private fun checkAppUpdateAvailable() {
        Log.d(TAG, " checkAppUpdateAvailable ")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The info arrives asynchronously and is kept in appUpdateInfo for later use.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            if (appUpdateInfo != null) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdateFlow(appUpdateInfo)
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        startUpdateFlow(appUpdateInfo)
                    } else {
                        Log.d(TAG, " checkAppUpdateAvailable 22")
                    }
                }
            }
        }
    }

    private fun checkAppUpdateInProgress() {
        Log.d(TAG, "called checkAppUpdateInProgress")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            Log.d(TAG, "checkAppUpdateInProgress :  ${appUpdateInfo?.updateAvailability()}")
            if (appUpdateInfo != null) {
                // This state means an immediate update was already started and the app came back
                // before it finished, so the flow is resumed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdateFlow(appUpdateInfo)

                }
            }
        }
    }

    /**
     * This always requests an IMMEDIATE update, whichever type the caller checked. The result
     * comes back to this activity under UPDATEAPP_REQUEST_CODE.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        Log.d(TAG, "called startUpdateFlow")
        // Failures to launch the update flow are logged and dropped, so the screen keeps running.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, this, AppConstants.REQUEST_CODE.UPDATEAPP_REQUEST_CODE
            )
        } catch (ex: Exception) {
            Log.d(TAG, "startUpdateFlow: error- ${ex.localizedMessage}")
        }

    }
}
