/*
 * Handles the close button in a map marker's info window by deleting what sits at the selected
 * marker's position. The first polyline that holds that point is removed; failing that, the
 * matching pin and its marker entries are removed and data is autosaved. Pins are then re-added
 * and the ruler line may be rebuilt. All lists and marker maps belong to the activity.
 */
package com.lannebex.android.mvp.activities

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import com.lannebex.android.utils.OnInfoWindowElemTouchListener

class InfoWindowCloseListener(button: ImageButton, private val activity: HomeActivity) :
    OnInfoWindowElemTouchListener(button) {

    override fun onClickConfirmed(v: View) {
        // Nothing changes when the activity rejects the click.
        if (!activity.shouldProceedClick()) return
        Log.d(activity.TAG, "Close Clicked : ${activity.mapMarker}")
        if (activity.mapMarker != null) {
            try {

                // Remove the first polyline having a point at the marker's position
                var mIsFound = false
                // Both loops stop right after removeAt, so iteration never continues over the
                // shortened list.
                for (temPolyLine in activity.globalPolyLineList.indices) {
                    val polyLLlist = activity.globalPolyLineList[temPolyLine].arrayListPolyLine!!
                    for (llt in polyLLlist.indices) {
                        // Exact double equality is used, so a point must match the marker position
                        // exactly.
                        if (polyLLlist[llt].longitude == activity.mapMarker!!.position.longitude && polyLLlist[llt].latitude == activity.mapMarker!!.position.latitude) {
                            activity.globalPolyLineList.removeAt(temPolyLine)
                            activity.redrawPinsPolyLines()
                            mIsFound = true
                            break
                        }
                    }
                    if (mIsFound) break
                }

                if (!mIsFound) {
                    // Pins hold latitude in coordinate.x and longitude in coordinate.y, e.g.
                    // x=51.5, y=-0.1 matches a marker at (51.5, -0.1).
                    val pinsModel = activity.pinsList.find { pins ->
                        pins.coordinate?.x?.toDouble() == activity.mapMarker?.position?.latitude && pins.coordinate?.y?.toDouble() == activity.mapMarker?.position?.longitude
                    }
                    val index = if (pinsModel != null) activity.pinsList.indexOf(pinsModel) else -1
                    if (index > -1) {
                        activity.pinsList.removeAt(index)
                        // Keys take the form "lat-lng", e.g. "51.5--0.1" for (51.5, -0.1).
                        val markerId: String =
                            activity.mapMarker?.position?.latitude.toString() + "-" + activity.mapMarker?.position?.longitude

                        if (activity.mMarker.containsKey(markerId)) {
                            activity.mMarker.remove(markerId)
                        }
                        if (activity.mRightMarker.containsKey(markerId)) {
                            // The right-side marker is removed 100 ms later on the main looper,
                            // not at once.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    activity.mRightMarker[markerId]?.remove()
                                    activity.mRightMarker.remove(markerId)
                                }, 100
                            )
                        }
                        activity.mapMarker?.remove()
                    }
                    // Autosave runs whenever no polyline matched, even if no pin matched either.
                    activity.processToAutoSaveDataInDB("")
                }
                // Remaining pins are re-added after either branch.
                if (activity.pinsList.size > 0) {
                    activity.reAddPin(activity.pinsList)
                }
            } catch (e: Exception) {
            }
            // The ruler line is rebuilt after 100 ms only when neither drawing panel is visible
            // and locations exist.
            if (activity.binding.layoutDrawing.clInside.visibility != View.VISIBLE && activity.binding.landScapeMode.layoutDrawingLandScape.clInside.visibility != View.VISIBLE) {
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    if (activity.locationArrayList.size > 0) {
                        activity.resetRulerLine()
                        activity.rulerLineModule()
                    }
                }, 100)
            }
        }
    }
}
