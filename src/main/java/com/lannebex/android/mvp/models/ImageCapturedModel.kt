/*
 * Describes one captured photo with its file path, MGRS, bearing, time, rotation and coordinates.
 */
package com.lannebex.android.mvp.models

class ImageCapturedModel(
    val absolutePath: String,
    val mgrs: String = "",
    val bearing: String = "",
    val dateTime:String="",
    val degree: String = "",
    val compassRotation: Float=0f,
    val lat: Double,
    val lng: Double,
    val image: String=""
) {
    /**
     * Null until the image bytes are set after construction.
     */
    var imagePath: ByteArray? = null
    var numberOfImages: Int = 0
    var key:String=""

}
