/*
 * Redraws pin lists only when pinsList is non-null and non-empty.
 */
package com.lannebex.android.mvp.activities

fun HomeActivity.drawAllPinListsSuspend(activity: HomeActivity) {

    if (activity.pinsList != null && activity.pinsList!!.isNotEmpty())
        activity.drawPinLists()


}
