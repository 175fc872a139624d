/*
 * Places the current-location marker and a 10-metre accuracy circle on the given map. It stores
 * them in currentMarker and blueCircleMarker so they can be reached later.
 */
package com.lannebex.android.mvp.activities

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.R
import com.lannebex.android.helper.DrawingOnMapHelper

fun HomeActivity.showCurrentMarkerWithShadow(currentLat: Double, currentLng: Double, mMap: GoogleMap) {
    // The two checks on isClickedOnCurrentLocation cover both Boolean values, so resource is never
    // null and the !! below cannot fail. When the flag is false the icon is the blue arrow, and
    // when it is true the icon is plain blue.
    val resource: Int?
    if (!isClickedOnCurrentLocation) {
        resource = R.drawable.ic_current_location_blue_arrow
    } else if (isClickedOnCurrentLocation) {
        resource = R.drawable.ic_current_location_blue
    } else resource = null
    // The anchor values 0.49f and 0.84f put the marker's map point near the horizontal centre of
    // the icon and 84% of the way down.
    currentMarker = mMap.addMarker(
            DrawingOnMapHelper.addMarkerOptionsWithAnchor(
                    getString(R.string.current_marker),
                    LatLng(currentLat, currentLng), false, "bitmapDescriptor", null,
                    BitmapDescriptorFactory.fromResource(resource!!), 0.49f, 0.84f
            )
    )
    currentMarker!!.tag = "SensorMarker"

    val accuracyOptions = CircleOptions()
            // Specifying the center of the circle
            .center(LatLng(currentLat, currentLng))
            // Radius of the circle
            .radius(10.0)
            // Fill color of the circle
            .fillColor(accuracyFillColor)
            .strokeColor(accuracyStrokeColor)
            // Border width of the circle
            .strokeWidth(3f)
    // With GoogleMap circles the radius is in metres. The fill and stroke colours come from the
    // activity's fields.
    blueCircleMarker = mMap.addCircle(accuracyOptions)


}
