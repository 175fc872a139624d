/*
 * Mutable, serializable record for a pinned map point. It holds a title, tag, colour code,
 * coordinates, compass rotation, a saved flag, and text for MGRS, bearing, time and degree. Every
 * field starts empty, zero or false. The helper turns the bundled tr.png asset into PNG bytes and
 * declares IOException for a failed asset open.
 */
package com.lannebex.android.mvp.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable

class PinMarkerModel(context: Context) : Serializable {
    // Loads the bundled transparent placeholder image as PNG bytes
    @Throws(IOException::class)
    private fun getEmptyByteArray(context: Context): ByteArray
    {
        val inputStream: InputStream = context.assets.open("tr.png")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        val stream = ByteArrayOutputStream()
        // PNG ignores the quality argument, so 100 gives the same bytes as any other value.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100 , stream)
        return  stream.toByteArray()
    }
    var isDrawable : Boolean = false
    var  imagePath: String = ""
    var  title : String = ""
    var  markertag : String = ""
    var colorCode : String = ""
    /**
     * Both coordinates stay 0.0 until they are set, which looks like a real point on the map.
     */
    var lat : Double = 0.0
    var lng : Double = 0.0
    var compassRotation: Double = 0.0
    var isSaved  : Boolean = false
    var absolutePath  : String = ""
    var mgrs  : String = ""
    var bearing  : String = ""
    var dateTime  : String = ""
    var degree  : String = ""
}
