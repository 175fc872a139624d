/*
 * Routes touches to a marker's info window view. init stores the map and a pixel offset, and
 * setMarkerWithInfoWindow records the marker and its view. While that marker's window is shown,
 * each touch is copied, shifted into the view's own coordinates and dispatched to the view first.
 */
package com.lannebex.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The map draws info windows as a static image; this parent hands touches over the shown window
 * on to the window's view, moved to the window's place above its marker.
 */
class MapWrapperLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var map: GoogleMap? = null
    private var bottomOffsetPixels = 0
    private var marker: Marker? = null
    private var infoWindow: View? = null

    fun init(map: GoogleMap, bottomOffsetPixels: Int) {
        this.map = map
        this.bottomOffsetPixels = bottomOffsetPixels
    }

    fun setMarkerWithInfoWindow(marker: Marker, infoWindow: View?) {
        this.marker = marker
        this.infoWindow = infoWindow
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var ret = false
        val marker = marker
        val infoWindow = infoWindow
        val map = map
        if (marker != null && marker.isInfoWindowShown && map != null && infoWindow != null) {
            val point = map.projection.toScreenLocation(marker.position)
            val copyEv = MotionEvent.obtain(ev)
            // The view's left edge sits half its width left of the marker point, and its bottom
            // edge sits bottomOffsetPixels above it. With the marker at (500, 800), a 200 × 100
            // view and an offset of 40, a touch at (400, 660) maps to (0, 0).
            copyEv.offsetLocation(
                (-point.x + infoWindow.width / 2).toFloat(),
                (-point.y + infoWindow.height + bottomOffsetPixels).toFloat()
            )
            ret = infoWindow.dispatchTouchEvent(copyEv)
            copyEv.recycle()
        }
        // If the info window view consumed the copy, the layout's own children never receive the
        // event.
        return ret || super.dispatchTouchEvent(ev)
    }
}
