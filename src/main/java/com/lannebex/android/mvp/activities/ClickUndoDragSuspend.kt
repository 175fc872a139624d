/*
 * Calls getDataBasicSettingDB tagged with the undo-drag-waypoints source.
 */
package com.lannebex.android.mvp.activities

suspend fun HomeActivity.clickUndoDragSuspend(activity: HomeActivity) {

    activity.getDataBasicSettingDB("fromUndoDragWayPoints")

}
