/*
 * Draws every stored group of pin points, one point at a time, through
 * withOutPinDrawPolyLinePolygon. The colour fields are set from each point before it is drawn.
 * areaMarkerList is emptied before each group and again at the end, and then all the groups are
 * appended to pinAreaMarkerListModelTemp.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.PinMarkerModel

suspend fun HomeActivity.setPinDrawDataInListFromDB() {

    globalPinDrawLineListNew.indices.forEach { i ->
        areaMarkerList.clear()
        globalPinDrawLineListNew[i].indices.forEach { j ->
            val pinDrawListTemp: PinMarkerModel = globalPinDrawLineListNew[i][j]
            polyLineColorCodeStrong = pinDrawListTemp.colorCode
            polyLineColorCode = pinDrawListTemp.colorCode
            // The last argument is the size of the current group, and the 0 and null arguments are
            // the same for every point.
            withOutPinDrawPolyLinePolygon(
                globalPinDrawLineListNew[i][j].lat,
                globalPinDrawLineListNew[i][j].lng,
                0,
                null,
                globalPinDrawLineListNew[i][j].imagePath,
                pinDrawListTemp.title,
                globalPinDrawLineListNew[i].size
            )
        }
    }
    areaMarkerList.clear()
    pinAreaMarkerListModelTemp.addAll(globalPinDrawLineListNew)
}
