package com.lannebex.android.mvp.activities

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.gson.Gson
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.grid.DebugHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.OfflineMapBuyModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.launch

class HomeActivity :
    BaseActivity(),
    OnMapReadyCallback,
    Alerts,
    GoogleMap.OnCameraIdleListener, DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    RecyclerViewItemListener,
    LocationInterface,
    DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {


    internal lateinit var binding: ActivityHomeBinding
    internal var pinsList: ArrayList<MarkerModel> = ArrayList()

    internal var globalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    internal var basicModel: BasicSettingsModel? = null
    private var sharedPreferencesEditor: SharedPreferences.Editor? = null

    private val globalPolyLineListForDB = ArrayList<PolylineModel>()
    internal val TAG = HomeActivity::class.java.simpleName
    internal var DEVICE_ORIENTATION: String = ""
    private lateinit var billingClient: BillingClient


    private var polygon1: Polyline? = null
    private var markerBase: Marker? = null
    private var markerBase2: Marker? = null

    private var debugHelper: DebugHelper? = null
    private var flagDrawLineValue = false
    private var tempLocalPolyLineList: ArrayList<PolylineModel> = ArrayList()
    private var pinsListUndo: ArrayList<MarkerModel> = ArrayList()
    private var pinsListDragedMarker: ArrayList<MarkerModel> = ArrayList()
    internal val areaMarkerList = ArrayList<Marker>()

    private var isDragMarkerStart = false
    private var flagRulerValue = 0
    private var gridView = false


    private var drawLineClickSave: Boolean? = null
    private var offlineMapCheckPayment: Boolean? = null

    private var drawingCheckPayment: Boolean? = null


    private var isMapMovable: Boolean = false

    override fun onMarkerDrag(marker: Marker) {
        Log.d(TAG, "onMarkerDrag11 title:" + marker.title)

    }

    override fun onMarkerDragEnd(marker: Marker) {
        Log.d(TAG, "onMarkerDragEnd11 title:" + marker.title)
        isDragMarkerStart = false
        val size = areaMarkerList.size
        var currPosition = 0
        // Markers are matched by latitude only
        for (i in 0 until size) {
            if (areaMarkerList[i].position.latitude == marker.position.latitude) {
                currPosition = i
                break
            }
        }

        addMarkerWithDrawPolyLinePolygon(
            marker.position.latitude,
            marker.position.longitude,
            0,
            currPosition,
            true,
            "onMarkerDragEnd"
        )
        dragWaysPoints(marker)

    }

    private fun dragWaysPoints(marker: Marker) {
        Log.d(TAG, "called dragWaysPoints ")

        Log.d(TAG, "called dragWaysPoints 2 " + marker.tag)
        if (pinsListUndo.size == 0)
        // For undo purpose
            pinsListUndo.addAll(pinsList)

        if (pinsListDragedMarker.size == 0)
        // For dragged marker purpose
        {
            pinsListDragedMarker.clear()
            pinsListDragedMarker.addAll(pinsList)
        }


        val lastIndex = pinsList.size
        for (k in 0 until lastIndex) {
            if (pinsList[k].markertag != null && pinsList[k].markertag == marker.tag)
            // Replace the dragged pin with a copy at its new position
            {
                if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                    HomeScreenHelper.VisibilityPortraitMode
                        .layoutDragMarkerForPortrait(true, binding)
                    HomeScreenHelper.VisibilityLandScapeMode
                        .layoutDragMarkerForLandScape(false, binding)
                } else {
                    HomeScreenHelper.VisibilityPortraitMode
                        .layoutDragMarkerForPortrait(false, binding)
                    HomeScreenHelper.VisibilityLandScapeMode
                        .layoutDragMarkerForLandScape(true, binding)
                }

                val selectedSupportModel = MarkerModel(this)
                val coordinateModel =
                    CoordinateModel(marker.position.latitude.toString(), marker.position.longitude.toString())
                selectedSupportModel.isDrawable = pinsList[k].isDrawable
                selectedSupportModel.imagePath = pinsList[k].imagePath
                selectedSupportModel.title = pinsList[k].title
                selectedSupportModel.lat = marker.position.latitude
                selectedSupportModel.lng = marker.position.longitude
                selectedSupportModel.mgrs = pinsList[k].mgrs
                selectedSupportModel.isCenter = pinsList[k].isCenter
                selectedSupportModel.markertag = pinsList[k].markertag
                selectedSupportModel.coordinate = coordinateModel
                pinsList[k] = selectedSupportModel
            }
        }

    }

    private fun reDrawGrid() {
        Log.d(TAG, "called reDrawGrid " + gridView)
        if (!gridView) {
            showGridLines()

            val cameraPosition: CameraPosition = mMap!!.cameraPosition
            setDrawLineOfPosition(cameraPosition, mMap!!, debugHelper!!)


        }
    }

    private fun saveDrawing() {
        isMapMovable = !isMapMovable
        drawLineClickSave = true
        flagDrawLineValue = false
        polygon1?.isVisible = true
        markerBase?.isVisible = true
        markerBase2?.isVisible = true
        HomeScreenHelper.VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
        HomeScreenHelper.VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
        HomeScreenHelper.VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
        setUpToolbar()

        globalPolyLineList.addAll(tempLocalPolyLineList)
        globalPolyLineListForDB.addAll(tempLocalPolyLineList)
        tempLocalPolyLineList.clear()
        reAddPin(pinsList)

        if (basicModel != null && basicModel?.autoSave == 1) {
            Log.d(TAG, "autoSave is on")

            processToAutoSaveDataInDB("saveDrawing")

        } else {
            lifecycleScope.launch {
                getDataBasicSettingDB("saveDrawing")
            }
        }

        // Show the ruler view for the current orientation if the ruler is on, otherwise hide both
        if (flagRulerValue == 1) {
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(true, binding)
            } else {
                HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(true, binding)
                HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
            }
        } else {
            HomeScreenHelper.VisibilityPortraitMode.rulerViewVisibilityForPortrait(false, binding)
            HomeScreenHelper.VisibilityLandScapeMode.rulerViewForLandScape(false, binding)
        }

    }

    private fun queryPurchasesHistory() {
        Log.d(TAG, "called queryPurchasesHistory")
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases().setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener, PurchaseHistoryResponseListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    if (!billingClient.isReady) {
                        Log.e(TAG, "queryPurchasesHistory: BillingClient is not ready")
                    }
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this)
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "in Purchase ==Failed")
            }

            override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchasesList: MutableList<PurchaseHistoryRecord>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                    var planDuration: Long
                    var planDurationInMonth: String
                    var offlineMapBuyModel: OfflineMapBuyModel? = null


                    offlineMapBuyModel = OfflineMapBuyModel()
                    if (purchasesList.size > 0) {
                        for (purchase in purchasesList) {
                            Log.d("purchase model ", Gson().toJson(purchase))
                            for (sku in purchase.skus) {
                                when (sku) {
                                    "com.appdaddytech.tacticalnav.offlinemappingforonemonth" -> {
                                        // One twelfth of a 365.25-day year, in milliseconds
                                        planDuration = 2629800000L
                                        planDurationInMonth = "oneMonth"
                                        Log.d(TAG, "TACTICAL_NAV_OFFLINE_ONE_MONTH")
                                        savePurchasedOfflineMapData(
                                            purchase,
                                            offlineMapBuyModel!!,
                                            planDurationInMonth,
                                            planDuration
                                        )
                                        if (planDuration + purchase.purchaseTime > System.currentTimeMillis()) {
                                            offlineMapCheckPayment = true
                                            updateOfflineMapPurchaseButton()
                                        }
                                    }

                                    "com.appdaddytech.tacticalnav.offlinemappingforoneyear" -> {
                                        // 365.25 days in milliseconds
                                        planDuration = 31557600000L
                                        planDurationInMonth = "oneYear"
                                        Log.d(TAG, "TACTICAL_NAV_OFFLINE_ONE_YEAR")
                                        savePurchasedOfflineMapData(
                                            purchase,
                                            offlineMapBuyModel!!,
                                            planDurationInMonth,
                                            planDuration
                                        )
                                        if (planDuration + purchase.purchaseTime > System.currentTimeMillis()) {
                                            offlineMapCheckPayment = true
                                            updateOfflineMapPurchaseButton()
                                        }
                                    }

                                    "com.appdaddytech.tacticalnav.drawing" -> {
                                        Log.d(TAG, "TACTICAL_NAV_DRAWING_MODE")
                                        savePurchasedDrawingPlanData()
                                    }

                                }
                            }
                        }

                    }

                } else {

                    Log.d(TAG, "TACTICAL_NAV_DRAWING_MODE_DMP$drawingCheckPayment")
                }
            }

        })


    }

    private fun savePurchasedOfflineMapData(
        purchase: PurchaseHistoryRecord, offlineMapBuyModel: OfflineMapBuyModel,
        planDurationInMonth: String, planDuration: Long
    ) {
        offlineMapBuyModel.planPurchaseTime = purchase.purchaseTime.toString()
        offlineMapBuyModel.planEndDateTime = purchase.purchaseTime + planDuration
        offlineMapBuyModel.planDuration = planDurationInMonth
        val jObject = Gson().toJson(offlineMapBuyModel)
        Log.d(TAG, "savePurchasedOfflineMapData $jObject")

        putStringPreference(sharedPreferencesEditor!!, "isOfflineMapModeBuy", jObject)

    }

}
