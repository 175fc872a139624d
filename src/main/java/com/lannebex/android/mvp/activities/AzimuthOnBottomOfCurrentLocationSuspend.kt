/*
 * Shows the direction marker at the current location. An existing marker is moved and given the
 * new icon on the main thread; otherwise a new flat marker is created and kept on the activity.
 */
package com.lannebex.android.mvp.activities

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeActivity.azimuthOnBottomOfCurrentLocationSuspend(
    activity: HomeActivity,
    latLng: LatLng,
    bitmapDescriptorFactory: BitmapDescriptor,
    mMap: GoogleMap?
) {
    if (activity.azimuthOnCurrentLocation != null) {
        withContext(Dispatchers.Main) {
            updateAzimuthMarker(activity, latLng, bitmapDescriptorFactory)
        }
        return
    }
    // The negative vertical anchor draws the icon below the point, under the current-location
    // position.
    activity.markerOptions = MarkerOptions()
        .position(latLng)
        .icon(bitmapDescriptorFactory)
        .anchor(
            0.5f,
            -0.3f
        )
        .flat(true)
        .title("azimuthOnCurrentLocation")

    withContext(Dispatchers.Main) {
        activity.azimuthOnCurrentLocation = mMap!!.addMarker(activity.markerOptions!!)


        // On the main dispatcher, this delay suspends without blocking the UI thread before the
        // marker is set up.
        delay(100)

        activity.azimuthOnCurrentLocation?.tag = "SensorMarker"
        activity.azimuthOnCurrentLocation?.showInfoWindow()
        activity.azimuthOnCurrentLocation?.zIndex = 10.0f
        activity.azimuthOnCurrentLocation?.hideInfoWindow()
    }


}
