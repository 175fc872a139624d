/*
 * Adds each stored marker to the map, grows the shared bounds builder with its coordinate and
 * draws its name when the setting is on. After a 100 ms pause, it reopens the info window of
 * mapMarker if that marker sits on the selected polyline dot.
 */
package com.lannebex.android.mvp.activities

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.lannebex.android.mvp.models.MarkerModel
import kotlinx.coroutines.delay

suspend fun HomeActivity.autoSaveDataInListFromDB(autoSaveDataModelList: ArrayList<MarkerModel>) {
    autoSaveDataModelList.asSequence().forEach {
        addMarker(it)
        if (latLngBoundsBuilder == null) {
            latLngBoundsBuilder = LatLngBounds.Builder()
        }
        // Coordinate x is used as latitude and y as longitude.
        latLngBoundsBuilder?.include(LatLng(it.coordinate?.x!!.toDouble(), it.coordinate?.y!!.toDouble()))

        if (basicModel?.displayWayPointName == 1) drawRightMarker(it)
    }

    delay(100)
    try {
        if (selectedBlueDotOnPolyLine != null) {
            // Only latitudes are compared. Any exception here is caught and ignored.
            if (mapMarker!!.position.latitude == selectedBlueDotOnPolyLine!!.position.latitude) {
                Log.d("showInfoWindow YES", "showInfoWindow")
                mapMarker!!.showInfoWindow()
            }

        }

    } catch (e: Exception) {

    }

}
