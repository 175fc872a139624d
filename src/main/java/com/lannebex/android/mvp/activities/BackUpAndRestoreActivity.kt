/*
 * Backs up the app's saved map data from the Room database into JSON files under the public
 * Documents/TacticalNav folder, and restores such files back into the database. Both actions start
 * from a confirmation dialog whose positive button calls onDialogPositiveButtonClick, which either
 * runs clickedOnBackUpData or opens a folder picker whose result arrives in the
 * registerForActivityResult callback. Backup merges the auto-save snapshot into the saved records,
 * converts each record's waypoints, polylines and grouped images into pins, drawings and Base64
 * photos, and writes one file per record through writeToFile. Restore parses each picked file as a
 * CommonModel, then queues a delete of all stored data and, 300 ms later, an insert of the file's
 * contents on the shared restoreWork thread. The fields sortedImages and backUpWriteFailed carry
 * state between the backup loop and the helpers it calls.
 */
package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.R
import com.lannebex.android.constants.AppConst
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.databinding.ActivityBackUpAndRestoreBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.dialog.base.ConfirmationAlertDialog
import com.lannebex.android.mvp.interfaces.room.AutoSaveEventInterface
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.Images
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CommonModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.ShareModel.PinModel
import com.lannebex.android.mvp.models.room.AutoSaveEventModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.models.room.ManagePolyLineModel
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

// A restore's deletes and inserts run on this one thread, in the order they are queued.
private val restoreWork = Executors.newSingleThreadExecutor()

/**
 * Acts as the DialogListener for its own confirmation dialogs, so their button presses come back
 * to onDialogPositiveButtonClick and the other overrides below.
 */
class BackUpAndRestoreActivity : BaseActivity(), DialogListener{
    private lateinit var binding: ActivityBackUpAndRestoreBinding
    private val TAG = "BackUpAndRestoreActivity"
    // Image groups of the record being backed up, reassigned for each record just before
    // capturedImageData, which builds the photos from this field.
    private var sortedImages: HashMap<String, ArrayList<ImageCapturedModel>> = HashMap()
    // Null until the thread in initDBSetting loads it; initNightMode runs only after that load.
    private var basicSettingsModel: BasicSettingsModel? = null
    // The dialog shown last, kept so onConfigurationChanged can pass it the new orientation while
    // it is open.
    private var confirmationAlertDialog: ConfirmationAlertDialog? = null
    private var deviceOrientation = "PORTRAIT"
    // Cleared before each backup loop and set by writeToFile when an IOException stops a write, so
    // one failed file makes the whole backup report failure.
    private var backUpWriteFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackUpAndRestoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolBar()
        initDBSetting()
        setClickListener()
        getDeviceOrientation()
    }

    // Loads the settings off the main thread, since Room refuses main-thread queries by default,
    // then applies the night mode overlay back on the UI thread; allSettings must not be null.
    private fun initDBSetting() {
        Thread {
            val basicSettingsDao: BasicSettingsInterface = DatabaseClient.getInstance(this).appDatabase.basicSettings()!!
            basicSettingsModel = basicSettingsDao.allSettings!!

            runOnUiThread {
                initNightMode()
            }
        }.start()
    }

    private fun initNightMode() {
        val binding = findViewById<View>(R.id.clRoot) as ViewGroup
        // A nightModeActivate of 1 shows the red overlay when nightMode equals the red string
        // resource and the green one for any other nightMode; any other flag value removes the
        // overlay.
        if (basicSettingsModel!!.nightModeActivate == 1) {
            if (basicSettingsModel!!.nightMode == getString(R.string.red)) {
                showRedLayover(binding)
            } else {
                showGreenLayover(binding)
            }
        } else {
            removeLayover(binding)
        }
    }

    private fun setUpToolBar() {
        binding.header.ivDrawerIcon.setImageResource(R.drawable.ic_back_arrow_)
        binding.header.ivDrawerIcon.visibility = View.VISIBLE
        binding.header.ivSettings.visibility = View.GONE
        binding.header.tvtitleTactical.visibility = View.VISIBLE
        binding.header.tvtitleTactical.text = getString(R.string.backup_and_restore)
        binding.header.tvtitleTactical.gravity = Gravity.CENTER_VERTICAL
        binding.header.tvLabelTactical.setTextColor(Color.WHITE)
        binding.header.tvLabelNav.visibility = View.GONE
        binding.header.tvLabelTactical.visibility = View.GONE
    }

    private fun setClickListener() {
        binding.header.ivDrawerIcon.setOnClickListener(clickListener)
        binding.tvBackUpToFile.setOnClickListener(clickListener)
        binding.tvRestoreFromFile.setOnClickListener(clickListener)
    }

    // Every click first passes shouldProceedClick; both data actions only open a confirmation
    // dialog, and the real work starts from onDialogPositiveButtonClick.
    val clickListener: View.OnClickListener = View.OnClickListener {
        if (shouldProceedClick()) {
            when (it.id) {
                R.id.ivDrawerIcon -> {
                    this.onBackPressed()
                }

                R.id.tvBackUpToFile -> {
                    confirmationAlertDialog = ConfirmationAlertDialog(this, this, "BackUp Data", "Are you sure to take a backup of data")
                    confirmationAlertDialog!!.show()
                    confirmationAlertDialog?.checkDeviceOrientation(deviceOrientation)
                }

                R.id.tvRestoreFromFile -> {
                    confirmationAlertDialog = ConfirmationAlertDialog(this, this, "Restore Data", "Are you sure to restore data")
                    confirmationAlertDialog!!.show()
                    confirmationAlertDialog?.checkDeviceOrientation(deviceOrientation)
                }
            }
        }
    }

    // Works on nested background threads plus a delayed main-thread post: the first thread reads
    // the auto-save events, the second reads the saved records, and the last, started 500 ms
    // later, merges them and writes one file per record. The loader shown here is hidden on the UI
    // thread once writing ends or when there is nothing to back up.
    private fun clickedOnBackUpData(){
        showAndHideLoader(true)

        Thread {
            val autoSaveEventDao: AutoSaveEventInterface = DatabaseClient.getInstance(this).appDatabase.autoSaveEventInterface()!!
            // Only the first auto-save event is used; any further rows are ignored.
            val autoSaveEventList: ArrayList<AutoSaveEventModel> = autoSaveEventDao.allAutoSaveEvent as ArrayList<AutoSaveEventModel>
            Log.d(TAG, "AutoSaveEvent size : ${autoSaveEventList.size}")
            var savedDataList: ArrayList<ManagePolyLineModel> = ArrayList()

            val autotSaveData = ManagePolyLineModel()
            // The auto-save snapshot is copied whatever its folder name, "autoSave" included.
            // Without one, autotSaveData keeps the empty defaults of a new ManagePolyLineModel.
            if (autoSaveEventList.size > 0) {
                autotSaveData.wayPointList = autoSaveEventList[0].wayPointList
                autotSaveData.capturedImagesList = autoSaveEventList[0].capturedImagesList
                autotSaveData.polyline_list = autoSaveEventList[0].polyline_list
                autotSaveData.folder_name = autoSaveEventList[0].folder_name

                Log.d(TAG, "Folder name of autoSave data : ${autoSaveEventList[0].folder_name}")
            }

            // The saved records are read on this second thread; savedDataList is replaced here and
            // read by the delayed thread below.
            Thread {
                val managePolyLineDao: ManagePolyLineInterface = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
                savedDataList = managePolyLineDao.allPolyLine as ArrayList<ManagePolyLineModel>

                // This callback hands bitmap decoding and file writes to a background thread,
                // so the loader and toasts are updated through runOnUiThread. The 500 ms
                // delay is the only thing between this and the query on the thread above.
                Handler(Looper.getMainLooper()).postDelayed({ Thread {
                    // With no saved records, the auto-save snapshot becomes the only record, but
                    // only when at least one of its image, waypoint or polyline lists is
                    // non-empty.
                    if (savedDataList.size == 0 && autoSaveEventList.size > 0 ){
                        if (autoSaveEventList[0].capturedImagesList!!.isNotEmpty()) {
                            savedDataList.add(autotSaveData)
                        } else if (autoSaveEventList[0].wayPointList!!.isNotEmpty()) {
                            savedDataList.add(autotSaveData)
                        } else if (autoSaveEventList[0].polyline_list!!.isNotEmpty()) {
                            savedDataList.add(autotSaveData)
                        }
                    } else {
                        // Otherwise any saved record whose folder_name equals the snapshot's is
                        // swapped in place for the snapshot, keeping its position; records with
                        // other names stay as stored.
                        for (i in 0 until savedDataList.size) {
                            if (savedDataList[i].folder_name == autotSaveData.folder_name) {
                                savedDataList.removeAt(i)
                                savedDataList.add(i, autotSaveData)
                            }
                        }
                    }
                    Log.d(TAG, "Get Saved data size : ${savedDataList.size}")

                    // Reached when both sources are empty, or when there are no saved records and
                    // the snapshot's lists are all empty.
                    if (savedDataList.size == 0) {
                        runOnUiThread {
                            showToastShortDuration("There is no data for backup.")
                            showAndHideLoader(false)
                        }
                    } else {
                        backUpWriteFailed = false
                        for (i in 0 until savedDataList.size) {
                            Log.d(TAG, "Saved data folder name : ${savedDataList[i].folder_name}")

                            val wayPoints = savedDataList[i].wayPointList as ArrayList<MarkerModel>
                            val polyLineList = savedDataList[i].polyline_list as ArrayList<PolylineModel>
                            val capturedImagesList = savedDataList[i].capturedImagesList as ArrayList<ImageCapturedModel>
                            sortedImages = sortImages(capturedImagesList)

                            // Pins and Wayponites
                            val pinsData: ArrayList<PinModel> = getPinsData(wayPoints)
                            val pinsJson = Gson().toJson(pinsData)
                            // Drawings
                            val drawingData: ArrayList<DrawingModel> = getDrawingLineData(polyLineList)
                            val drawJson = Gson().toJson(drawingData)
                            // Capture Image Data
                            val photosList: ArrayList<Photos> = capturedImageData(capturedImagesList)
                            val photosJson = Gson().toJson(photosList)
                            // Audio Data
                            val audioList: ArrayList<Any> = ArrayList()
                            Log.d(TAG, "Pins and Markers : $pinsJson")
                            // Videos Data
                            val videoList: ArrayList<Any> = ArrayList()

                            val audioJson = Gson().toJson(audioList)
                            val videosJson = Gson().toJson(videoList)

                            // Create Array
                            val pinsArray = JSONArray(pinsJson)
                            val drawJsonArray = JSONArray(drawJson)
                            val photosJsonArray = JSONArray(photosJson)
                            val audioJsonArray = JSONArray(audioJson)
                            val videosJsonArray = JSONArray(videosJson)

                            // Create JSon Object
                            val backUpData = JSONObject()

                            //Current date for file name
                            val date = Calendar.getInstance().time
                            val dateFormat = SimpleDateFormat("_dd-MMM-yyyy", Locale.getDefault()).format(date)

                            backUpData.put("pins", pinsArray)
                            // The index keeps names distinct within one run, e.g. the first record
                            // is named tnavBackup_0 followed by the _dd-MMM-yyyy date; the same
                            // string is passed to writeToFile as the file name.
                            backUpData.put("name", "tnavBackup_$i$dateFormat")
                            backUpData.put("filetype", "tacticalNavSaved")
                            backUpData.put("photos", photosJsonArray)
                            backUpData.put("drawings", drawJsonArray)
                            // The audio and video lists are never filled here, so these two keys
                            // always hold empty arrays.
                            backUpData.put("audios", audioJsonArray)
                            backUpData.put("videos", videosJsonArray)

                            Log.d(TAG, "BackUpData : $backUpData")
                            writeToFile(backUpData.toString(), "tnavBackup_$i$dateFormat")
                        }
                        // Copied to a local before posting, so the UI lambda reports the value as
                        // it stood when the loop ended.
                        val writeFailed = backUpWriteFailed
                        runOnUiThread {
                            showAndHideLoader(false)
                            if (writeFailed) {
                                showToastShortDuration("BackUp failed.")
                            } else {
                                showToastShortDuration("BackUp successfully..")
                            }
                        }
                    }
                }.start() }, 500)

            }.start()

        }.start()
    }

    // Maps each marker to a PinModel: its coordinate x and y, lat and lng joined by a dash as
    // colorCode, imagePath, title, the mgrs value reused for description, tempAddress and
    // markerIcon, and fixed values for the rest. Each marker's coordinate must be non-null.
    private fun getPinsData(pinsList: ArrayList<MarkerModel>): ArrayList<PinModel> {
        val pinsDataList: ArrayList<PinModel> = ArrayList()
        for (i in 0 until pinsList.size) {
            val coordinateModel = CoordinateModel(pinsList[i].coordinate!!.x, pinsList[i].coordinate!!.y)
            val colorCode = "${pinsList[i].lat}-${pinsList[i].lng}"
            val image = pinsList[i].imagePath
            val description = pinsList[i].mgrs
            val tempAddress = pinsList[i].mgrs
            val title = pinsList[i].title
            val markerIcon = pinsList[i].mgrs

            val pinData = PinModel(coordinateModel, "<null>", "<null>", colorCode, image, description, 0, tempAddress, title, 0, markerIcon)
            pinsDataList.add(pinData)
        }
        return pinsDataList
    }

    // Converts each polyline into a DrawingModel with string coordinates, per-channel color
    // fractions, opacity, integer width, raw distance and a title in miles.
    private fun getDrawingLineData(polyLineArrayList: ArrayList<PolylineModel>): ArrayList<DrawingModel> {
        val drawingList = ArrayList<DrawingModel>()
        for (i in 0 until polyLineArrayList.size) {
            val coordinatesList: ArrayList<CoordinateModel> = ArrayList()
            // The id is the first point's latitude and longitude followed by the current time in
            // milliseconds, so it differs between runs; a line with no points keeps an empty id.
            var id = ""
            for (j in 0 until polyLineArrayList[i].arrayListPolyLine!!.size) {
                if (j == 0) {
                    id = polyLineArrayList[i].arrayListPolyLine!![j].latitude.toString() + polyLineArrayList[i].arrayListPolyLine!![j].longitude + System.currentTimeMillis()
                }
                coordinatesList.add(CoordinateModel(polyLineArrayList[i].arrayListPolyLine!![j].latitude.toString(), polyLineArrayList[i].arrayListPolyLine!![j].longitude.toString()))
            }
            // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB; only the red, green and
            // blue channels are exported, and opacity comes from colorOpacity instead.
            val colorCode = Color.parseColor(polyLineArrayList[i].colorCode)
            val red = Color.red(colorCode).toFloat() / 255
            val blue = Color.blue(colorCode).toFloat() / 255
            val green = Color.green(colorCode).toFloat() / 255

            // Each channel is scaled to 0..1 and given at most two decimals, e.g. 0xFF gives "1"
            // and 0x80 (128/255 = 0.502) gives "0.5". The decimal separator is always a dot,
            // whatever the default locale.
            val twoDecimals = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
            val redValue = twoDecimals.format(red)
            val blueValue = twoDecimals.format(blue)
            val greenValue = twoDecimals.format(green)

            val distance  = polyLineArrayList[i].distance.toString()

            val lineStyle = polyLineArrayList[i].polyLineStyle
            // The width is truncated to an integer, e.g. 7.8 becomes 7.
            val lineWidth = polyLineArrayList[i].width.toInt()
            // colorOpacity is a percentage turned into a fraction, e.g. 50 becomes 0.5.
            val opacity = (polyLineArrayList[i].colorOpacity.toFloat() / 100).toString()
            // The distance field keeps the stored value, while the title shows it after
            // BaseHelper.convertKmsToMiles, between dis: and mi.
            val title = "dis: ${BaseHelper.convertKmsToMiles(polyLineArrayList[i].distance.toFloat())} mi"
            val drawingData = DrawingModel(coordinatesList, blueValue, distance, greenValue, lineStyle, lineWidth, opacity, redValue, id, title)
            drawingList.add(drawingData)
        }
        return drawingList
    }

    // Builds one Photos entry per group in sortedImages, keyed by the group's key, with each image
    // re-encoded as JPEG and then Base64.
    private fun capturedImageData(capturedImagesList: ArrayList<ImageCapturedModel>): ArrayList<Photos> {
        val photosList: ArrayList<Photos> = ArrayList()
        for ((key, value) in sortedImages) {
            var images: ArrayList<Images> = ArrayList()
            var lat: Double? = null
            var lng: Double? = null
            if (value.isNotEmpty()) {
                for (i in 0 until value.size) {
                    // The group's location is the first non-null lat and lng found among its
                    // images, even if that image then fails to decode.
                    if (lat == null) {
                        lat = value[i].lat
                    }

                    if (lng == null) {
                        lng = value[i].lng
                    }

                    val ms = System.currentTimeMillis()
                    // Files that cannot be decoded, such as a missing path, are skipped without
                    // stopping the rest of the group.
                    val imageBitmap = BitmapFactory.decodeFile(value[i].absolutePath) ?: continue
                    val stream = ByteArrayOutputStream()
                    // Re-compresses at quality 80, so the exported bytes differ from the file on
                    // disk even when it already was a JPEG.
                    imageBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        80,
                        stream
                    )
                    val byteArray: ByteArray = stream.toByteArray()
                    // Base64.DEFAULT inserts line breaks in long output; restoreDataFromFile
                    // decodes with the same flag.
                    val imageData = Base64.encodeToString(byteArray, Base64.DEFAULT)

                    // Title and file name both come from the current time in milliseconds, so two
                    // images encoded within the same millisecond get the same name.
                    val title = ms.toString()
                    val photoName = "${ms}.jpg"
                    val data = imageData

                    images.add(Images(title, photoName, data))
                }
            }

            // A group is left out when none of its images decoded.
            if (images.isNotEmpty()) {
                val photoData = Photos(lat!!, lng!!, key, images)
                photosList.add(photoData)
            }
        }
        return photosList
    }

    // Writes one backup JSON file into Documents/TacticalNav, in a folder named tacnavbackup_ plus
    // the current time to the minute; a file of the same name there is replaced.
    private fun writeToFile(jsonData: String, titleName: String) {
        try {
            val date = Calendar.getInstance().time
            println("Current time => $date")

            // The format has minute precision, so files written within the same minute share a
            // folder, and a backup whose writes cross a minute boundary is spread over two
            // folders.
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH-mm aaa", Locale.getDefault()).format(date)

            // Uses a direct path in public external storage; mkdirs creates both TacticalNav and
            // the dated folder when they are missing.
            val lannebexFile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/TacticalNav/tacnavbackup_$dateFormat")
            if (!lannebexFile.exists()) {
                lannebexFile.mkdirs()
            }
            val filepath = File(lannebexFile, titleName)
            // Opening with append set to false truncates an existing file; use closes the buffered
            // stream and with it fos.
            val fos = FileOutputStream(filepath, false)
            BufferedOutputStream(fos).use { bos ->
                bos.write(jsonData.toByteArray())
                bos.flush()
            }
        }  catch (e : IOException) {
            Log.e("Exception", "File write failed: $e")
            // Only IOException is caught and flagged; the backup loop goes on with the next
            // record.
            backUpWriteFailed = true
        }
    }

    // Opens the system folder picker at Documents/TacticalNav on the primary volume; the chosen
    // tree comes back to the registerForActivityResult callback.
    @RequiresApi(Build.VERSION_CODES.R)
    private fun showPopUpRestoreWaysPoints() {
        val sm: StorageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
        val startDir = "Documents"
        var uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI") as Uri?
        var scheme = uri.toString()
        // The intent's initial URI points at the volume root; swapping /root/ for /document/ and
        // appending the encoded :Documents/TacticalNav (%3A is a colon, %2F a slash) aims the
        // picker at that folder, e.g. .../root/<id> becomes
        // .../document/<id>%3ADocuments%2FTacticalNav.
        scheme = scheme.replace("/root/", "/document/")
        scheme += "%3A$startDir%2FTacticalNav"
        uri = Uri.parse(scheme)
        intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        Log.d(TAG, "Uri of tactical nav folder : $uri")
        registerForActivityResult.launch(intent)
    }

    // Registered as a field initializer because activity result launchers must be registered
    // before the activity is started; launching it from showPopUpRestoreWaysPoints delivers the
    // picked folder here.
    @RequiresApi(Build.VERSION_CODES.R)
    private var registerForActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled picker skips all of this, so the loader only appears once a folder was
            // picked.
            showAndHideLoader(true)
            val treeUri = result.data?.data
            Log.d(TAG, " registerForActivityResult : $treeUri")

            // fromTreeUri stands for the picked folder itself; listFiles returns only its direct
            // children.
            val fromTreeUri = if (treeUri != null) { DocumentFile.fromTreeUri(this, treeUri) } else { null }
            val listTactNavFiles = fromTreeUri!!.listFiles()
            Log.d(TAG, " File Size: ${listTactNavFiles.size}")

            // Files are read only when the picked URI contains TacticalNav and the folder is not
            // empty; otherwise the loader is hidden and nothing changes.
            if (treeUri.toString().contains("TacticalNav") && listTactNavFiles.isNotEmpty()) {
                for (i in 0 until listTactNavFiles.size) {
                        try {
                            contentResolver.openInputStream(listTactNavFiles[i].uri)!!.use { inputStream ->
                            val bytes = IOUtils.toByteArray(inputStream)
                            // isStart is true only for the last listed file, whose insert later
                            // hides the loader and shows the success toast.
                            val isStart = i == listTactNavFiles.size - 1
                            // Contents are decoded as UTF-8. Because this loop runs on the main
                            // thread, every file's delete is queued on restoreWork before any of
                            // the 300 ms delayed inserts can run, so all deletes run first and
                            // each valid file then adds its own record.
                            restoreDataFromFile(bytes.decodeToString(), isStart)
                            }
                        } catch (ex: Exception) {
                            // A file that cannot be opened, or whose contents throw while being
                            // parsed, shows a toast and hides the loader, then the loop moves on
                            // to the next file.
                            showToastShortDuration("${ex.message} not a file.")
                            showAndHideLoader(false)
                            ex.printStackTrace()
                        }
                }
            } else {
                showAndHideLoader(false)
            }
        }
    }

    // Parses one backup file and turns its pins, photos and drawings into the lists for a single
    // stored record. A successful parse first queues deleteOldData, so that delete runs before
    // this file's insert, which saveDataInRoomDB queues 300 ms later.
    private fun restoreDataFromFile(fileContents: String, isStart: Boolean) {
        var markerWithImage = ArrayList<ImageCapturedModel>()
        var globalPolyLineList = ArrayList<PolylineModel>()

        Log.d(TAG, "Called restoreDataFromFile : $fileContents")
        // Gson returns null for empty content, which ends here without touching stored data;
        // malformed JSON throws to the caller's catch instead.
        val backUpDataModel: CommonModel? = Gson().fromJson(fileContents, CommonModel::class.java)

        //Delete Old Data
        if (backUpDataModel != null) {
            deleteOldData()
        } else {
            if (isStart) showAndHideLoader(false)
            return
        }
        val drawingLines = backUpDataModel.drawings
        val photos = backUpDataModel.photos
        val fileName =  backUpDataModel.name
        // Pins are serialized back to JSON and read as MarkerModel, so only fields whose JSON
        // names match MarkerModel's are carried over; missing or empty pins give an empty list.
        val wayPointsList: ArrayList<MarkerModel> = if (!backUpDataModel.pins.isNullOrEmpty()){
            val wayPointsData = Gson().toJson(backUpDataModel.pins)
            val listType = object : TypeToken<ArrayList<MarkerModel>>() {}.type
            Gson().fromJson(wayPointsData, listType)
        } else {
            ArrayList()
        }

        // Each image is Base64-decoded, saved through byteArrayToFile and given its group's
        // latitude and longitude; an image that throws at any step is dropped silently while the
        // rest of the group goes on.
        for (i in 0 until photos.size) {
            val imageList = photos[i]
            val imageArray = ArrayList<ImageCapturedModel>()
            for (j in 0 until imageList.images.size) {
                try {
                    val decodedImage = Base64.decode(imageList.images[j].image, Base64.DEFAULT)
                        val imagePath = byteArrayToFile(decodedImage)
                        val imageModel = ImageCapturedModel(
                            absolutePath = imagePath.absolutePath,
                            lat = photos[i].latitude,
                            lng = photos[i].longitude,
                        )
                        imageArray.add(imageModel)
                } catch (e: Exception) {
                }
            }
            markerWithImage.addAll(imageArray)
        }

        for (i in 0 until drawingLines.size) {
            val drawingLatLngArray: ArrayList<LatLng> = ArrayList()
            for (j in 0 until drawingLines[i].coordinates.size) {
                // The coordinate's x is read as latitude and y as longitude.
                val lat = drawingLines[i].coordinates[j].x.toDouble()
                val lng = drawingLines[i].coordinates[j].y.toDouble()
                drawingLatLngArray.add(LatLng(lat, lng))
            }

            // Opacity counts only as a plain decimal such as 0.5; forms like .5 or 1e-1 fail the
            // regex and become 0. Values above 1 are capped, then scaled to a whole percentage,
            // e.g. 0.456 gives 46 and 1.7 gives 100.
            val opacityValue = drawingLines[i].opacity?: "0"
            val regex = "-?\\d+(\\.\\d+)?".toRegex()
            val isNumeric = regex.matches(opacityValue)
            var opacity = if (opacityValue.isEmpty() || !isNumeric) 0.0f else opacityValue.toFloat()
            if (opacity > 1.0) opacity = 1.0f
            val colorOpacity = (opacity * 100).roundToInt()

            // Missing channels count as 0; the channel values go to rgbToColorCode together with
            // the percentage opacity.
            val red = drawingLines[i].red?: "0"
            val green = drawingLines[i].green?: "0"
            val blue = drawingLines[i].blue?: "0"

            val colorCode = rgbToColorCode(red.toDouble(), green.toDouble(), blue.toDouble(), colorOpacity)
            val linWidthNum = drawingLines[i].lineWidth?.toFloat()?: 0f
            // Width code 1 maps to 10 and 2 to 15; any other value, including a missing one, gives
            // 5.
            val lineWidth = if (linWidthNum == 1f) {
                10f
            } else if (linWidthNum == 2f) {
                15f
            } else {
                5f
            }
            // A missing distance counts as 0.
            val distance = drawingLines[i].distance?.toDouble() ?: 0.0

            // Dash and gap are fixed at 2 and 0, and title and subtitle fill folderName and
            // timestamp. A missing lineStyle throws, which ends this file before its insert is
            // posted, while the delete queued above still runs.
            val polyLineModel = PolylineModel(
                arrayListPolyLine = drawingLatLngArray,
                colorCode = colorCode,
                width = lineWidth,
                polyLineFirstDash = 2f,
                polyLineFirstGap = 0f,
                polyLineSecondDash = 2f,
                polyLineSecondGap = 0f,
                distance = distance,
                folderName = drawingLines[i].title ?: "",
                timestamp = drawingLines[i].subtitle ?: "",
                polyLineStyle = drawingLines[i].lineStyle!!
            )
            polyLineModel.colorOpacity = colorOpacity
            globalPolyLineList.add(polyLineModel)
        }

        Log.d(TAG, "Size added marker : ${wayPointsList.size}")
        Log.d(TAG, "Size added images : ${markerWithImage.size}")
        Log.d(TAG, "Size added poly lines : ${globalPolyLineList.size}")

        // The insert is posted 300 ms later and queued on restoreWork behind the delete that
        // deleteOldData queued there.
        Handler(Looper.getMainLooper()).postDelayed({
            // fileName must be non-null here; an empty name is replaced with the untitled string
            // in saveDataInRoomDB.
            saveDataInRoomDB(fileName!!, wayPointsList, globalPolyLineList, markerWithImage, isStart)
        }, 300)
    }

    // Clears every saved polyline record and the auto-save events on restoreWork; it is queued
    // once for each parsed file.
    private fun deleteOldData() {
        restoreWork.execute {
            val managePolyLineDao: ManagePolyLineInterface = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
            managePolyLineDao.deleteAll()
            val autoSaveEventDao: AutoSaveEventInterface = DatabaseClient.getInstance(this).appDatabase.autoSaveEventInterface()!!
            autoSaveEventDao.delete()
        }
    }

    // Stores one restored file as a single ManagePolyLineModel. Running on restoreWork keeps it
    // behind every delete queued earlier, and inserts run in the order the files were listed.
    private fun saveDataInRoomDB(folderName: String, wayPoints: ArrayList<MarkerModel>,
                                 polyLineList: ArrayList<PolylineModel>, capturedImagesList: ArrayList<ImageCapturedModel>, isStart: Boolean) {
        Log.d(TAG, "WayPoints marker : ${wayPoints.size}")
        Log.d(TAG, "WayPoints polyLInes : ${polyLineList.size}")
        Log.d(TAG, "WayPoints markerWithImage : ${capturedImagesList.size}")

        restoreWork.execute {
            val managePolyLineModel = ManagePolyLineModel()
            managePolyLineModel.wayPointList = wayPoints
            managePolyLineModel.polyline_list = polyLineList
            managePolyLineModel.capturedImagesList = capturedImagesList
            managePolyLineModel.folder_name = if (folderName.isNotEmpty()) {
                                                folderName
                                            } else {
                                                getString(R.string.untitled)
                                            }
            val managePolyLineDao: ManagePolyLineInterface = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()!!
            managePolyLineDao.insertPolyLine(managePolyLineModel)
            Log.d(TAG, "WayPoints savedInRoom ")
            runOnUiThread {
                // This shared flag is set after every file's insert, not only the last one.
                AppConst.KEY.RESTORE_DATA_FORM_FOLDER = true
                // Only the last file's insert hides the loader and reports success; because
                // restoreWork runs tasks in order, all earlier files are inserted by then.
                if (isStart) {
                    showAndHideLoader(false)
                    showToastShortDuration("Restore data successfully..")
                }
            }
        }
    }

    private fun showAndHideLoader(isShow: Boolean) {
        if (isShow) {
            binding.loaderView.clLoading.visibility = View.VISIBLE
        } else {
            binding.loaderView.clLoading.visibility = View.GONE
        }
    }

    // A positive click with the backup request code starts the backup; any other request code
    // opens the restore picker.
    override fun onDialogPositiveButtonClick(requestCodeOK: Int) {
        if (requestCodeOK == CodesConstants.RC_DIALOG_BACKUP_DATA) {
            clickedOnBackUpData()
        } else {
            showPopUpRestoreWaysPoints()
        }
    }

    override fun onDialogNegativeButtonClick(requestCodeCancel: Int) {

    }

    override fun onShareClick(requestCodeShare: Int) {

    }

    // Maps the new orientation to a DeviceOrientation name and forwards it to the dialog if one
    // exists; other orientation values leave deviceOrientation unchanged.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "onConfigurationChanged LANDSCAPE MODE")
            deviceOrientation = DeviceOrientation.LANDSCAPE.toString()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onConfigurationChanged PORTRAIT MODE")
            deviceOrientation = DeviceOrientation.PORTRAIT.toString()
        }
        confirmationAlertDialog?.checkDeviceOrientation(deviceOrientation)
    }

    // Feeds the current configuration through onConfigurationChanged, so the starting orientation
    // is recorded the same way as later changes.
    private fun getDeviceOrientation() {
        val deviceOrientation = resources.configuration
        onConfigurationChanged(deviceOrientation)
    }
}
