/*
 * Builds a white-background image marker for one captured-image entry, adds it to the shared map
 * and stores it in the activity's position-keyed marker map, so a later marker at the same
 * coordinates replaces it.
 */
package com.lannebex.android.mvp.activities

import com.google.android.gms.maps.model.LatLng
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.helper.DrawingOnMapHelper
import com.lannebex.android.mvp.models.ImageCapturedModel

suspend fun HomeActivity.addImageMarkerSuspend(
    latLng: LatLng,
    markerList: ArrayList<ImageCapturedModel>,
    i: Int, activity: HomeActivity
) {

    val markerOp = DrawingOnMapHelper.addMarkerOptionsWithoutAnchor(
        latLng,
        "image", "bitmapImage",
        BaseHelper.drawWhiteBgMarker(
            markerList[i].absolutePath,
            markerList[i].numberOfImages,
            activity
        ), null
    )

    activity.mapMarker = BaseActivity.mMap!!.addMarker(markerOp)

    // Replace any marker already placed at the same position
    val latLngString = "${markerList[i].lat}-${markerList[i].lng}"
    if (activity.mMarkerImage.containsKey(latLngString)) {
        activity.mMarkerImage[latLngString]?.remove()
    }

    activity.mMarkerImage[latLngString] = activity.mapMarker!!

}
