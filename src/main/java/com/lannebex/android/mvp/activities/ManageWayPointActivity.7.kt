package com.lannebex.android.mvp.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.lannebex.android.R
import com.lannebex.android.database.DatabaseClient
import com.lannebex.android.helper.AES256Encryption
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.mvp.listener.DialogListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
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
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

class ManageWayPointActivity : BaseActivity(), RecyclerViewItemListener, DialogListener,
    pinLixstSelectedListner {

    private val TAG = javaClass.name

    private var pinArrayList: ArrayList<PinModel> = ArrayList()
    private var drawingArrayList: ArrayList<DrawingModel> = ArrayList()

    private var sortedImages: HashMap<String, ArrayList<ImageCapturedModel>> = HashMap<String, ArrayList<ImageCapturedModel>>()

    private fun removeItemOffline(position: Int) {
        // The model is read before the thread starts. The list and adapter change only after the
        // delete has finished, and on the UI thread, as adapter updates require.
        val model = folderListPolyline[position]
        Thread {
            val appDao = DatabaseClient.getInstance(this).appDatabase.managePinDrawingInterface()
            appDao!!.delete(model)
            runOnUiThread {
                folderListPolyline.removeAt(position)
                offlineMapAdapter.notifyItemRemoved(position)
            }
        }.start()
    }

    private fun removeItemFolder(position: Int) {
        val model = folderList[position]
        Thread {
            val appDao = DatabaseClient.getInstance(this).appDatabase.managePolyLineInterface()
            appDao!!.delete(model)
            runOnUiThread {
                folderList.removeAt(position)
                folderAdapter.notifyItemRemoved(position)
            }

        }.start()
    }
    private fun convertArrayListTojson(titleName: String) {
        val markers: String
        val drawings: String
        val images: String
        // If any share list has entries, only the share lists are exported. Otherwise the full
        // lists are used.
        if (pinsListShare.size > 0 || polyLineArrayListShare.size > 0 || originalCapturedImagesListShare.size > 0) {
            markers = Gson().toJson(getPinsData(pinsListShare))
            drawings = Gson().toJson(getDrawingLineData(polyLineArrayListShare))
            images = Gson().toJson(capturedImageData(originalCapturedImagesListShare))
        } else {
            markers = Gson().toJson(getPinsData(pinsList))
            drawings = Gson().toJson(getDrawingLineData(polyLineArrayList))
            images = Gson().toJson(capturedImageData(originalCapturedImagesList))
        }
        val audios = Gson().toJson(audiosArrayList)
        val videos = Gson().toJson(videosArrayList)
        Log.d(TAG,"kk= $images")
        // The Gson output is parsed back into JSONArray so each section nests as an array rather
        // than as a quoted string.
        val pinsJsonArray = JSONArray(markers)
        val drawingJsonArray = JSONArray(drawings)
        val photosJsonArray = JSONArray(images)
        val audiosJsonArray = JSONArray(audios)
        val videosJsonArray = JSONArray(videos)
        // create the final JSONObject
        val mainJsonObject = JSONObject()
        mainJsonObject.put("pins", pinsJsonArray)
        mainJsonObject.put("name", titleName)
        mainJsonObject.put("filetype", "tacticalNavSaved")
        mainJsonObject.put("photos", photosJsonArray)
        mainJsonObject.put("drawings", drawingJsonArray)
        mainJsonObject.put("audios", audiosJsonArray)
        mainJsonObject.put("videos", videosJsonArray)
        Log.d(TAG,"kk=$mainJsonObject")
        val dd =  mainJsonObject.toString()
        val calendar: Calendar = Calendar.getInstance()
        val mdformat = SimpleDateFormat("_dd MMM yy", Locale.getDefault())
        val formattedDate = mdformat.format(calendar.getTime())
        Log.d("formattedDate ",formattedDate)
        writeToFile(dd, this, titleName)
    }

    private fun writeToFile(jsonObject: String, context: Context, titleName: String) {
        try {
            val path = getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val directory = File("$path/TacticalNav")

            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The title is the file name, so saving under the same title replaces the earlier
            // file.
            val fileName = "$titleName.tacticalnav3"
            val file = File(directory, fileName)
            val myBytes: ByteArray = jsonObject.toByteArray(Charsets.UTF_8)
            // The file holds the encrypted bytes, not the readable JSON.
            val encrypted: ByteArray =
                AES256Encryption.encryptTheData("ENCRYPTION_KEY16".toByteArray(Charsets.UTF_8),  myBytes)
            val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file, false))
            bufferedOutputStream.write(encrypted)
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
            shareFileTxt(file)  // this will be used to share file on any app.

        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }
    private fun shareFileTxt(files: File) {
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its paths, or getUriForFile throws IllegalArgumentException.
        val contentUri =
            FileProvider.getUriForFile(this, "com.lannebex.android.provider", files)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailMessage))
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
        shareIntent.type = "plain/*"
        startActivity(shareIntent)
    }

    private fun getPinsData(pinsList: ArrayList<MarkerModel>): ArrayList<PinModel> {
        for (po in pinsList.indices) {
            var pinModel = PinModel(
                CoordinateModel(
                    pinsList[po].coordinate!!.x,
                    pinsList[po].coordinate!!.y
                ),
                "<null>", "<null>",
                pinsList[po].lat.toString() + "-" + pinsList[po].lng.toString(),
                pinsList[po].imagePath, pinsList[po].mgrs,
                0, pinsList[po].mgrs, pinsList[po].title, 0,
                pinsList[po].mgrs
            )
            pinArrayList.add(pinModel)
        }
        return pinArrayList
    }
    private fun getDrawingLineData(polyLineArrayList: ArrayList<PolylineModel>): ArrayList<DrawingModel> {
        for (i in polyLineArrayList.indices) {
            var de: String
            val coordinateModel: ArrayList<CoordinateModel> = ArrayList()
            val poArray = polyLineArrayList[i].arrayListPolyLine
            val n: Int = poArray!!.size
            de = ""

            for (index in 0 until n) {
                // The drawing id is the first point's latitude and longitude followed by the
                // current time in milliseconds. It stays empty when the line has no points.
                if (index == 0)
                    de =
                        polyLineArrayList[i].arrayListPolyLine!![index].latitude.toString() + polyLineArrayList[i].arrayListPolyLine!![index].longitude + System.currentTimeMillis()
                val coordinate = CoordinateModel(
                    polyLineArrayList[i].arrayListPolyLine!![index].latitude.toString(),
                    polyLineArrayList[i].arrayListPolyLine!![index].longitude.toString()
                )
                coordinateModel.add(coordinate)
            }
            // parseColor throws IllegalArgumentException for a string it cannot read. Green and
            // blue are scaled to 0..1 here, while red is scaled when formatted below.
            val color: Int = Color.parseColor(polyLineArrayList[i].colorCode)
            val red: Float = Color.red(color).toFloat()
            val green: Float = Color.green(color).toFloat() / 255
            val blue: Float = Color.blue(color).toFloat() / 255
            Log.d(TAG, "opacity " + polyLineArrayList[i]!!.colorOpacity)
            val opacity: Float = polyLineArrayList[i]!!.colorOpacity.toFloat()

            Log.d(
                TAG,
                "distance: " + BaseHelper.convertKmsToMiles(polyLineArrayList[i]!!.distance.toFloat()) + " mi"
            )
            // DecimalFormat("##.##") keeps at most two decimals, e.g. 128/255 = 0.50196 becomes
            // "0.5". Opacity is stored as a percentage, so 80 is written as "0.8".
            val drawing = DrawingModel(
                coordinateModel,
                DecimalFormat("##.##").format(blue),
                polyLineArrayList[i]!!.distance.toString(),
                DecimalFormat("##.##").format(green),
                polyLineArrayList[i]!!.polyLineStyle,
                polyLineArrayList[i]!!.width.toInt(),
                (opacity / 100).toString(),
                DecimalFormat("##.##").format(red / 255),
                de,
                "dis: " + BaseHelper.convertKmsToMiles(polyLineArrayList[i]!!.distance.toFloat()) + " mi"
            )
            drawingArrayList.add(drawing)
        }

        return drawingArrayList
    }

    private fun capturedImageData(capturedImagesList: ArrayList<ImageCapturedModel>): ArrayList<Photos> {
        val image = ArrayList<Photos>()
        // One Photos entry is built per date key. Its position comes from the first image in the
        // group with a latitude or longitude set.
        for ((date, filterImag) in sortedImages) {
            val listCaptured = ArrayList<Images>()
            var latitude: Double? = null
            var longitude: Double? = null
            if (!filterImag.isNullOrEmpty()) {

                for (captureImg in filterImag) {
                    if (latitude == null) {
                        latitude = captureImg.lat
                    }
                    if (longitude == null) {
                        longitude = captureImg.lng
                    }
                    val timestamp = System.currentTimeMillis()
                    val bm: Bitmap = BitmapFactory.decodeFile(captureImg.absolutePath)
                    val baos = ByteArrayOutputStream()
                    // Each image is re-encoded as JPEG at quality 80. Base64.DEFAULT inserts line
                    // breaks into the text.
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                    val imgArray: ByteArray = baos.toByteArray()
                    val encoded = Base64.encodeToString(imgArray, Base64.DEFAULT)
                    listCaptured.add(Images(timestamp.toString(), timestamp.toString()+".jpg", encoded))
                }
            }

            // Groups that produced no images are left out of the export.
            if (listCaptured.isNotEmpty()) {
                image.add(Photos(latitude?.toDouble()!!, longitude?.toDouble()!!, date, listCaptured))
            }
        }
        return image
    }
    private fun getFileName(path: String): String {
        // "a/b/c.jpg" gives "c.jpg". A path without a slash is returned unchanged.
        return path.substringAfterLast("/")
    }
    private fun decodeFile(imagePath: File): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions, without allocating pixels, so setScale can
        // pick a sample size first.
        options.inJustDecodeBounds = true
        try {
            val file = FileInputStream(imagePath)
            BitmapFactory.decodeStream(file, null, options)
            file.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A fresh Options object is used so the second pass decodes real pixels instead of bounds
        // only.
        val options1 = BitmapFactory.Options()
        options1.inSampleSize = setScale(options)
        // Decode bitmap with inSampleSize set
        var bitmap: Bitmap? = null
        try {
            val file = FileInputStream(imagePath)
            bitmap = BitmapFactory.decodeStream(file, null, options1)
            file.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Decode failures above are only printed, so this throws NullPointerException when no
        // image was produced.
        Log.d(TAG, "Width :" + bitmap!!.width.toString() + " Height :" + bitmap.height)
        // Every call overwrites the same cache file with the rotated image.
        val file = File(externalCacheDir!!.absolutePath, "/temp_image.png")
        try {
            val matrix = Matrix()
            matrix.postRotate(90f)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true);
            val fOut = FileOutputStream(file)
            // PNG is lossless, so the quality argument has no effect, as with the 0 in
            // getByteArray.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    // Power-of-two sample size that brings the larger side down to at most 1024 px
    private fun setScale(bitmapFactory: BitmapFactory.Options): Int {

        // Unread bounds leave outWidth and outHeight at -1, which also lands here and decodes at
        // full size.
        if (bitmapFactory.outHeight <= 1024 && bitmapFactory.outWidth <= 1024) {
            return 1
        } else {
            // The larger side is halved until it fits 1024 px, e.g. 3000x2000 gives
            // ln(1024/3000)/ln(0.5) ≈ 1.55, ceil 2, so 4, and 3000/4 = 750.
            return 2.0.pow(ceil(ln(1024.0 / max(bitmapFactory.outHeight, bitmapFactory.outWidth)) / ln(0.5))).toInt()
        }
    }


    private fun getByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val imageInByte: ByteArray = stream.toByteArray()
        return imageInByte
    }

    private fun fileToBitMap(file: File): Bitmap {
        val bitmap = BitmapFactory.decodeFile(file.path)
        return bitmap
    }

}
