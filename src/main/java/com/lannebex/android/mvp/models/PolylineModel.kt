/*
 * Holds a map polyline's points, color, width, dash and gap lengths, style, distance, folder name
 * and timestamp.
 */
package com.lannebex.android.mvp.models

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

data class PolylineModel(
    var arrayListPolyLine: List<LatLng>? = null,
    var colorCode: String? = null,
    var width: Float = 0f,
    var polyLineFirstDash: Float = 0f,
    var polyLineFirstGap: Float = 0f,
    var polyLineSecondDash: Float = 0f,
    var polyLineSecondGap: Float = 0f,
    var distance: Double = 0.0,
    var folderName: String = "",
    var timestamp: String = "",
    var polyLineStyle: Int = 0
) : Serializable {
    /**
     * Declared in the body, so data-class equals, copy and toString ignore it.
     */
    var colorOpacity = 0
}
