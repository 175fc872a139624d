package com.lannebex.android.mvp.activities

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class InfoWindowLongPressListener(
    private val longPressTimeout: Long,
    private val activity: HomeActivity,
    private val clCopyGridPopUp: ConstraintLayout,
    private val tvMgrsUtm: TextView,
    private val parentConstrain: ConstraintLayout
) :
    View.OnTouchListener {
    /**
     * Acts only on ACTION_UP of a pressed view held longer than longPressTimeout; e.g. down at
     * 1000, up at 1600, timeout 500: 600 > 500.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        //Check if the view has been recently pressed
        if (view!!.isPressed) {

            //Check if the motion event is the result of lifting the touch up
            if (event!!.action == MotionEvent.ACTION_UP) {

                //Check if the pressed duration exceeds the set limit
                if ((event.eventTime - event.downTime) > longPressTimeout) {
                    Log.d(activity.TAG, " onTouch Showing Copy Mgrs PopUp")
                    clCopyGridPopUp.visibility = View.VISIBLE
                    activity.copyClipBoard(tvMgrsUtm, parentConstrain)
                    activity.mapMarker?.hideInfoWindow()
                    activity.mapMarker?.showInfoWindow()
                }
            }
        }

        // Returns false so the touch still reaches the view's other handling.
        return false

    }

}
