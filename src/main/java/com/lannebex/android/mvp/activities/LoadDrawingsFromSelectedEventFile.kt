/*
 * Replaces the activity's global polyline list with drawings converted from an event file, adopts
 * a line style, then draws everything on the main dispatcher.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.ShareModel.DrawingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDrawingsFromSelectedEventFile(
    activity: HomeActivity,
    drawingsListFromFile: ArrayList<DrawingModel>
) {
    activity.globalPolyLineList =
        activity.getDrawingListFromSelectedEventFile(drawingsListFromFile, activity.TAG)

    // The style of the last drawing becomes the current line style
    if (drawingsListFromFile.size > 0)
        // An empty list leaves the style unchanged; a null lineStyle on the last drawing throws
        // here.
        activity.polyLineStyle = drawingsListFromFile[drawingsListFromFile.size - 1].lineStyle!!
    withContext(Dispatchers.Main) {
        drawPolyLinesAndMarkers(activity)
    }
}
