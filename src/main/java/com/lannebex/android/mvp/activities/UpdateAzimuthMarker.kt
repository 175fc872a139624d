/*
 * Moves the direction marker, with its new icon, and the current-location marker to latLng.
 * Returns the current-location marker, or null when there is none.
 */
package com.lannebex.android.mvp.activities

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

fun HomeActivity.updateAzimuthMarker(
    activity: HomeActivity,
    latLng: LatLng,
    bitmapDescriptorFactory: BitmapDescriptor
): Marker? {
    val azimuthMarker = activity.azimuthOnCurrentLocation
    if (azimuthMarker != null) {
        try {
            (azimuthMarker as Marker).position = latLng
            azimuthMarker.setIcon(bitmapDescriptorFactory)
        } catch (ex: Exception) {
            // A marker that throws on update is dropped, so the next call creates a fresh one.
            activity.azimuthOnCurrentLocation = null
        }

    }
    if (activity.currentMarker != null) {
        var currentMarker = activity.currentMarker
        currentMarker!!.position = latLng

        return currentMarker
    }
    return null
}
