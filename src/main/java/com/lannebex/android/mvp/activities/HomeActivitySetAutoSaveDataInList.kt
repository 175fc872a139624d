/*
 * Removes the markers in markerPolyLineList on the UI thread, pauses, then passes the given
 * polylines and the shared map to processAddMarkerOnPolyLine.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.PolylineModel
import kotlinx.coroutines.delay

suspend fun HomeActivity.homeActivitySetAutoSaveDataInList(polylineList: ArrayList<PolylineModel>) {
    runOnUiThread {
        // Reading the lateinit list first fails fast when it was never initialized
        if (markerPolyLineList != null && BaseActivity.mMap != null) {
            val size = markerPolyLineList.size
            for (i in 0 until size) {
                markerPolyLineList[i].remove()
            }
        }
    }
    // Gives the posted removal a chance to run before markers are added, though nothing actually
    // waits for it to finish.
    delay(30)
    processAddMarkerOnPolyLine(polylineList, BaseActivity.mMap!!, "setAutoSaveDataInListFromDB")
}
