package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts,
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
    PurchasesUpdatedListener,
    ExtensionDialogListener,
    View.OnTouchListener,
    ToolTipsManager.TipListener {

    lateinit var pinsList: ArrayList<MarkerModel>
    lateinit var globalPolyLineList: ArrayList<PolylineModel>
    private lateinit var pinsListDragedMarker: ArrayList<MarkerModel>
    lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var tempLocalPolyLineList: ArrayList<PolylineModel>
    private lateinit var polyLineList: ArrayList<AutoSaveEventModel>
    private lateinit var overLaysFolderName: String

    lateinit var TAG: String

     var latLngBoundsBuilder: LatLngBounds.Builder? = null

    var polyLineStyle: Int = -1

    private suspend fun drawAllPolyline(polyLineList: ArrayList<AutoSaveEventModel>,polylineList: ArrayList<PolylineModel>) {
        withContext(Dispatchers.IO){
            Log.d(TAG," called drawAllPolyline")
            for (i1 in polyLineList.indices) {
                // Lines go into the passed list before the empty check, so polyline_list must be
                // non-null here even for the entry that ends the pass.
                polylineList.addAll(polyLineList[i1].polyline_list!!)
                // An entry without images, lines and waypoints stops the whole drawing pass
                if (polyLineList[i1].capturedImagesList.isNullOrEmpty() && polyLineList[i1].polyline_list.isNullOrEmpty() && polyLineList[i1].wayPointList.isNullOrEmpty()) return@withContext
                overLaysFolderName = polyLineList[i1].folder_name ?: getString(R.string.untitled)
                // Saved waypoints are loaded only while no dragged marker is held, so the dragged
                // set is not mixed with them.
                if (pinsListDragedMarker.size == 0) pinsList.addAll(polyLineList[i1].wayPointList!!)
                globalPolyLineList.addAll(polyLineList[i1].polyline_list!!)
                capturedImagesList.addAll(polyLineList[i1].capturedImagesList!!)
                Log.d("processAddMarkerOnPolyLine", "savePolyline3")
                for (i2 in polyLineList[i1].polyline_list!!.indices) {
                    // The style is read before the launch so each coroutine gets its own line's
                    // value.
                    val polyLineStyle = polyLineList[i1].polyline_list!![i2].polyLineStyle
                    // Map drawing is handed to lifecycleScope, which runs on the main thread that
                    // map calls need; the pass does not wait for these draws to finish.
                    lifecycleScope.launch {
                        val polylineModel = polyLineList[i1].polyline_list!![i2]
                        DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                            clickable = false,
                            mMap = mMap!!,
                            polyLineList = null,
                            pattern = null,
                            color = Color.parseColor(polylineModel.colorCode),
                            fromPinActivity = true,
                            lineWidth = polylineModel.width,
                            patternStyle = polyLinePattern(polyLineStyle),
                            arrayListPolyLine = (polylineModel.arrayListPolyLine!! as ArrayList<LatLng>)
                        )
                    }


                    polyLineList[i1].polyline_list!![i2].arrayListPolyLine?.asSequence()?.forEach {
                        // The builder is created on the first point, so it stays null when no
                        // entry has any point.
                        latLngBoundsBuilder = latLngBoundsBuilder ?: LatLngBounds.Builder()
                        latLngBoundsBuilder?.include(it)
                    }
                }

            }
        }
    }

    /**
     * Redraws the lines that exist only in tempLocalPolyLineList, one main-thread coroutine per
     * line.
     */
    private fun drawUnSavedLinesOnConfigurationChanged() {
        for (i in tempLocalPolyLineList.indices) {

            val polyLineStyle = tempLocalPolyLineList[i].polyLineStyle
            lifecycleScope.launch(Dispatchers.Main) {
                DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                    clickable = false,
                    mMap = mMap!!,
                    polyLineList = null,
                    pattern = null,
                    color = Color.parseColor(tempLocalPolyLineList.get(i).colorCode),
                    fromPinActivity = true,
                    lineWidth = tempLocalPolyLineList.get(i).width,
                    patternStyle = polyLinePattern(polyLineStyle),
                    arrayListPolyLine = (tempLocalPolyLineList.get(i).arrayListPolyLine!! as ArrayList<LatLng>)
                )
            }
        }
    }

    /**
     * The three fields are cleared before the arguments are copied in, so the arguments must not
     * be those same list objects.
     */
    private fun deleteWaypointDrawing(pinsWayPointArrayList:ArrayList<MarkerModel>,globalPolyLineListString :ArrayList<PolylineModel> ,capturedImagesListString : ArrayList<ImageCapturedModel>) {



        // The map is cleared first so the redraw below does not stack on old shapes.
        mapClear(mMap!!)
        pinsList.clear()
        globalPolyLineList.clear()
        capturedImagesList.clear()
        pinsList.addAll(pinsWayPointArrayList)
        globalPolyLineList.addAll(globalPolyLineListString)
        capturedImagesList.addAll(capturedImagesListString)
        addImageMarker(capturedImagesList, capturedImagesList.size)
        lifecycleScope.launch {
            redrawMarkerPolyLine(globalPolyLineList)
        }

        // Saving starts right after the redraw is launched and does not wait for it.
        processToAutoSaveDataInDB("")
    }

    private fun removeInsertAllAutoSaveData() {
        Log.d("removeInsertAllAutoSaveData", pinsList.size.toString())
        Log.d("removeInsertAllAutoSaveData", globalPolyLineList.size.toString())
        Log.d("removeInsertAllAutoSaveData", capturedImagesList.size.toString())
        Log.d(TAG," removeInsertAllAutoSaveData")
        // The insert thread starts only after delete() returns, which keeps delete-then-insert
        // order while both stay off the main thread.
        Thread {

            DatabaseClient.getInstance(this).appDatabase.autoSaveEventInterface()!!.delete()
            Thread {
                val autoSaveEventModel = AutoSaveEventModel()
                autoSaveEventModel.wayPointList = pinsList
                autoSaveEventModel.polyline_list = globalPolyLineList
                autoSaveEventModel.capturedImagesList = this.capturedImagesList
                // An empty folder name is stored as the untitled label.
                autoSaveEventModel.folder_name = overLaysFolderName.ifEmpty {
                    getString(R.string.untitled)
                }
                autoSaveEventModel.timeStamp = System.currentTimeMillis()
                DatabaseClient.getInstance(this)
                    .appDatabase.autoSaveEventInterface()!!
                    .insertPolyLine(autoSaveEventModel)
                // Logging is posted back to lifecycleScope from the worker thread.
                lifecycleScope.launch {
                    Log.d(TAG, " removeInsertAllAutoSaveData inserted")
                }
            }.start()
        }.start()
    }

    /**
     * Images and pins are first made distinct through HashSet, so duplicates follow the models'
     * equals and hashCode and list order is not kept.
     */
    private suspend fun insertInRoomDB(){
        withContext(Dispatchers.IO){
            val set: MutableSet<ImageCapturedModel> = HashSet()
            set.addAll(capturedImagesList)
            capturedImagesList.clear()
            capturedImagesList.addAll(set)
            val set2 : MutableSet<MarkerModel> = HashSet()
            set2.addAll(pinsList)
            pinsList.clear()
            pinsList.addAll(set2)

            val autoSaveEventModel = AutoSaveEventModel()
            autoSaveEventModel.wayPointList = pinsList
            autoSaveEventModel.polyline_list = globalPolyLineList
            autoSaveEventModel.capturedImagesList = capturedImagesList
            // Same fallback as the delete-and-insert path: an empty name becomes the untitled
            // label.
            autoSaveEventModel.folder_name = overLaysFolderName.ifEmpty {
                getString(R.string.untitled)
            }
            autoSaveEventModel.timeStamp = System.currentTimeMillis()
            DatabaseClient.getInstance(this@HomeActivity)
                .appDatabase.autoSaveEventInterface()!!
                .insertPolyLine(autoSaveEventModel)
        }

    }

    /**
     * Runs the DAO delete on the IO dispatcher so it stays off the main thread.
     */
    private suspend fun clearAutoSaveDataLocal(){
        withContext(Dispatchers.IO){
            DatabaseClient.getInstance(this@HomeActivity)
                .appDatabase.autoSaveEventInterface()!!
                .delete()
        }
    }

    companion object

}
