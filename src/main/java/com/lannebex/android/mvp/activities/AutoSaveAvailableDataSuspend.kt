/*
 * Removes the polyline markers on the UI thread and waits for that to finish. It then re-adds
 * markers along the given polylines through processAddMarkerOnPolyLine.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.PolylineModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

suspend fun HomeActivity.autoSaveAvailableDataSuspend(
    activity: HomeActivity,
    globalPolyLineList: ArrayList<PolylineModel>
) {
    val markersRemoved = CompletableDeferred<Unit>()
    runOnUiThread {

        if (markerPolyLineList != null && BaseActivity.mMap != null) {
            for (i in 0 until markerPolyLineList.size) {


                markerPolyLineList[i].remove()
            }
        }
        // Completed even when the list or the map is null, so the await below never hangs.
        markersRemoved.complete(Unit)
    }
    markersRemoved.await()
    // The posted marker removals have finished on the UI thread before new markers are
    // added.
    delay(30)
    processAddMarkerOnPolyLine(
        globalPolyLineList,
        BaseActivity.mMap!!,
        "autoSaveAvailableData"
    )
}
