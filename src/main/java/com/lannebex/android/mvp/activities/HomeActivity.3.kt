package com.lannebex.android.mvp.activities

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.OfflineMapBuyModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.utils.compass.CompassHandler
import com.tomergoldst.tooltips.ToolTipsManager
import cr.bootstrap.core.ActivityBootstrap

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener, LocationInterface,
    DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    private val TAG = javaClass.simpleName
    private var locationManager: LocationManager? = null
    lateinit var binding: ActivityHomeBinding
    private var isOnCreateCalled = false
    private var isOnPauseCalled = false
    private var isOnCurrentLatLngUpdate = false
    private var sharedPreferences: SharedPreferences? = null
    private var sharedPreferencesEditor: SharedPreferences.Editor? = null
    private var drawerPresenter: DrawerPresenter? = null
    private var offlineMapCheckPayment: Boolean? = null
    private var drawingCheckPayment: Boolean? = null
    lateinit var locationArrayList: ArrayList<LatLng>
    lateinit var markerPolyLineList: ArrayList<Marker>
    var isExpandClicked = false

    private var compassHandler: CompassHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityBootstrap.attach(this)
        super.onCreate(savedInstanceState)
        systemUiVisibility()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the init calls, so code they trigger can tell the first creation apart from
        // later resumes.
        isOnCreateCalled = true

        initAppUpdate()
        initLocation()
        initDateTime()
        initDrawerPresenter()
        setClickListener()
        getColorOpacityFromDB()
        getPolyLineStyleChangesFromDB()
        getSelectGridLineFromDB()

        // With no intent data the progress bar is hidden at once. An intent that carries data
        // leaves it shown.
        if (intent.data == null) {
            HomeScreenHelper.progressBarVisibility(false, binding)
        }

        setTextOnToolBar()
        if (!BaseHelper.isConnectingToInternet(this))
            // Stored purchases are read from preferences only when there is no internet
            // connection.
            checkPlanPurchasedOrNot()

        setupCompass()
        getDeviceOrientation()
    }

    private fun setTextOnToolBar() {
        // These lists are created here, so anything that reads locationArrayList or
        // markerPolyLineList must run after this call.
        locationArrayList = ArrayList<LatLng>()
        markerPolyLineList = ArrayList<Marker>()
        binding.headerRoot.tvX.visibility = View.VISIBLE
        binding.headerRoot.tvnavValue.text = binding.tvMRGS.text
        binding.headerRoot.tvDirFrom.text = "${binding.tvDistance.text} | ${binding.tvDirection.text}"
    }

    /**
     * if user subscription plan is valid then payment of Drawing Mode and Offline Map Mode
     * convert into true otherwise need to payment for that two features.
     */
    private fun checkPlanPurchasedOrNot() {
        // Must run after initLocation(), which creates sharedPreferences; called earlier, the !!
        // would throw.
        val drawingMode = getStringPreference(sharedPreferences!!, "isDrawingModeBuy")
        val offlineMap = getStringPreference(sharedPreferences!!, "isOfflineMapModeBuy")

        Log.d("${TAG}checkPlanPurchasedOrNot Drawing : ", drawingMode)
        Log.d("${TAG}checkPlanPurchasedOrNot offline map : ", offlineMap)

        // Only the exact string "yes" unlocks Drawing Mode.
        if (drawingMode == "yes") {
            drawingCheckPayment = true
        }

        // An empty value means no offline-map plan was stored, so the JSON parse is skipped.
        if (offlineMap != "") {
            val offMapJsonText = Gson().fromJson(offlineMap, OfflineMapBuyModel::class.java)
            // planEndDateTime is compared with epoch milliseconds, so the plan counts only until
            // that moment. Neither flag is ever set to false here; if a check fails, the flag
            // keeps its previous value.
            if (offMapJsonText.planEndDateTime > System.currentTimeMillis()) {
                offlineMapCheckPayment = true
            }
        }

        updateDrawingMapPurchaseButton()
        updateOfflineMapPurchaseButton()
    }

    /**
     * If phone go to true sleep mode or screen off and sensor of Compass. Once user<br></br>
     * again open the phone from true sleep mode then it will resume all sensor of Compass
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, " called onResume ")

        checkAppUpdateInProgress()

        // The compass is restarted only when the activity is coming back from a pause and
        // current-location updates are active. compassHandler is created in onCreate, so it is set
        // by this point.
        if (isOnPauseCalled) {
            if (isOnCurrentLatLngUpdate) {
                compassHandler!!.start()
            }
        }

        // If the side bar was expanded before the activity left the screen but is now hidden, it
        // is opened again.
        if (binding.layoutDrawer.visibility != View.VISIBLE && isExpandClicked) {
            showSideBarRight()
        }

        clearOldDataFromMap()
    }

    private fun setupCompass() {
        compassHandler = CompassHandler(this)
        val compassListener = this.compassListener
        compassHandler!!.setListener(compassListener)
    }

    /**
     * Each read of this property builds a new listener. Readings are posted to the UI thread
     * because onSensorChanged updates views.
     */
    private val compassListener: CompassHandler.CompassListener
        get() = CompassHandler.CompassListener { azimuth ->
            runOnUiThread {
                onSensorChanged(azimuth)
            }
        }

    private fun initLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        sharedPreferences =
            getSharedPreferences("RulerDialogControlFile", Context.MODE_PRIVATE)
        sharedPreferencesEditor = sharedPreferences?.edit()
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The map is set up only when both fine and coarse location are granted. Otherwise
        // permissions are requested, and the result comes back under PERMISSION_LOCATION.
        if (checkSelfPermission(
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initMap()
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                AppConstants.REQUEST_CODE.PERMISSION_LOCATION
            )
        }
    }

    private fun initDateTime() {
        binding.tvDateTime.text = getDateTime()
        binding.landScapeMode.tvDateTimeLandScape.text = getDateTime()
    }

    private fun initDrawerPresenter() {
        drawerPresenter = DrawerPresenter(this)
    }

    /**
     * check current toolbar weather it is in Drawing current state and set drawing<br></br>
     * Dis or Dir button in portrait mode and in LandScape mode
     */

    private fun setUpToolbar() {
        if (binding.clRightIcon.visibility != View.VISIBLE && binding.clLeftIcon.visibility != View.VISIBLE) {
            HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                false,
                binding
            )
        } else {
            HomeScreenHelper.VisibilityPortraitMode.headerViewTitleForPortrait(true, binding)
            HomeScreenHelper.VisibilityPortraitMode.headerViewOnSwipeBottomOfViewInPortraitMode(
                false,
                binding
            )
        }

        // The Dis/Dir header views are hidden in portrait and in landscape, whatever the icon
        // state.
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)

        HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(
            false,
            binding
        )
        HomeScreenHelper.VisibilityPortraitMode.headerViewRootDisDirExpandableForPortrait(
            false,
            binding
        )
    }

}
