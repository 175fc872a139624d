/*
 * Replays every stored polyline point by point, either redrawing it after a polygon drawing is
 * cancelled or recolouring it, and clears that mode's marker list before each polyline.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.PinMarkerModel

internal suspend fun HomeActivity.cancelDrawingPolygon(
    polyLineList: ArrayList<List<PinMarkerModel>>?,
    canCelDrawPolygon: Boolean
) {
    // A null list returns at once and leaves both marker lists untouched.
    if (polyLineList == null)
        return
    for (j in 0 until polyLineList.size) {
        // Only the list for the chosen mode is cleared, and it is cleared again at the start of
        // each polyline.
        if (canCelDrawPolygon)
            areaMarkerList.clear()
        else areaMarkerListOnColorChange.clear()
        // Each point is passed with the total point count of its own polyline.
        for (i in 0 until polyLineList[j].size) {
            if (canCelDrawPolygon) {
                withOutPinDrawPolyLinePolygon(
                    polyLineList[j][i].lat,
                    polyLineList[j][i].lng,
                    0,
                    null,
                    polyLineList[j][i].imagePath,
                    polyLineList[j][i].title,
                    polyLineList[j].size
                )
            } else
                onColorChangePolyGon(
                    polyLineList[j][i].lat,
                    polyLineList[j][i].lng,
                    polyLineList[j][i].imagePath,
                    polyLineList[j][i].title,
                    polyLineList[j].size
                )
        }
    }
}
