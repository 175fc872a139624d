/*
 * Draws one stored polyline segment on the shared map, found by indexing polyLineList with
 * positionPolyLineObject and then its polyline_list with positionPolyLine.
 */
package com.lannebex.android.mvp.activities

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.models.room.AutoSaveEventModel

suspend fun drawAllPolylineSegment(
    polyLineList: ArrayList<AutoSaveEventModel>,
    positionPolyLineObject: Int,
    positionPolyLine: Int,
    activity: HomeActivity,
    polyLineStyle: Int
) {
    // The colour, width and points come from the segment, but the dash pattern comes from the
    // polyLineStyle argument; an unparseable colorCode makes Color.parseColor throw.
    DrawingOnMapHelper.addPolLinesOnMapWithPattern(false,
        BaseActivity.mMap!!, null, null, Color.parseColor(
            polyLineList[positionPolyLineObject].polyline_list!![positionPolyLine].colorCode
        ),
        true, polyLineList[positionPolyLineObject].polyline_list!![positionPolyLine].width,
        activity.polyLinePattern(polyLineStyle),
        polyLineList[positionPolyLineObject].polyline_list!![positionPolyLine].arrayListPolyLine!! as ArrayList<LatLng>
    )
}
