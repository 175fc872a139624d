/*
 * Redraws every polyline in the activity's global list and rebuilds their markers. Each line is
 * drawn on the UI thread, and its points are added to the activity's shared LatLngBounds builder.
 * Then the old markers are removed on the UI thread, and after a short pause
 * processAddMarkerOnPolyLine adds markers for the whole list.
 */
package com.lannebex.android.mvp.activities

import android.graphics.Color
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.lannebex.android.helper.DrawingOnMapHelper
import kotlinx.coroutines.delay

suspend fun drawPolyLinesAndMarkers(activity: HomeActivity) {
    activity.globalPolyLineList.forEach {
        activity.runOnUiThread {
            DrawingOnMapHelper.addPolLinesOnMapWithPattern(false,
                BaseActivity.mMap!!,
                null,
                null,
                Color.parseColor(it.colorCode),
                true,
                it.width, activity.polyLinePattern(it.polyLineStyle),
                it.arrayListPolyLine!! as ArrayList<LatLng>
            )

            // Extend the camera bounds with every point of the line
            it.arrayListPolyLine?.asSequence()?.forEach { eachLatLong ->
                if (activity.latLngBoundsBuilder == null)
                    // The builder is created only on the first point and is never reset here, so
                    // bounds accumulate across all lines.
                    activity.latLngBoundsBuilder = LatLngBounds.Builder()
                activity.latLngBoundsBuilder?.include(eachLatLong)
            }
        }
        Log.d("processAddMarkerOnPolyLine", "savePolyline5")
    }
    activity.runOnUiThread {
        if (activity.markerPolyLineList != null && BaseActivity.mMap != null)
            for (i in 0 until activity.markerPolyLineList.size) {
                activity.markerPolyLineList[i].remove()
            }
    }
    // Pauses 30 ms between clearing the old markers and adding the new ones.
    delay(30)
    activity.processAddMarkerOnPolyLine(
        activity.globalPolyLineList,
        BaseActivity.mMap!!, "drawPolyLines"
    )
}
