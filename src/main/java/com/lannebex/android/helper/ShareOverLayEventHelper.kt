/*
 * Exports a map session for sharing: markers, polylines and captured photos become pin, drawing
 * and photo models, are serialized with Gson and assembled into one JSONObject with the title, a
 * fixed file type and audio and video arrays, then encrypted into a .tacticalnav3 file offered
 * through an ACTION_SEND share intent. The singleton keeps working lists between calls, so
 * addAllOverLaysEventForShare clears them first, then groups photos by location with sortImages
 * before capturedImageData reads that grouping. Photos are re-read from disk, recompressed and
 * embedded as Base64 text, so the output grows with the number of images.
 */
package com.lannebex.android.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.Images
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.Photos
import com.lannebex.android.mvp.models.PolylineModel
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import com.lannebex.android.mvp.models.ShareModel.PinModel

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

object ShareOverLayEventHelper {
    const val TAG = "ShareEventOverLays"
    /**
     * Both media lists are only ever cleared in this object, so the audios and videos arrays are
     * written as empty JSON arrays.
     */
    private var videosArrayList = java.util.ArrayList<String>()
    private var audiosArrayList = java.util.ArrayList<String>()
    /**
     * Filled by getPinsData and getDrawingLineData and returned directly, so each relies on
     * clearAllList having run to avoid carrying entries from a previous export.
     */
    private var pinArrayList = java.util.ArrayList<PinModel>()
    private var drawingArrayList = java.util.ArrayList<DrawingModel>()
    /**
     * Location-keyed photo groups produced by sortImages and consumed by capturedImageData within
     * the same export.
     */
    private var sortedImages = HashMap<String, java.util.ArrayList<ImageCapturedModel>>()

    internal fun addAllOverLaysEventForShare(
        context: Context,
        titleName: String,
        markersList: java.util.ArrayList<MarkerModel>,
        polyLineList: java.util.ArrayList<PolylineModel>,
        capturedImagesList: java.util.ArrayList<ImageCapturedModel>
    ) {

        clearAllList()
        // If all three input lists are empty these strings stay empty, JSONArray parsing below
        // throws, and the catch only logs it, so nothing is written or shared.
        var pinsDataJsonString = ""
        var drawingLineJsonString = ""
        var capturedImagesJsonString = ""

        // These conversions run before the try, so a null marker coordinate, a null polyline point
        // list or an unparseable color code throws out to the caller instead of being logged.
        if (markersList.size > 0 || polyLineList.size > 0 || capturedImagesList.size > 0) {

            sortedImages = sortImages(capturedImagesList)
            pinsDataJsonString = Gson().toJson(getPinsData(markersList))
            drawingLineJsonString = Gson().toJson(getDrawingLineData(polyLineList))
            capturedImagesJsonString = Gson().toJson(capturedImageData())
        }

        val audiosJsonString = Gson().toJson(audiosArrayList)
        val videosJsonString = Gson().toJson(videosArrayList)
        Log.d(TAG, "capturedImagesJsonString = $capturedImagesJsonString")

        try {
            val array1: JSONArray = JSONArray(pinsDataJsonString)// pins

            val array2: JSONArray = JSONArray(drawingLineJsonString) // polyline

            val array3: JSONArray = JSONArray(capturedImagesJsonString//images
            )

            val array4: JSONArray = JSONArray(audiosJsonString)
            val array5: JSONArray = JSONArray(videosJsonString)

            val combined = JSONObject()

            // The JSON keys and the filetype value are what a reader of the exported file has to
            // match; photos come from array3 and drawings from array2, not in variable order.
            combined.put("pins", array1)
            combined.put("name", titleName)
            combined.put("filetype", "tacticalNavSaved")
            combined.put("photos", array3)
            combined.put("drawings", array2)
            combined.put("audios", array4)
            combined.put("videos", array5)

            Log.d(TAG, " Stored Data : $combined")
            val combinedData = combined.toString()
            val c: Date = Calendar.getInstance().time
            val df = SimpleDateFormat("_dd MMM yy", Locale.getDefault())
            val formattedDate: String = df.format(c)
            Log.d("formattedDate ", formattedDate)
            // writeToFile catches only IOException; other failures there, such as from the
            // FileProvider lookup or starting the share activity, reach the catch below.
            writeToFile(combinedData, context, titleName)
        } catch (e: Exception) {
            Log.d(TAG,"${e.message}")
        }
    }

    private fun clearAllList() {
        pinArrayList.clear()
        drawingArrayList.clear()
        audiosArrayList.clear()
        videosArrayList.clear()
        sortedImages.clear()
    }

    /**
     * Each pin's id is its "lat-lng" pair, mgrs is reused in three positions, and both numeric
     * fields are fixed at 0.
     */
    private fun getPinsData(pinsList: java.util.ArrayList<MarkerModel>): java.util.ArrayList<PinModel> {
        for (i in pinsList.indices) {
            val x = pinsList[i].coordinate!!.x
            val y = pinsList[i].coordinate!!.y
            val model = PinModel(
                CoordinateModel(x, y),
                "<null>",
                "<null>",
                "${pinsList[i].lat}-${pinsList[i].lng}",
                pinsList[i].imagePath,
                pinsList[i].mgrs,
                0,
                pinsList[i].mgrs,
                pinsList[i].title,
                0,
                pinsList[i].mgrs
            )
            pinArrayList.add(model)
        }
        return pinArrayList
    }

    private fun getDrawingLineData(polyLineArrayList: java.util.ArrayList<PolylineModel>): java.util.ArrayList<DrawingModel> {
        for (i in polyLineArrayList.indices) {

            val arrayList = java.util.ArrayList<CoordinateModel>()
            // A polyline without points yields a drawing with an empty coordinate list and an
            // empty key.
            val total = polyLineArrayList[i].arrayListPolyLine!!.size
            var key = ""
            for (j in 0 until total) {
                if (j == 0) {
                    // The key joins the first point's latitude, longitude and the current time
                    // with no separator, e.g. 12.5, 3.25 and 1000 give "12.53.251000".
                    key = "${polyLineArrayList[i].arrayListPolyLine?.get(j)!!.latitude}${
                        polyLineArrayList[i].arrayListPolyLine?.get(j)!!.longitude
                    }${System.currentTimeMillis()}"
                }
                arrayList.add(
                    CoordinateModel(
                        polyLineArrayList[i].arrayListPolyLine?.get(j)!!.latitude.toString(),
                        polyLineArrayList[i].arrayListPolyLine?.get(j)!!.longitude.toString()
                    )
                )

            }
            // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // otherwise; for "#FF0000" the channels are 255, 0 and 0, which become "1", "0" and
            // "0" after dividing by 255 and formatting.
            val colorCode = polyLineArrayList[i].colorCode
            val rgb = Color.parseColor(colorCode)
// Components are from 0-255 so...
            val red = Color.red(rgb)
            val green = Color.green(rgb) / 255f
            val blue = Color.blue(rgb) / 255f
            // US symbols keep a dot as the decimal separator whatever the device locale; the
            // pattern keeps at most two fraction digits.
            val twoDecimals = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
            // Channel values go in as 0-1 strings and opacity as a percentage divided by 100, e.g.
            // colorOpacity 80 becomes "0.8"; the label converts the distance through BaseHelper
            // and appends " mi".
            val drawingModel = DrawingModel(
                arrayList,
                twoDecimals.format(blue),
                polyLineArrayList[i].distance.toString(),
                twoDecimals.format(green),
                polyLineArrayList[i].polyLineStyle,
                polyLineArrayList[i].width.toInt(),
                (polyLineArrayList[i].colorOpacity.toFloat() / 100).toString(),
                twoDecimals.format(red / (255f)),
                key,
                "dis: ${BaseHelper.convertKmsToMiles(polyLineArrayList[i].distance.toFloat())} mi"
            )
            drawingArrayList.add(drawingModel)

        }
        return drawingArrayList
    }

    private fun capturedImageData(): java.util.ArrayList<Photos> {
        val arrayList = java.util.ArrayList<Photos>()
        // HashMap iteration order is unspecified, so photo groups may appear in any order in the
        // JSON.
        for ((key, value) in sortedImages) {
            var lat: Double? = null
            var lng: Double? = null
            val arrayListImages = java.util.ArrayList<Images>()
            if (value.isNotEmpty()) {
                for (j in value) {
                    // Group position comes from the first image in the group, even if that image's
                    // file later fails to decode.
                    if (lat == null) {
                        lat = j.lat
                    }
                    if (lng == null) {
                        lng = j.lng
                    }
                    // The image id and file name both come from the encoding time in milliseconds.
                    val currentTimeStamp = System.currentTimeMillis()
                    val myBitmap =
                        BitmapFactory.decodeFile(j.absolutePath) ?: continue

                    val baos = ByteArrayOutputStream()
                    // Each photo is re-encoded as JPEG at quality 80 rather than copied, then
                    // Base64 with DEFAULT flags, which wraps lines in the output.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                    val b: ByteArray = baos.toByteArray()

                    var encodedImage = Base64.encodeToString(b, Base64.DEFAULT)

                    arrayListImages.add(
                        Images(
                            currentTimeStamp.toString(), "$currentTimeStamp.jpg",
                            encodedImage
                        )
                    )
                }
            }
            if (arrayListImages.isNotEmpty()) {
                // lat and lng are set whenever arrayListImages is non-empty, since that needs at
                // least one pass of the loop.
                val model = Photos(lat!!, lng!!, key, arrayListImages)
                arrayList.add(model)
            }

        }
        return arrayList
    }

    private fun writeToFile(jsonObject: String, context: Context, titleName: String) {
        try {
            val externalFilePath =
                context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val path =
                File(externalFilePath.toString() + "/TacticalNav")
            if (!path.exists()) {
                path.mkdirs()
            }
            // The title is used verbatim as the file name, and append is false, so an earlier
            // export with the same title is overwritten.
            val fileName = titleName + ".tacticalnav3"
            val outputFile = File(path, fileName)
            // The whole JSON text is encrypted as one block through AES256Encryption before
            // anything is written.
            val encryptedBytes = AES256Encryption.encryptTheData(
                "REPLACE_WITH_KEY".toByteArray(),
                jsonObject.toByteArray()
            )
            BufferedOutputStream(FileOutputStream(outputFile, false)).use { buf ->
                // write bytes to the buffered output stream
                buf.write(encryptedBytes)
                buf.flush()
            }
            // Sharing starts only after use has closed the stream, so the receiving app sees the
            // complete file.
            shareFileTxt(outputFile, context)
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    private fun shareFileTxt(files: File, context: Context) {
        // The authority must match a FileProvider declared by the app and the file must lie under
        // one of its configured paths, otherwise getUriForFile throws IllegalArgumentException.
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            "com.lannebex.android.provider",
            files
        )

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.emailMessage))
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // The read grant lets the receiving app open the content URI without storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/plain"


        // The context must be able to start an activity; from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK, startActivity throws.
        context.startActivity(shareIntent)
    }

    // Groups consecutive images taken within 5 meters of each other under the "lat-lng" key of the group's first image
    private fun sortImages(capturedImagesList: java.util.ArrayList<ImageCapturedModel>): HashMap<String, java.util.ArrayList<ImageCapturedModel>> {
        val groupedImagesHashMap = HashMap<String, java.util.ArrayList<ImageCapturedModel>>()
        val izArrayList = java.util.ArrayList<ImageCapturedModel>()
        var key = ""
        for ((index, value) in capturedImagesList.withIndex()) {
            // The key stays at the first image of the current run until a gap over 5 meters starts
            // a new run; an empty list returns an empty map.
            if (key.isEmpty()) {
                key = "${value.lat}-${value.lng}"
            }
            if (index == 0) {
                izArrayList.add(value)

            } else {
                val locationA = Location("Location A")
                locationA.latitude = capturedImagesList[index - 1].lat
                locationA.longitude = capturedImagesList[index - 1].lng
                val locationB = Location("Location B")
                locationB.latitude = value.lat
                locationB.longitude = value.lng

                // Distance is measured to the previous image, not the run's first one, so images 4
                // m apart each stay in one group even if the run spans far more than 5 m.
                val distance = locationA.distanceTo(locationB)
                if (distance > 5) {
                    // Two separate runs starting at the identical lat-lng string share one entry,
                    // with the later run appended.
                    if (groupedImagesHashMap.containsKey(key)) {
                        val list = groupedImagesHashMap[key]
                        list?.addAll(izArrayList)
                        groupedImagesHashMap[key] = list!!
                    } else {
                        val imagesList = java.util.ArrayList<ImageCapturedModel>()
                        imagesList.addAll(izArrayList)
                        groupedImagesHashMap[key] = imagesList
                    }
                    izArrayList.clear()
                    key = "${locationB.latitude}-${locationB.longitude}"
                    izArrayList.add(value)

                } else {
                    izArrayList.add(value)
                }
            }

            // The last image flushes the open run; e.g. A, A+3 m, A+9 m gives {A: [A, A+3 m], A+9
            // m: [A+9 m]}.
            if (index == capturedImagesList.size - 1) {
                if (groupedImagesHashMap.containsKey(key)) {

                    val list = groupedImagesHashMap[key]
                    list?.addAll(izArrayList)
                    groupedImagesHashMap[key] = list!!

                } else {
                    val imagesList = java.util.ArrayList<ImageCapturedModel>()
                    imagesList.addAll(izArrayList)
                    groupedImagesHashMap[key] = imagesList
                }
                izArrayList.clear()
                key = ""
            }

        }

        return groupedImagesHashMap
    }
}
