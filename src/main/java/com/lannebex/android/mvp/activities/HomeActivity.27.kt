package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.lannebex.android.constants.Alerts
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.AES256Encryption
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.helper.HomeScreenHelper
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CommonModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.tomergoldst.tooltips.ToolTipsManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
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
        DialogListener,
        DialogMapOptionListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnCameraMoveListener,
        PurchasesUpdatedListener,
        ExtensionDialogListener,
        View.OnTouchListener,
        ToolTipsManager.TipListener {

    lateinit var binding: ActivityHomeBinding
    private val TAG = HomeActivity::class.java.simpleName
    private var overLaysFileType: String? = ""
    private var overLaysFolderName: String? = ""

    private var isDisplayWayPointName: Boolean = false
    private fun redrawPolylinePinImage(
            globalPolyLineList: ArrayList<PolylineModel>,
            pinsList: ArrayList<MarkerModel>,
            isDisplayWayPointName: Boolean,
            from: String,
    ) {
        Log.d("redrawPolylinePinImage", globalPolyLineList.size.toString())
        this.isDisplayWayPointName = isDisplayWayPointName


        // A marker with a null or empty tag takes its mgrs value as the tag before it is added.
        for (item in pinsList.indices) {
            if (pinsList[item].markertag.isNullOrEmpty()) {
                pinsList[item].markertag = pinsList[item].mgrs
            }
            // With waypoint names on, each pin also gets drawRightMarker in addition to its normal
            // marker.
            if (isDisplayWayPointName) {
                addMarker(pinsList[item])
                drawRightMarker(pinsList[item])
            } else {
                addMarker(pinsList[item])
            }
        }
    }



    lateinit var pinsList: ArrayList<MarkerModel>
    lateinit var markerPolyLineList: ArrayList<Marker>
    lateinit var globalPolyLineList: ArrayList<PolylineModel>
    private fun drawPolyLine(
            globalPolyLineList: ArrayList<PolylineModel>,
            temp: Boolean = false, form: String
    ) {
        Log.d(TAG, "called  drawPolyLine...")
        for (i in globalPolyLineList.indices) {
            // Color.parseColor throws IllegalArgumentException when colorCode is not a recognised
            // colour string.
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(
                    false, mMap!!, null, null, Color.parseColor(globalPolyLineList[i].colorCode)
                    , true, globalPolyLineList[i].width, polyLinePattern(globalPolyLineList[i].polyLineStyle), globalPolyLineList[i].arrayListPolyLine!! as ArrayList<LatLng>
            )

            //Drawing waypoint for polyline
            lifecycleScope.launch {
                runOnUiThread {
                    if (mMap != null) {
                        for (i in markerPolyLineList.indices) {
                            markerPolyLineList[i].remove()
                        }
                    }
                }
                delay(30)
                processAddMarkerOnPolyLine(globalPolyLineList, mMap!!, "drawPolyLine")
            }
        }


    }


    private fun readDataFromSelectedFile(fileUri: Uri) {
        // Clearing the intent's data means a later read of intent.data finds null instead of this
        // file's URI.
        intent.data=null
        Log.d(TAG, "called readDataFromSelectedFile => ")
        Log.d(TAG, "File Uri Name $fileUri")
        Log.d(TAG, " File Path ${File(fileUri.path!!)}")
        val fileExtension = getFileExtension(fileUri)
        Log.d(TAG, " File Extension $fileExtension")
        when (fileExtension) {
            "gpx", "kmz", "kml", "zip" -> {

                HomeScreenHelper.progressBarVisibility(false, binding)
                // For these types nothing is parsed here. The camera moves 3000 ms later on the
                // main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    camMovement()
                }, 3000)
                if (fileExtension == "zip"){
                    showToast("Please extract the file before use.")
                }

            }
            "bin" -> {
                val schemeSpecificPart = fileUri.schemeSpecificPart
                // URIs from this provider get a download dialog instead of being read here, so
                // nothing is decrypted or cleared for them.
                if (schemeSpecificPart.contains("com.google.android")) {
                    showDialogForDownloadEventFile(binding.loadingView.clLoading)
                    return
                }
                Log.d(TAG, "SchemeSpecificPart {${fileUri.schemeSpecificPart}}")
                // This local shadows the outer extension and holds the extension of the resolved
                // path with its leading dot, compared below as ".gpx". If resolving the path
                // throws, it stays empty and the file goes on to decryption.
                var fileExtension = ""
                if (fileUri != null) {
                    try {
                        val filePath = getPath(this, fileUri)!!
                        fileExtension = getFileExtension2(filePath)
                        val file: File = File(filePath)
                        Log.d("readDataFromSelectedFile FilePath", filePath.toString())
                        Log.d("readDataFromSelectedFile FileExtension", fileExtension)
                        Log.d("readDataFromSelectedFile File", file.toString())
                    } catch (e: Exception) {
                        Log.d("readDataFromSelectedFile Exception", e.toString())
                    }
                }

                // A ".bin" URI whose real path ends in ".gpx" is handled like the gpx branch
                // above.
                if (fileExtension == ".gpx") {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    Handler(Looper.getMainLooper()).postDelayed({
                        camMovement()
                    }, 3000)
                    return
                }
                val inputStr = contentResolver.openInputStream(fileUri)
                val content = inputStr?.use { stream ->
                    BufferedReader(InputStreamReader(stream)).use {
                        IOUtils.toByteArray(stream)
                    }
                }
                Log.d("BufferedReader", content.toString())

                // A decryption failure or an empty result hides the progress bar and returns
                // before any auto-saved local data is cleared.
                val data = try {
                    AES256Encryption.decryptTheData("REPLACE_WITH_KEY".toByteArray(), content).toString()
                } catch (e: Exception) {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    Log.d("BufferedReader ", e.toString())
                    return
                }

                if (data.isNullOrEmpty()) {
                    HomeScreenHelper.progressBarVisibility(false, binding)
                    return
                }
                // Local auto-save data is cleared only once the file has decrypted to non-empty
                // text. This launch is not awaited before the drawing below starts.
                lifecycleScope.launch {
                    clearAutoSaveDataLocal()
                }
                HomeScreenHelper.progressBarVisibility(false, binding)
                val synData = Gson().fromJson(data, CommonModel::class.java)
                Log.d(TAG, "Event OverLay Data: ${Gson().toJson(synData)}")

                val drawingsListFromFile = synData.drawings
                val photosList = synData.photos
                overLaysFileType = synData.filetype
                // The folder name keeps its previous value when the file has no name, while the
                // file type is always overwritten, even with null.
                if (!synData.name.isNullOrEmpty()) {
                    overLaysFolderName = synData.name
                }

                // Drawing runs on the IO dispatcher, and the camera moves on Main only after
                // drawing returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    drawAllDataFromSelectedEventFile(synData, drawingsListFromFile, photosList)

                    withContext(Dispatchers.Main) {
                        camMovement()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        Log.d(TAG, "onMarkerDragStart11 title:"+marker.title)
    }


}
