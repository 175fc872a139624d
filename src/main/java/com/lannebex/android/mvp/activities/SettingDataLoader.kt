/*
 * Delegates to getAutoDataFromDB, tagging the call getSettingDataFromDB.
 */
package com.lannebex.android.mvp.activities

internal suspend fun HomeActivity.loadSettingDataFromDb() {
    getAutoDataFromDB("getSettingDataFromDB")
}
