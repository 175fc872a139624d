/*
 * Cancels drawing using the isCancelDrawing flag, which throws if null, then cancels polygon
 * drawing when new pin lines exist.
 */
package com.lannebex.android.mvp.activities

 suspend fun HomeActivity.clickCancelDrawingSuspend(activity: HomeActivity) {
    val value = activity.isCancelDrawing!!
    activity.cancelDrawing(
        value
    )
    if (activity.globalPinDrawLineListNew.size > 0) {

        activity.onCancelDrawingPolygon(
            activity.globalPinDrawLineListNew,
            true
        )
    }
}
