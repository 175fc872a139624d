/*
 * Records where and how photos were taken (position, bearing, time, compass rotation) and holds
 * their image list.
 */
package com.lannebex.android.mvp.models.ShareModel

class Photos (
    var latitude: Double,
    var longitude: Double,
    var mapLocationId: String,
    var mgrs: String,
    var bearing: String,
    var dateTime: String,
    var degree: String,
    var compassRotation: Float,
    var images: ArrayList<PhotoList>
)
