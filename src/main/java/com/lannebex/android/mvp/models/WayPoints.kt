/*
 * Waypoint type, path, icon and a mutable list of waypoint strings.
 */
package com.lannebex.android.mvp.models

data class WayPoints(
    val wayPointType: String,
    val path: String,
    val icon: String,
    val wayPoints: java.util.ArrayList<String>
)
