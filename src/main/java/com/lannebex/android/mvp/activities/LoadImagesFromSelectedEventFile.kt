/*
 * Restores photos from an event file. Each base64 image is decoded, written to a file, paired with
 * its photo's coordinates and shown as a map marker on the main dispatcher.
 */
package com.lannebex.android.mvp.activities

import android.util.Base64
import android.util.Log
import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.Photos
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImagesFromSelectedEventFile(
    photosListFromFile: ArrayList<Photos>,
    activity: HomeActivity
) {
    for (i in 0 until photosListFromFile.size) {
        val capturedImagesList = ArrayList<ImageCapturedModel>()
        val imageList = photosListFromFile[i].images
        for (item in imageList) {
            try {
                val imageDecode: ByteArray = Base64.decode(item.image, Base64.DEFAULT)
                val imageFile: File = activity.byteArrayToFile(imageDecode)
                val imageCaptureModel = ImageCapturedModel(
                    imageFile.absolutePath,
                    lat = photosListFromFile[i].latitude,
                    lng = photosListFromFile[i].longitude
                )
                capturedImagesList?.add(imageCaptureModel)
                // Runs after every image with the list so far, so a photo with three images calls
                // addImageMarker with sizes 1, 2 and 3.
                withContext(Dispatchers.Main) {
                    activity.addImageMarker(capturedImagesList, capturedImagesList.size)
                }
            } catch (e: Exception) {
                // A failing image is only logged, and the rest of that photo's images still load.
                Log.d(activity.TAG, "getImageListFromSelectedEventFile $e")
            }
        }
        activity.capturedImagesList.addAll(capturedImagesList)
    }
}
