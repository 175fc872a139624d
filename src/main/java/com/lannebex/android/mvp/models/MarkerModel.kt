/*
 * Holds one map marker's image, title, position and orientation data. Being Serializable lets it
 * be written as an object stream. The constructor Context is only a parameter and is not stored as
 * a field, so it is not part of the serialized state. The drawable field starts as PNG bytes of
 * the bundled tr.png asset.
 */
package com.lannebex.android.mvp.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.annotations.SerializedName
import com.lannebex.android.mvp.models.ShareModel.CoordinateModel
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.Serializable

class MarkerModel(context: Context):Serializable {

    // Loads the bundled transparent placeholder image as PNG bytes
    private fun getEmptyByteArray(context: Context): ByteArray
    {
        val inputStream: InputStream = context.assets.open("tr.png")
        // use closes the asset stream once decoding finishes, even when decoding throws.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 80 does not change the output bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80 , stream)
        val byteArray = stream.toByteArray()
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        return  byteArray
    }

    var isDrawable : Boolean = false
    var isCenter : Boolean = false
    /**
     * Runs during construction, so every new instance reads and re-encodes the asset, and a
     * missing tr.png makes the constructor throw.
     */
    var drawable : ByteArray = getEmptyByteArray(context)
    var  imagePath : String = ""
    var  title : String = ""
    var coordinate : CoordinateModel? = null
    var lat : Double = 0.0
    var lng : Double = 0.0
    var bitMap : Bitmap? = null
    val compassRotation : Double = 0.0
    val absolutePath  : String = ""
    /**
     * Gson reads and writes this field under the JSON key mgrsCode instead of mgrs.
     */
    @SerializedName("mgrsCode")
    var mgrs  : String = ""
    val bearing  : String = ""
    val dateTime  : String = ""
    val degree  : String = ""
    var markertag  : String = ""



}
