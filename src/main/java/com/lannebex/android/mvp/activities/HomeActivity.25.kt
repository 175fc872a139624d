package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.mvp.dialog.base.OverWiteSaveMapDailog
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
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    RecyclerViewItemListener, LocationInterface, DialogListener, DialogMapOptionListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener,
    ExtensionDialogListener, View.OnTouchListener, ToolTipsManager.TipListener {
    /**
     * Zoom level 0 is the widest view the map offers.
     */
    private val cameraZoomlevel = 0f

    var currentLat = 0.0
    var currentLng = 0.0
    lateinit var TAG: String
    var latLngBoundsBuilder: LatLngBounds.Builder? = null
    private var overLaysFolderName = ""
    private var drawLineClickSave = false
    private var saveMap = ""
    private var initialised = false
    private var isArchiveExists = false
    private var polyLineList = ArrayList<AutoSaveEventModel>()
    lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    lateinit var pinsList: ArrayList<MarkerModel>
    lateinit var globalPolyLineList: ArrayList<PolylineModel>
    private var pinsListDragedMarker = ArrayList<MarkerModel>()



    private fun onSaveButtonClick(responceData: String) {
        val activity = this
        // Database access runs off the main thread, and UI work is posted back with runOnUiThread.
        Thread {
            val mpdi = DatabaseClient.getInstance(activity).appDatabase.managePinDrawingInterface()!!
            val manageModel = mpdi.getSaveMap(responceData)
            // save_map is asserted non-null here, so a stored row with a null save_map throws on
            // this background thread.
            if (manageModel != null && manageModel.save_map!! == responceData) {
                activity.runOnUiThread(Runnable {
                    OverWiteSaveMapDailog(activity as DialogListener, activity, manageModel.save_map.toString()).show()
                    // The flag flips each time the overwrite dialog is shown. The next call that
                    // finds no match with the flag set clears it and takes the delete-then-insert
                    // path instead of a plain insert.
                    isArchiveExists = !isArchiveExists
                })
            } else {
                activity.runOnUiThread {
                    if (isArchiveExists) {
                        isArchiveExists = !isArchiveExists
                        deleteFromDB(saveMap, activity.getString(R.string.save))
                    } else
                        insertDataInDB(saveMap)
                }
            }
        }.start()
    }
    suspend fun insertDataAutoSaveInDB(
        pinsList: ArrayList<MarkerModel>,
        globalPolyLineList: ArrayList<PolylineModel>,
        capturedImagesList: ArrayList<ImageCapturedModel>,
        from: String
    ) {
        Log.d(TAG, "InsertDataAutoSaveInDB pinsList Size :" + pinsList.size)
        Log.d(TAG, "InsertDataAutoSaveInDB globalPolyLineList Size: " + globalPolyLineList.size)
        Log.d(TAG, "InsertDataAutoSaveInDB capturedImagesList Size: " + capturedImagesList.size)
        // Local auto-save data is cleared before the new snapshot is written. The write reads the
        // activity's own fields, so the parameters here only feed the log lines above.
        clearAutoSaveDataLocal()
        savePolyLineInDB(from)
    }

    private suspend fun savePolyLineInDB(calledFrom:String?){
        withContext(Dispatchers.IO) {
            val autoSaveEventModel = AutoSaveEventModel()
            autoSaveEventModel.setWayPointList(pinsList)
            autoSaveEventModel.setPolyline_list(globalPolyLineList)
            autoSaveEventModel.setCapturedImagesList(capturedImagesList)
            var foldername = overLaysFolderName
            // An empty folder name is stored as the localized "untitled" string.
            if (foldername.isEmpty()) foldername = getString(R.string.untitled)
            autoSaveEventModel.setFolder_name(foldername)
            autoSaveEventModel.setTimeStamp(System.currentTimeMillis())
            val asei = DatabaseClient.getInstance(this@HomeActivity).appDatabase.autoSaveEventInterface()!!
            asei.insertPolyLine(autoSaveEventModel)

            // Only the "saveDrawing" caller gets the follow-up action. It is launched on
            // lifecycleScope after the insert and is not awaited.
            if(calledFrom == "saveDrawing") {
                lifecycleScope.launch() {
                    savePolyLineInDBAction(this@HomeActivity)
                }
            }
        }
    }


    suspend fun getAutoDataFromDB(calledFrom: String) =
        withContext(Dispatchers.IO){
            Log.d(TAG," calledFrom "+calledFrom)
            // launch returns at once, so this function returns the Job without waiting for the
            // action to finish.
            lifecycleScope.launch(){
                getAutoDataFromDBAction(this@HomeActivity, calledFrom)
            }
        }

    suspend fun getDataFromDB() =
        withContext(Dispatchers.IO){

            try {

                val asei = DatabaseClient.getInstance(this@HomeActivity).appDatabase.autoSaveEventInterface()!!
                // A failed query or a result that is not an ArrayList is swallowed, and
                // polyLineList keeps its previous contents.
                polyLineList = asei.getAllAutoSaveEvent() as ArrayList<AutoSaveEventModel>

            } catch (e: Exception) {

            }
        }

    suspend fun drawAllDrawingOnMap(calledFrom:String){
        // On a configuration change the map is not cleared, so existing drawings stay on it.
        if(!calledFrom.equals("onConfigurationChanged")) {
            mapClear(mMap!!)
        }
        setAutoSaveDataInListFromDB(calledFrom, polyLineList,
            globalPolyLineList,
            pinsList,
            capturedImagesList)
    }


    private fun deleteFromDB(nameofFile: String, clickedFrom: String) {
        Thread {
            // The delete and the re-insert run on the same thread, so the old folder is gone
            // before the new row is written.
            val mpdi = DatabaseClient.getInstance(applicationContext).appDatabase.managePinDrawingInterface()!!
            mpdi.deleteFolderByName(nameofFile)
            // clickedFrom is matched against the localized "save" string, not a fixed key.
            if (clickedFrom ==  getString(R.string.save)) {
                insertDataInDB(nameofFile)
            }
        }.start()
    }
    private fun updateOfflineDeleteFromDB(nameofFile: String) {
        Log.d(TAG, "called updateOfflineDeleteFromDB")
        Thread {
            val mpdi = DatabaseClient.getInstance(applicationContext).appDatabase.managePinDrawingInterface()!!
            mpdi.deleteFolderByName(nameofFile)
            insertDataInDB(nameofFile)
        }.start()
    }
    private suspend fun setAutoSaveDataInListFromDB(calledFrom: String, polyLineList: ArrayList<AutoSaveEventModel>, globalPolyLineList: ArrayList<PolylineModel>, pinsList: ArrayList<MarkerModel>, capturedImagesList: ArrayList<ImageCapturedModel>) {
        val polylineDetailModelArrayList = ArrayList<PolylineModel>()
        globalPolyLineList.clear()
        // Pins are kept while dragged markers are pending, so a redraw does not drop them.
        if(pinsListDragedMarker!!.size == 0){
            pinsList.clear()
        }
        capturedImagesList.clear()
        drawLineClickSave = true
        Log.d(TAG, "Auto Save Data Json : " + Gson().toJson(polyLineList))
        drawAllPolyline(polyLineList,polylineDetailModelArrayList)
            drawUnSavedLinesOnConfigurationChanged()

            val activity = this
            // This launch and the one below are not awaited, so their work is not ordered against
            // the rest of this method.
            lifecycleScope.launch {
                setAutoSaveDataAction2(activity,polylineDetailModelArrayList)

            }
            if(capturedImagesList!!.isNotEmpty()){
                addImageMarker(capturedImagesList!!,capturedImagesList!!.size)
            }
        lifecycleScope.launch {
            setAutoSaveDataAction3(pinsList, activity)
        }

            reDrawPolyLineArea(100,calledFrom)


        if (latLngBoundsBuilder!= null) {
            if(latLngBoundsBuilder!!.build()!=null){
                initialised = true
            }else if (currentLat!= 0.0) {
                if (mMap != null) {
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomlevel))
                }
            }

        }else if (currentLat!= 0.0) {
            if (mMap != null) {
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLat, currentLng), cameraZoomlevel))
            }
        }



    }
}
