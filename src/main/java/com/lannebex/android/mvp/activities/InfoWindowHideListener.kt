/*
 * Any touch hides the copy popup and hides, then re-shows, the marker's info window so it is drawn
 * again. Returning true consumes the touch.
 */
package com.lannebex.android.mvp.activities

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class InfoWindowHideListener(
    private val clCopyGridPopUp: ConstraintLayout,
    private val activity: HomeActivity
) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        clCopyGridPopUp.visibility = View.GONE
        activity.mapMarker?.hideInfoWindow()
        activity.mapMarker?.showInfoWindow()
        return true
    }

}
