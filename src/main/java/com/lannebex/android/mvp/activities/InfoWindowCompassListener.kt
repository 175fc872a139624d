/*
 * Handles a confirmed tap on the info window's compass button. It gets a distance from BaseHelper
 * using the title view, then opens CompassActivity with the selected marker's latitude, longitude
 * and that distance as extras.
 */
package com.lannebex.android.mvp.activities

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.lannebex.android.R
import com.lannebex.android.helper.BaseHelper
import com.lannebex.android.utils.OnInfoWindowElemTouchListener

class InfoWindowCompassListener(
    listener: ImageButton,
    private val tvTitleName: TextView,
    private val activity: HomeActivity
) :
    OnInfoWindowElemTouchListener(listener) {

    override fun onClickConfirmed(v: View) {
        Log.d(
            "OnInfoWindowElemTouchListener",
            "title : " + tvTitleName.text
        )
        // The result is logged and then sent as the distance_on_info_window extra.
        val distance =
            BaseHelper.distanceFromInfoWindow(tvTitleName, activity.TAG)
        Log.d(
            "OnInfoWindowElemTouchListener",
            distance.toString()
        )

        // The extra keys come from string resources, and mapMarker must be non-null, or the !!
        // throws before the activity starts.
        val intent = Intent(activity, CompassActivity::class.java).putExtra(
            activity.getString(R.string.blue_needle),
            activity.getString(R.string.compas_activity)
        ).putExtra(
            activity.getString(R.string.pin_lat),
            activity.mapMarker!!.position.latitude
        ).putExtra(
            activity.getString(R.string.pin_long),
            activity.mapMarker!!.position.longitude
        ).putExtra("distance_on_info_window", distance)
        activity.startActivity(intent)
    }

}
