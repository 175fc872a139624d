package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.PolylineModel
import kotlinx.coroutines.delay

suspend fun HomeActivity.autoSaveAvailableDataSuspend(
    activity: HomeActivity,
    globalPolyLineList: ArrayList<PolylineModel>
) {
    runOnUiThread {

        if (markerPolyLineList != null && BaseActivity.mMap != null) {
            for (i in 0 until markerPolyLineList.size) {


                markerPolyLineList[i].remove()
            }
        }
    }
    // This short pause gives the posted marker removals a chance to run before new markers are
    // added.
    delay(30)
    processAddMarkerOnPolyLine(
        globalPolyLineList,
        BaseActivity.mMap!!,
        "autoSaveAvailableData"
    )
}
