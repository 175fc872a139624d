package com.lannebex.android.mvp.activities

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.constants.Alerts
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityHomeBinding
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.dialog.base.EventSavedDialog
import com.lannebex.android.mvp.interfaces.LocationInterface
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.ExtensionDialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.PinMarkerModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel
import com.lannebex.android.mvp.presenters.DrawerPresenter
import com.lannebex.android.utils.compass.CompassHandler
import com.tomergoldst.tooltips.ToolTipsManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Objects

class HomeActivity : BaseActivity(), OnMapReadyCallback, Alerts, GoogleMap.OnCameraIdleListener,
    DrawerPresenter.DrawerCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, RecyclerViewItemListener,
    LocationInterface, DialogListener, DialogMapOptionListener, GoogleMap.OnMarkerDragListener,
    GoogleMap.OnCameraMoveListener, PurchasesUpdatedListener, ExtensionDialogListener ,View.OnTouchListener,ToolTipsManager.TipListener {
    var basicModel: BasicSettingsModel? = null
    lateinit var binding: ActivityHomeBinding
    private var compassHandler: CompassHandler? = null

    private val TAG = ""
    var polyLineColorCode: String = ""

    var capturedImagesList: ArrayList<ImageCapturedModel> = arrayListOf()
    var currentLat: Double = 0.0
    var currentLng: Double = 0.0
    private var pinAreaMarkerList: ArrayList<PinMarkerModel> = arrayListOf()
    private val pinMarkerList: ArrayList<PinMarkerModel> = arrayListOf()
    private val pinAreaMarkerListModel: ArrayList<List<PinMarkerModel>> = arrayListOf()
    private val updatePinAreaMarkerListModel: ArrayList<List<PinMarkerModel>> = arrayListOf()
    var globalPinDrawLineListNew: ArrayList<List<PinMarkerModel>> = arrayListOf()
    private var saveMap: String = ""
    var managePinDrawingList: ArrayList<ManagePinDrawingModel> = arrayListOf()
    private var redMarkerLat: Double? = null
    private var redMarkerLng: Double? = null
    private var isArchiveExists = false
    private var initialised = false
    private var isOnCurrentLatLngUpdate = false
    private val cameraZoomLevel = 17f


    /**
     * The incoming value is in kilometres and is converted to miles first. A comma decimal
     * separator is swapped for a dot so toFloat can parse it.
     */
    private fun distanceMilesRuler(miless: Float) {
        Log.d(TAG, " called Distance Ruler function ")
        try {
            var miles = BaseHelper.convertKmsToMiles(miless).toString()

            // Parsed only to validate the value; a bad number ends in the catch below
            if (miles.contains(",")) {
                miles = miles.replace(",", ".")
                miles.toFloat()
            } else {
                miles.toFloat()
            }

            // metricSystem 0 is imperial, 1 metric and 2 nautical. With no settings loaded, no
            // branch runs and only the landscape copy below happens.
            if (basicModel?.metricSystem == 0) {
                Log.d(TAG, " DistanceMilesRuler IMPERIAL calculation")
                // Distances over 1 mile show in miles with two decimals; shorter ones show in
                // feet.
                if (miles.toFloat() > 1) {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            resources.getString(R.string.dis),
                            String.format("%.2f", miles.toFloat())
                    ) + resources.getString(R.string.mi)
                } else {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            String.format(
                                    resources.getString(R.string.dis),
                                    String.format(
                                            "%.2f",
                                            BaseHelper.convertMilesToFet(miles.toFloat())
                                    )
                            ) + resources.getString(R.string.ft)
                    )

                }
            } else if (basicModel?.metricSystem == 1) {
                Log.d(
                        TAG,
                        " DistanceMilesRuler Metric calculation"
                )
                if (miles.contains(",")) {
                    miles = miles.replace(",", ".")
                    miles.toFloat()
                } else {
                    miles.toFloat()
                }

                Log.d(
                        TAG,
                        " DistanceMilesRuler Metric calculation $miles"
                )
                val kilomile = BaseHelper.convertMilesToKM(miles.toDouble())
                Log.d("DistanceMilesRuler Kilometer", kilomile.toString())
                // Distances over 1 km show in kilometres; shorter ones go to the meter branch.
                if (kilomile > 1) {
                    binding.clToolbarRular.tvStyleDis.text = String.format(
                            resources.getString(R.string.dis),
                            String.format("%.2f", kilomile)
                    ) + resources.getString(R.string.km)
                } else {
                    // The loop overwrites the text on each part, so the last part, the digits
                    // after the point, is what shows. For example, 0.25 km formats as "0.250",
                    // splits into "0" and "250", and shows as 250.0 meters.
                    String.format("%.3f", kilomile).split(".").toTypedArray()
                            .forEach { item ->
                                val x = item.toDouble()
                                binding.clToolbarRular.tvStyleDis.text =
                                        getString(R.string.dis_r) + x + resources.getString(R.string.meter)
                            }
                }
            } else if (basicModel?.metricSystem == 2) {
                Log.d(TAG, " DistanceMilesRuler Nautical calculation")
                if (miles.contains(",")) {
                    miles = miles.replace(",", ".")
                    miles.toFloat()
                } else {
                    miles.toFloat()
                }
                val nautical =
                        BaseHelper.convertMilesToNauticalMiles(miles.toDouble())
                Log.d(TAG, "DistanceMilesRuler  NauticalMile : $nautical")
                binding.clToolbarRular.tvStyleDis.text =
                        String.format(resources.getString(R.string.dis), String.format("%.4f", nautical)) + resources.getString(
                                R.string.nm
                        )

            }
            // The landscape toolbar mirrors whatever the portrait ruler now shows.
            binding.landScapeMode.clToolbarRulerLandScape.tvStyleDis.text =
                    binding.clToolbarRular.tvStyleDis.text.toString()
        } catch (e: Exception) {
            // The ruler text is left unchanged when the distance can't be shown
        }
    }

    override fun onCurrentLatLngUpdate(location: Location?) {
        Log.d(TAG, "onCurrentLatLngUpdate")
        // location must be non-null here; a null throws.
        currentLat = location!!.latitude
        currentLng = location.longitude

        // Only the very first fix is skipped when the activity was opened with intent data.
        // isOnCurrentLatLngUpdate stays false, so a later fix still centres the camera.
        if (!initialised) {
            initialised = true
            if (intent.data != null) {
                return
            }
        }
        // A latitude of exactly 0.0 is treated as no usable fix yet.
        if (currentLat != 0.0) {
            // The camera jump and compass start happen once per activity instance. compassHandler
            // must be set before the first usable fix, or the !! throws.
            if (!isOnCurrentLatLngUpdate) {
                isOnCurrentLatLngUpdate = true
                mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(
                        LatLng(currentLat, currentLng)).zoom(cameraZoomLevel)
                        .build()))
                compassHandler!!.start()
            }
        }
    }

    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        when (requestCodeOK) {
            // Overwrite and event-saved confirmations share one flow. An existing archive is
            // deleted, otherwise the current drawing is inserted under saveMap.
            CodesConstants.RC_DIALOG_OVERWRITE_EXIST_OK -> {
                // The flag is cleared before deleting, so the next confirmation on either code
                // takes the insert branch.
                if (isArchiveExists) {
                    isArchiveExists = !isArchiveExists
                    deleteFromDB(saveMap, getString(R.string.save))
                } else {
                    insertDataInDB(saveMap)
                }
            }
            CodesConstants.RC_DIALOG_EVENT_SAVED_OK -> {
                if (isArchiveExists) {
                    isArchiveExists = !isArchiveExists
                    deleteFromDB(saveMap, getString(R.string.save))
                } else {
                    insertDataInDB(saveMap)
                }
            }
            CodesConstants.RC_DIALOG_ARCHIVE_EXIST_OK -> {
                EventSavedDialog(this,this).show()
            }
        }
    }

    override fun onShareClick(requestCodeShare: Int) {
        when (requestCodeShare) {
            // E-mail, MMS and Facebook sharing have no action here
            CodesConstants.RC_DIALOG_EMAIL_SHARE -> {
            }
            CodesConstants.RC_DIALOG_MMS_SHARE -> {
            }
            CodesConstants.RC_DIALOG_TEXTSMS_SHARE -> {
                // The whole window, not just the map, is captured and shared as a JPEG.
                screenshot(window.decorView.rootView, "result")
            }
            CodesConstants.RC_DIALOG_FACEBOOK_SHARE -> {
            }
            CodesConstants.RC_DIALOG_NAVIGATE_SHARE -> {
                startActivity(
                        Intent(this, CompassActivity::class.java)
                                .putExtra(getString(R.string.blue_needle), getString(R.string.compas_activity))
                )
            }
        }
    }

    private fun screenshot(view: View, filename: String): File? {
        val date = Date()
        val format = DateFormat.format("yyyy-MM-dd_hh:mm:ss", date)
        try {
            val dirPath = "" + Environment.getExternalStorageDirectory().toString()
            val file = File(dirPath)
            if (!file.exists()) {
                file.mkdir()
            }
            val path = "$dirPath/$filename-$format.jpeg"
            // The drawing cache is enabled just long enough to read the view's pixels.
            view.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            val imageurl = File(path)

            // The authority string must match a FileProvider declared for the app, and the path
            // must be covered by its configuration. The URI is built before the file is written.
            val photoURI: Uri = FileProvider.getUriForFile(Objects.requireNonNull(applicationContext), "androidx.multidex", imageurl)

            val outputStream = FileOutputStream(imageurl)
            // JPEG quality 50 keeps the shared image small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
            outputStream.flush()
            outputStream.close()
            share(photoURI)
            return imageurl
        } catch (io: FileNotFoundException) {
            io.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On a file error no share is started and null is returned.
        return null
    }

    private fun share(imageUris: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris)
        shareIntent.type = "image/jpeg"
        startActivity(shareIntent)
    }

    private fun insertDataInDB(saveType: String) {
        // Pending pins are moved into the area list on the calling thread, before the background
        // insert reads it.
        if (pinMarkerList.size > 0) {
            pinAreaMarkerList.addAll(pinMarkerList)
            pinMarkerList.clear()
        }
        // The database insert runs on a separate thread, not the main thread.
        Thread {
            // With no area drawings yet, the global drawn lines are adopted. Either way, every
            // point is recoloured to polyLineColorCode before saving.
            if (pinAreaMarkerListModel.size == 0) {
                for (i in globalPinDrawLineListNew.indices) {
                    for (j in globalPinDrawLineListNew[i].indices) {
                        globalPinDrawLineListNew[i][j].colorCode = polyLineColorCode
                    }
                }
                pinAreaMarkerListModel.addAll(globalPinDrawLineListNew)
            } else {
                for (i in pinAreaMarkerListModel.indices) {
                    for (j in pinAreaMarkerListModel[i].indices) {
                        pinAreaMarkerListModel[i][j].colorCode = polyLineColorCode
                    }
                }
            }
            val model = ManagePinDrawingModel()
            model.save_map = saveType
            model.pinDrawingList = pinAreaMarkerList
            model.pinDrawingListModel = pinAreaMarkerListModel
            model.capturedImagesList = capturedImagesList
            model.currentLat = redMarkerLat
            model.currentLng = redMarkerLng


            val mpdi: ManagePinDrawingInterface? =
                    DatabaseClient.getInstance(this@HomeActivity).appDatabase.managePinDrawingInterface()
            // The database interface must be non-null here; a null throws on this background
            // thread.
            mpdi!!.insertPinDrawing(model)
            updatePinAreaMarkerListModel.addAll(pinAreaMarkerListModel)
            // The list is cleared only after the insert, because the saved model holds this same
            // list as pinDrawingListModel. The contents are first copied into
            // updatePinAreaMarkerListModel.
            pinAreaMarkerListModel.clear()
        }.start()

    }

}
