/*
 * Reloads the basic settings from the database, waits 200 ms, then recomputes miles for any
 * unsaved line distance.
 */
package com.lannebex.android.mvp.activities

import kotlinx.coroutines.delay

internal suspend fun HomeActivity.afterBackFromSettings() {
    getDataBasicSettingDB("backFromSettings")
    delay(200)
    distanceOfUnSavedLine?.let {
        distanceInMiles(it)
    }
}
