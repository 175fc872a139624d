/*
 * Redraws polylines only when globalPolyLineList is non-null and non-empty.
 */
package com.lannebex.android.mvp.activities

 suspend fun  HomeActivity.drawAllPolyLinesSuspend( activity: HomeActivity) {
    if (activity.globalPolyLineList != null && activity.globalPolyLineList!!.isNotEmpty())
        activity.drawPolyLines()

}
