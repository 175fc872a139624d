package com.lannebex.android.mvp.activities

import android.content.Intent
import android.util.Log
import android.view.View
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper.VisibilityLandScapeMode
import com.lannebex.android.helper.HomeScreenHelper.VisibilityPortraitMode
import com.lannebex.android.helper.ShareOverLayEventHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager

// Handles the responses from the app's dialogs
// and runs the matching drawing, map and sharing actions for each response.
class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener,
    DialogMapOptionListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding

    private var isDrawAreaSelected = false
    private var polygon: Polygon? = null

    lateinit var TAG: String
    private var isMapMovable = false

    lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    lateinit var pinsList: ArrayList<MarkerModel>

    lateinit var globalPolyLineList: ArrayList<PolylineModel>

    private var polyGonPolyLine: Polyline? = null



    private var addWayPointPolyGon = false
    private var saveMapAreaType: String? = null
    var polyLineColorCodeStrong: String? = null

    private var saveMap: String? = null

    private lateinit var pinAreaMarkerList: ArrayList<PinMarkerModel>

    private val pinAreaMarkerListModel = ArrayList<List<PinMarkerModel>>()

    var DEVICE_ORIENTATION: String? = null

    val areaMarkerList = ArrayList<Marker>()

    val pinAreaMarkerListModelTemp = ArrayList<List<PinMarkerModel>>()
    var isCancelDrawing: Boolean? = null

    /**
     * Dispatches on responseCode; a code matching no branch, like ON_CANCEL, changes nothing.
     */
    override fun onDialogResponse(responseCode: Int, responseData: String, saveType: String) {
        Log.d(TAG, "called onDialogResponse responseCode $responseCode")
        if (responseCode == AppConstants.DIALOG_CODE.NEW_MAP) {
            // Any orientation value other than the LANDSCAPE string, including null, takes the
            // portrait branch.
            if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(true, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(false, binding)
                VisibilityLandScapeMode.buttonAddMapAreaForLandScape(true, binding)
                VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
                saveMapAreaType = "New Map"
            } else {
                saveMapAreaType = "New Map"
                isMapMovable = false
                VisibilityLandScapeMode.layoutDrawAreaForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawAreaForPortrait(true, binding)
                VisibilityPortraitMode.buttonAddMapAreaForPortrait(true, binding)
                VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)
                VisibilityPortraitMode.layoutDrawingForPortrait(false, binding)
                VisibilityLandScapeMode.layoutDrawingForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirForPortrait(false, binding)
                VisibilityLandScapeMode.drawingDisDirViewForLandScape(false, binding)
                VisibilityPortraitMode.headerViewDisDirExpandableForPortrait(false, binding)
            }

        } else if (responseCode == AppConstants.DIALOG_CODE.EXISTING_MAP) {
            // The result of this activity returns under DIALOG_OFFLINE_MAP.
            val i = Intent(this@HomeActivity, OfflineMapActivity::class.java)
            startActivityForResult(i, CodesConstants.DIALOG_OFFLINE_MAP)

        } else if (responseCode == AppConstants.DIALOG_CODE.ON_CANCEL) {
            //nothing to do

        } else if (responseCode == AppConstants.DIALOG_CODE.DRAW_AREA) {
            isDrawAreaSelected = true
            // The area type is reset while drawing and is set to the dialog's data when the area
            // is saved.
            saveMapAreaType = ""
            areaMarkerList.clear()
            // Map taps come to this activity while an area is drawn. mMap must already be set, or
            // this throws.
            mMap!!.setOnMapClickListener(this)
            // True while an area is being drawn; set back to false once it is saved.
            isCancelDrawing = true
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(false, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(false, binding)



        } else if (responseCode == AppConstants.DIALOG_CODE.ADD_WAYPOINT) {
            // Set before LocationIconsActivity starts. Its result returns under RC_MAP_WAY_POINT.
            addWayPointPolyGon = true
            val i = Intent(this@HomeActivity, LocationIconsActivity::class.java)
            startActivityForResult(i, CodesConstants.RC_MAP_WAY_POINT)

        } else if (responseCode == AppConstants.DIALOG_CODE.SAVE_AREA) {
            // Only a saveType equal to the savemap string saves the whole map. Any other value
            // saves the current drawn area.
            if (saveType == getString(R.string.savemap)) {
                saveMap = responseData
                onSaveButtonClick(responseData)
            } else {
                // Cleared first, so pinAreaMarkerList holds only the area being saved now. For
                // example, three tapped corners give three saved pins.
                pinAreaMarkerList.clear()
                // This local list shadows the pinsList field, so the shared pins are untouched.
                // The same list object goes into both pinAreaMarkerListModel and
                // pinAreaMarkerListModelTemp.
                val pinsList = ArrayList<PinMarkerModel>()
                for (i in 0 until areaMarkerList.size) {
                    val pinMarkerModel = PinMarkerModel(this)
                    pinMarkerModel.setDrawable(true)
                    pinMarkerModel.setLat(areaMarkerList[i].position.latitude)
                    pinMarkerModel.setLng(areaMarkerList[i].position.longitude)
                    pinMarkerModel.setColorCode(polyLineColorCodeStrong)
                    pinMarkerModel.setSaved(true)
                    pinAreaMarkerList.add(pinMarkerModel)
                    pinsList.add(pinMarkerModel)
                    // The marker's position is copied before it is removed from the map. The
                    // Marker object stays in areaMarkerList until the clear below.
                    areaMarkerList[i].remove()
                }
                pinAreaMarkerListModel.add(pinsList)
                pinAreaMarkerListModelTemp.add(pinsList)
                isCancelDrawing = false
                saveMapAreaType = responseData
                // These references are dropped without calling remove(), so the saved outline
                // stays drawn, and the next area starts with no polygon or line.
                polygon = null
                polyGonPolyLine = null
                areaMarkerList.clear()
                // Stops map taps from reaching this activity once the area is saved. Drawing
                // starts again only through DRAW_AREA.
                mMap!!.setOnMapClickListener(null)
            }
            // Runs after either kind of save, so the add-area button shows again in both
            // orientations.
            VisibilityPortraitMode.buttonAddMapAreaForPortrait(true, binding)
            VisibilityLandScapeMode.buttonAddMapAreaForLandScape(true, binding)

        } else if (responseCode == AppConstants.DIALOG_CODE.EXIT_MAP) {
            exitDrawing()
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_SHARE_SCREEN_SHORT) {
            googleMapSnapShot()
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_SHARE_CURRENT_OVER_LAY) {
            Log.d(
                "$TAG ON_SHARE_CURRENT_OVER_LAY Pins",
                "${pinsList.size} Lines ${globalPolyLineList.size} Images ${capturedImagesList.size}"
            )
            // Shares all pins, lines and captured images under the fixed name "UNTITLED".
            ShareOverLayEventHelper.addAllOverLaysEventForShare(
                this, "UNTITLED", pinsList,
                globalPolyLineList, capturedImagesList
            )
        } else if (responseCode == AppConstants.DIALOG_CODE.ON_NAVIGATE_TO_CROSS_HAIRS) {
            callCompassActivity()
        }

    }


}
