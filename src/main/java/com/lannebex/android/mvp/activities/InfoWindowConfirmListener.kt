/*
 * On a confirmed tap, takes the selected map marker out of the activity's marker maps and pin
 * list, then opens the update-pin screen with its title and the info window's text. Both maps are
 * looked up with a "lat-lng" string built from the marker position.
 */
package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.lannebex.android.utils.OnInfoWindowElemTouchListener

class InfoWindowConfirmListener(
    listener: ImageButton,
    private val activity: HomeActivity,
    private val tvTitleName: TextView
) : OnInfoWindowElemTouchListener(listener) {
    override fun onClickConfirmed(v: View) {

        Log.d(activity.TAG, "Marker : " + activity.mapMarker)
        // Example: a marker at 10.5, 20.25 gives the key "10.5-20.25", and a null marker gives
        // "null-null".
        val markerKey =
            "${activity.mapMarker?.position?.latitude}-${activity.mapMarker?.position?.longitude}"
        if (activity.mMarker.containsKey(markerKey)) {
            activity.mapMarker = activity.mMarker[markerKey]
            activity.mMarker.remove(markerKey)

        }
        if (activity.mapMarker != null) {
            // This matches the first pin whose x equals the latitude or whose y equals the
            // longitude, so one matching coordinate is enough.
            val marker = activity.pinsList.firstOrNull {
                it.coordinate?.x?.toDouble() == activity.mapMarker?.position?.latitude || it.coordinate?.y?.toDouble() == activity.mapMarker?.position?.longitude
            }
            val index = activity.pinsList.indexOf(marker)
            if (index > -1) {
                activity.pinsList.removeAt(index)
            }
        }

        // A null marker or title throws here, so the redirect is reached only for a titled marker.
        val markTitle = if (activity.mapMarker?.title == "poly_line") {
            activity.mapMarker!!.title!!
        } else {
            activity.mapMarker?.title!!
        }


        // The right-side marker at the same position is also taken out of mRightMarker before the
        // redirect.
        if (activity.mRightMarker.containsKey(
                "${activity.mapMarker?.position?.latitude}-${activity.mapMarker?.position?.longitude}"
            )
        ) {
            activity.rightMarker =
                activity.mRightMarker["${activity.mapMarker?.position?.latitude}-${activity.mapMarker?.position?.longitude}"]
            activity.mRightMarker.remove("${activity.mapMarker?.position?.latitude}-${activity.mapMarker?.position?.longitude}")
        }
        activity.redirectToUpdatePinScreen(
            markTitle,
            tvTitleName.text.toString(),
            activity.markerPinDrawable
        )

    }

}
