package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.ActivityResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.dialog.OfflineMapTutorialDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.lang.reflect.Type
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(),
    OnMapReadyCallback,
    Alerts,
    GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    RecyclerViewItemListener,
    LocationInterface,
    DialogListener,
    DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener,
    PurchasesUpdatedListener, ExtensionDialogListener, View.OnTouchListener,
    ToolTipsManager.TipListener {

    companion object {

        /**
         * These lists live in the companion object, so all HomeActivity instances share them and
         * they outlive any one instance. They are passed to deleteWaypointDrawing when a drawing
         * result comes back with backpressclose or save.
         */
        private var capturedImagesForIntent = ArrayList<ImageCapturedModel>()
        private var globalPolyLineListForIntent = java.util.ArrayList<PolylineModel>()

    }

    val TAG = ""

    var mapMarker: Marker? = null
    var rightMarker: Marker? = null
    var basicModel: BasicSettingsModel? = null
    var isCancelDrawing: Boolean? = null

    lateinit var locationArrayList: ArrayList<LatLng>
    lateinit var binding: ActivityHomeBinding
    private var appUpdateInfo: AppUpdateInfo? = null


    /**
     * This holds a snapshot of pinsList and is refilled in full before each auto-save.
     */
    private val pinsListForDB= ArrayList<MarkerModel>()

    private var offlineMapTutorialDialog: OfflineMapTutorialDialog? = null

    lateinit var polyLineColorCode: String
    lateinit var polyLineColorCodeStrong: String
    private var mapName: String = ""



    private  var mapListName: String? = null
    private var isDisplayWayPointName = false
    private var addWayPointPolyGon = false

    private var sharedPreferences: SharedPreferences? = null

    private var offlineMapCheckPayment: Boolean? = null
    private var drawingCheckPayment: Boolean? = null
    /**
     * This is compared with the DeviceOrientation names. While it is empty it matches neither, so
     * no orientation-specific layout is switched.
     */
    var DEVICE_ORIENTATION: String = ""
    private lateinit var saveMapAreaType: String

    private lateinit var overLaysFolderName: String
    private lateinit var editTextTitle: String
    var capturedImagesList = java.util.ArrayList<ImageCapturedModel>()
    private val capturedImagesListForDB = java.util.ArrayList<ImageCapturedModel>()

    var pinsList = ArrayList<MarkerModel>()

    var globalPolyLineList = java.util.ArrayList<PolylineModel>()
    private var pinsListUndo = ArrayList<MarkerModel>()
    private var pinAreaMarkerList = ArrayList<PinMarkerModel>()
    private val pinMarkerList = ArrayList<PinMarkerModel>()
    val pinAreaMarkerListModelTemp = ArrayList<List<PinMarkerModel>>()
    var globalPinDrawLineListNew = java.util.ArrayList<List<PinMarkerModel>>()

    /**
     * This list is emptied when the drawing screen reports a clear.
     */
    private var emptyPolyLineList = java.util.ArrayList<PolylineModel>()

    // Results are handled after a short delay on the main thread.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "called onActivityResult : requestCode : $requestCode")
        // The delayed block dereferences mMap with !!, so the map is set up here when the activity
        // comes back without one.
        if (mMap==null){
            initMap()
        }
        // Every branch below runs 100 ms later on the main thread. The lambda captures
        // requestCode, resultCode and data, so these values are the ones from this call even if
        // another result arrives first.
        Handler(Looper.getMainLooper()).postDelayed({
            // This is cleared for every request code, before the result code is checked.
            pinAreaMarkerListModelTemp.clear()
            if (requestCode == AppConstants.REQUEST_CODE.UPDATEAPP_REQUEST_CODE) {
                Log.d(TAG, "onActivityResult UPDATEAPP_REQUEST_CODE")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.d(TAG, "onActivityResult RESULT_OK")
                    }
                }
                // A cancelled or failed update starts the update flow again with the cached info.
                // When appUpdateInfo is null nothing happens. RESULT_OK is only logged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    appUpdateInfo?.let { startUpdateFlow(it) }
                }
                if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    appUpdateInfo?.let { startUpdateFlow(it) }
                }
            } else if (requestCode == AppConstants.REQUEST_CODE.GOOGLE_LOCATION) {
                Log.d(TAG, "onActivityResult GOOGLE_LOCATION")
                when (resultCode) {
                    // Location starts only when the user accepted the location prompt.
                    Activity.RESULT_OK -> initLocation()
                }
            } else if (requestCode == CodesConstants.RC_SETTINGS) {
                Log.d(TAG, "onActivityResult RC_SETTINGS")
                // The settings result is handled in a coroutine bound to the activity lifecycle,
                // so it is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    handleSettingsResult(this@HomeActivity)
                }
            } else if (requestCode == CodesConstants.RC_LOCATION_ICONS || requestCode == CodesConstants.RC_MAP_WAY_POINT || requestCode == CodesConstants.RC_UPDATE_MARKER) {
                Log.d(TAG, "onActivityResult ICONS, WAY_POINT, MARKER ")

                // All three codes build the same marker. RC_UPDATE_MARKER first removes the
                // current markers. RC_LOCATION_ICONS first clears a pending way-point polygon and
                // rebuilds the ruler.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == CodesConstants.RC_UPDATE_MARKER) {
                        Log.d(TAG, "onActivityResult RC_UPDATE_MARKER")
                        mapMarker?.remove()
                        rightMarker?.remove()
                    }
                  else  if (requestCode == CodesConstants.RC_LOCATION_ICONS) {
                        Log.d(TAG, "onActivityResult RC_LOCATION_ICONS")
                        if (addWayPointPolyGon) {
                            mapClear(mMap!!)
                            addWayPointPolyGon = false
                        }
                        if (locationArrayList.size > 0) {
                            resetRulerLine()
                            rulerLineModule()
                        }
                    }
                    // Both data and its extras are asserted non-null. A RESULT_OK for these three
                    // codes must carry extras, or this line throws.
                    val bundle = data!!.extras
                    val drawableName = bundle!!.getString(getString(R.string.drawable_name), "")
                    val drawableFullName = bundle.getString(getString(R.string.drawable_fullname), "")
                    val center = bundle.getBoolean("isCenter", false)


                    // The new marker goes at the camera target, which is the map centre, not a
                    // tapped point. Its MGRS text and tag are whatever the label shows at this
                    // moment.
                    val lat = mMap!!.cameraPosition.target.latitude
                    val lng = mMap!!.cameraPosition.target.longitude

                    val markerModel = MarkerModel(this)

                    markerModel.drawable = true
                    markerModel.imagePath = drawableName
                    markerModel.title = drawableFullName
                    markerModel.coordinate = CoordinateModel(lat.toString(), lng.toString())
                    markerModel.lat = lat
                    markerModel.lng = lng
                    markerModel.mgrs = binding.tvMRGS.text.toString()
                    markerModel.center = center
                    markerModel.markertag =  binding.tvMRGS.text.toString()

                    addMarker(markerModel)
                    if (isDisplayWayPointName) {
                        // The label marker is drawn 100 ms after addMarker, and only when
                        // way-point names are displayed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            drawRightMarker(markerModel)
                        }, 100)
                    }
                    // RC_UPDATE_MARKER adds no PinMarkerModel; only new icons and way points do.
                    if (requestCode == CodesConstants.RC_LOCATION_ICONS ||
                        requestCode == CodesConstants.RC_MAP_WAY_POINT
                    ) {
                        val pinMarker = PinMarkerModel(this)
                        pinMarker.drawable = true
                        pinMarker.lat = (lat)
                        pinMarker.lng = (lng)
                        pinMarker.mgrs = binding.tvMRGS.text.toString()
                        pinMarker.imagePath = (drawableName)
                        pinMarker.title = (drawableFullName)
                        pinMarker.markertag = binding.tvMRGS.text.toString()
                        pinMarkerList.add(pinMarker)
                    }

                    // pinsListForDB is rebuilt as a full copy of pinsList before the auto-save, so
                    // it always mirrors the current pins rather than growing by appends.
                    pinsListUndo.add(markerModel)
                    pinsList.add(markerModel)
                    pinsListForDB.clear()
                    pinsListForDB.addAll(pinsList)
                    processToAutoSaveDataInDB("")
                }
            } else if (requestCode == CodesConstants.RC_COLOR) {
                Log.d(TAG, "onActivityResult RC_COLOR")
                // The drawer closes whatever the result code is.
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK both colour keys are required; a missing one throws at the !!
                    // assertion.
                    polyLineColorCode = data?.extras?.getString("colorCode")!!
                    polyLineColorCodeStrong = data.extras?.getString("colorCodeStrong")!!
                }
            } else if (requestCode == CodesConstants.RC_COLOR_MAP_AREA) {
                Log.d(TAG, "onActivityResult RC_COLOR_MAP_AREA")
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    polyLineColorCode = data?.extras?.getString("colorCode")!!
                    polyLineColorCodeStrong = data.extras?.getString("colorCodeStrong")!!
                    pinAreaMarkerList.clear()

                    // When pin-drawn areas exist, the map is cleared and areas, the offline map,
                    // polylines and pins are all redrawn in the new colour. Otherwise only the
                    // area colour is redrawn, starting at index 0.
                    if (globalPinDrawLineListNew.size > 0) {
                        mapClear(mMap!!)
                        onCancelDrawingPolygon(globalPinDrawLineListNew, true)
                        updateOfflineMapData(mapName)
                        redrawPolylinePinImage(
                            globalPolyLineList,
                            pinsList,
                            isDisplayWayPointName,
                            "File"
                        )
                    } else {
                        reDrawPolyGonAreaColor(0)
                    }

                    if (locationArrayList.size > 0) {
                        resetRulerLine()
                        rulerLineModule()
                    }
                }
            } else if (requestCode == CodesConstants.RC_STYLE_POLYLINE || requestCode == CodesConstants.RC_STYLE_POLYLINE_AREA) {
                Log.d(TAG, "onActivityResult RC_STYLE_POLYLINE_AREA")
                if (binding.layoutDrawer.isVisible) {
                    hideSideBarLeft()
                }
                if (resultCode == Activity.RESULT_OK) {
                    // The style is reloaded from the database for both codes. Only the area
                    // variant redraws, 500 ms later, after which polylines, pins and the ruler are
                    // redrawn too.
                    getPolyLineStyleChangesFromDB()
                    if (requestCode == CodesConstants.RC_STYLE_POLYLINE_AREA) {
                        Handler(mainLooper).postDelayed({
                            reDrawPolyLineArea(0, "onActivityResutl")
                            redrawPolylinePinImage(
                                globalPolyLineList,
                                pinsList,
                                isDisplayWayPointName,
                                "File"
                            )
                            if (locationArrayList.size > 0) {
                                resetRulerLine()
                                rulerLineModule()
                            }
                        }, 500)
                    }
                }
            } else if (requestCode == CodesConstants.RC_POLYLINE_DRAWING) {
                Log.d(TAG, "onActivityResult RC_POLYLINE_DRAWING : - ${data?.extras?.getString(this.getString(R.string.from))}")
                if (resultCode == Activity.RESULT_OK) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDragMarkerForPortrait(false, binding)
                    val bundle = data!!.extras
                    val bundle2 = data.extras
                    // "from" picks the action and must be present in the extras, or this line
                    // throws.
                    val from = bundle2!!.getString(this.getString(R.string.from))!!

                    if (from == getString(R.string.clickOnDrawingItem)) {
                        // A "position" of -1, or a missing one, means no item was chosen and
                        // nothing moves. An out-of-range index or a null polyline throws inside
                        // the try, and that exception is swallowed.
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            try {
                                val cameraPos: List<LatLng> = globalPolyLineList[getIndex].arrayListPolyLine!!
                                getPolygonCenterPoint(cameraPos)
                            } catch (e: Exception) {
                                e.localizedMessage
                            }
                        }
                    } else if (from == getString(R.string.clickOnPinItem)) {
                        // pinsList is replaced with pinsWayPointArrayList before it is indexed, so
                        // "position" refers to that list. The size check below only guards against
                        // an empty list; the index is assumed to be in range.
                        pinsList.clear()
                        pinsList.addAll(pinsWayPointArrayList)
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            if (pinsList.size > 0) {
                                val pinsLatLngList = listOf(
                                LatLng(
                                    pinsList[getIndex].coordinate?.x!!.toDouble(),
                                    pinsList[getIndex].coordinate?.y!!.toDouble()
                                )
                                )
                                getPolygonCenterPoint(pinsLatLngList)
                            }
                        }
                    } else if (from == getString(R.string.clickOnCapcherImageItem)) {
                        val getIndex = data.extras?.getInt("position", -1)!!
                        if (getIndex > -1) {
                            val capturedImagesLatLngList = listOf(
                                LatLng(capturedImagesList[getIndex].lat, capturedImagesList[getIndex].lng)
                            )
                            getPolygonCenterPoint(capturedImagesLatLngList)
                        }
                    } else if (from == getString(R.string.clickOnClear)) {
                        // Clearing resets the folder name to the untitled label and the title to
                        // "0" before the map is reset.
                        overLaysFolderName = getString(R.string.untitled)
                        editTextTitle = "0"

                        emptyPolyLineList.clear()
                        resetMap()
                    } else if (from == getString(R.string.backpressclose)) {
                        overLaysFolderName = bundle!!.getString(getString(R.string.editinput))!!

                        editTextTitle = bundle.getString(getString(R.string.edit_Texttital))!!
                        deleteWaypointDrawing(
                            pinsWayPointArrayList,
                            globalPolyLineListForIntent,
                            capturedImagesForIntent
                        )
                    }
                    else if (from == getString(R.string.save)) {
                        overLaysFolderName = bundle!!.getString(getString(R.string.editinput))!!
                        editTextTitle = bundle.getString(getString(R.string.edit_Texttital))!!
                        deleteWaypointDrawing(
                            pinsWayPointArrayList,
                            globalPolyLineListForIntent,
                            capturedImagesForIntent
                        )
                        val DeleteList = bundle.getString(getString(R.string.deleteList))
                        if (!DeleteList.isNullOrEmpty()) {
                            mapClear(mMap!!)
                            // Removing from the last index down to 0 avoids shifting the indexes
                            // still to be visited, and it leaves pinsList empty. Any non-empty
                            // deleteList clears every pin, not only the ones it names.
                            for (i in pinsList.size.minus(1) downTo 0) {
                                pinsList.removeAt(i)
                            }
                        }
                    }
                    else if (from == getString(R.string.delete_way_ponits)) {
                        mapClear(mMap!!)
                        pinsList.clear()
                    }
                    else {
                        // This is the default branch, used when a list item is opened. mapListName
                        // chooses between loading a polyline folder and loading an offline map;
                        // any other value only clears the map.
                        overLaysFolderName = data.extras?.getString(getString(R.string.fromName))!!
                        val checkClickOn = data.extras?.getString(getString(R.string.from))!!
                        mapListName = data.extras?.getString(getString(R.string.folderMapList))!!
                        mapClear(mMap!!)

                        val folderMapList = resources.getString(R.string.folderMapList)
                        val offlineMapListCheck =
                            resources.getString(R.string.offlineMapList)
                        Log.d(TAG, "mapName= $mapName")
                        Log.d(TAG, "checkClickOn = $checkClickOn")
                        Log.d(TAG, "mapListName = $mapListName")
                        Log.d(TAG, "folderMapList = $folderMapList")

                        if (mapListName == folderMapList) {
                            globalPolyLineList.clear()
                            getPolylineDataFromDB(checkClickOn)
                            // The layouts are switched 400 ms after the database load starts. The
                            // draw-area views appear only for offlineMapItem clicks. The landscape
                            // and portrait sets are mutually exclusive, and an orientation string
                            // matching neither leaves them unchanged.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val whichItemClick = checkClickOn == getString(R.string.offlineMapItem)
                                if (whichItemClick) {
                                    if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                                        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                            true,
                                            binding
                                        )
                                    } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                                        HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                            false,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                            true,
                                            binding
                                        )
                                        HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                            false,
                                            binding
                                        )
                                    }
                                } else HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                    false,
                                    binding
                                )
                            }, 400)
                        } else if (mapListName == offlineMapListCheck) {
                            mapClear(mMap!!)
                            mapName= data.extras?.getString(getString(R.string.mapName), "")!!
                            // An empty map name skips the load, and isCancelDrawing is then left
                            // unchanged.
                            if(!mapName.isNullOrEmpty()) {
                                saveMapAreaType = "offlineMap"

                                getPinDrawDataFromDB(mapName)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val whichItemClick = checkClickOn == getString(R.string.offlineMapItem)
                                    if (whichItemClick) {
                                        if (DEVICE_ORIENTATION == DeviceOrientation.LANDSCAPE.toString()) {
                                            HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                                true, binding
                                            )
                                        } else if (DEVICE_ORIENTATION == DeviceOrientation.PORTRAIT.toString()) {
                                            HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.layoutDrawAreaForLandScape(
                                                false, binding
                                            )
                                            HomeScreenHelper.VisibilityPortraitMode.buttonAddMapAreaForPortrait(
                                                true, binding
                                            )
                                            HomeScreenHelper.VisibilityLandScapeMode.buttonAddMapAreaForLandScape(
                                                false, binding
                                            )
                                        }
                                    } else HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(
                                        false, binding
                                    )
                                }, 400)
                                isCancelDrawing = false
                            }
                        }
                    }
                    // The grid is redrawn after every RESULT_OK drawing result, whichever "from"
                    // branch ran.
                    reDrawGrid()
                }
                // This runs for any result code of RC_POLYLINE_DRAWING. The ruler is rebuilt only
                // when neither drawing panel's inner layout is visible and ruler points exist.
                if (!binding.layoutDrawing.clInside.isVisible && !binding.landScapeMode.layoutDrawingLandScape.clInside.isVisible) if (locationArrayList.size > 0) {
                    resetRulerLine()
                    rulerLineModule()
                }
            }else if (requestCode == CodesConstants.OFFLINE_MAP || requestCode == CodesConstants.DIALOG_OFFLINE_MAP) {
                Log.d(TAG, "onActivityResult OFFLINE_MAP , DIALOG_OFFLINE_MAP")
                if (resultCode == Activity.RESULT_OK) {
                    HomeScreenHelper.VisibilityPortraitMode.layoutDrawAreaForPortrait(true, binding)
                    mapClear(mMap!!)
                    // This return leaves only the posted lambda, not onActivityResult. By this
                    // point the draw-area layout is already shown and the map already cleared,
                    // even when data is null.
                    if (data==null) return@postDelayed
                    mapName = data.extras?.getString(getString(R.string.mapName), "")!!
                    if(!mapName.isNullOrEmpty()) {
                        Log.d(TAG, "mapName=$mapName")
                        saveMapAreaType = "offlineMap"

                        addMapAreaButton()
                        getPinDrawDataFromDB(mapName)
                        isCancelDrawing = false
                    }
                }
            }
            else if (requestCode == CodesConstants.RC_MARKER_TARGET_EXIST_OK) {
                Log.d(TAG, "onActivityResult RC_MARKER_TARGET_EXIST_OK ")
                if (resultCode == Activity.RESULT_OK) {
                    // The coroutine is launched and the camera moves at once without waiting for
                    // it. The camera moves only when both coordinates are present, and a
                    // non-numeric string throws NumberFormatException.
                    lifecycleScope.launch {
                        handleMarkerTargetExistOk()
                    }
                    val bundle = data!!.extras
                    if (bundle?.getString(getString(R.string.latitude)) != null &&
                        bundle.getString(getString(R.string.longitude)) != null
                    ) {
                            cameraUpdateFactory(
                                mMap!!,
                                LatLng(
                                    bundle.getString(getString(R.string.latitude))!!.toDouble(),
                                    bundle.getString(getString(R.string.longitude))!!.toDouble()
                                )
                            )
                    }
                }
            } else if (requestCode == CodesConstants.RC_CAMERA) {
                Log.d(TAG, "onActivityResult RC_CAMERA ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // The TypeToken keeps the generic element type, which erasure would otherwise
                    // drop. Without it Gson would fill the list with maps instead of
                    // ImageCapturedModel objects.
                    val putImageList: Type = object : TypeToken<java.util.ArrayList<ImageCapturedModel?>?>() {}.type
                    val json = Gson()
                    val imageListCaptured = json.fromJson<java.util.ArrayList<ImageCapturedModel>>(
                        bundle!!.getString("imagesList"),
                        putImageList
                    )
                    // New images are appended to both the display list and the database list.
                    // addImageMarker receives the whole list and its size, not just the new
                    // images.
                    capturedImagesList.addAll(imageListCaptured)
                    capturedImagesListForDB.addAll(imageListCaptured)
                    addImageMarker(
                        capturedImagesList, capturedImagesList.size
                    )
                    // Captured images are auto-saved only when settings are loaded and autoSave is
                    // 1.
                    if (basicModel != null && basicModel!!.autoSave == 1)lifecycleScope.launch {
                        autoSaveCapturedImages(this@HomeActivity)
                    }
                }
            } else if (requestCode == CodesConstants.RC_SHOW_CAPTURED_IMAGE) {
                Log.d(TAG, "onActivityResult RC_SHOW_CAPTURED_IMAGE ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras

                    val putImageList: Type =
                        object : TypeToken<java.util.ArrayList<ImageCapturedModel?>?>() {}.type
                    val putStringData: Type =
                        object : TypeToken<List<String?>?>() {}.type
                    val json = Gson()
                    val deletedImagesList: java.util.ArrayList<ImageCapturedModel> = json.fromJson(
                        bundle!!.getString("deletedImagesList"),
                        putStringData
                    )
                    removeImageFromList(deletedImagesList)
                    val remainingCapturedImages: java.util.ArrayList<ImageCapturedModel> = Gson().fromJson(
                        bundle.getString("remainingImagesList"),
                        putImageList
                    )
                    mapMarker!!.remove()
                    addImageMarker(
                        remainingCapturedImages, remainingCapturedImages.size
                    )
                    if (basicModel != null && basicModel!!.autoSave == 1)removeInsertAllAutoSaveData()
                }
                // The ruler is rebuilt 400 ms later whatever the result code is, but only when it
                // has points.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (locationArrayList.size > 0) {
                        resetRulerLine()
                        rulerLineModule()
                    }
                }, 400)
            } else if (requestCode == CodesConstants.OFFLINE_MAP_PAYMENT) {
                Log.d(TAG, "onActivityResult OFFLINE_MAP_PAYMENT ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // A missing "boolean" key reads as false, so the tutorial is skipped.
                    offlineMapCheckPayment = bundle!!.getBoolean("boolean")
                    if (offlineMapCheckPayment == true) {
                        // The tutorial opens unless the preference is true; an unset preference
                        // defaults to false, so it opens.
                        if (getBooleanPreference(
                                sharedPreferences!!,
                                "viewOfflineMapTutorialAfterPayment",
                                false
                            ) != true
                        ) {
                            offlineMapTutorialDialog = OfflineMapTutorialDialog(this)
                            offlineMapTutorialDialog?.show()
                            offlineMapTutorialDialog?.checkDeviceOrientation(DEVICE_ORIENTATION)
                        }
                    }
                }
            } else if (requestCode == CodesConstants.DRAWING_MODE_PAYMENT) {
                Log.d(TAG, "onActivityResult DRAWING_MODE_PAYMENT ")
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras
                    // A missing "boolean" key stores false.
                    drawingCheckPayment = bundle!!.getBoolean("boolean")
                }
            }
        }, 100)
    }
}
