/*
 * Passes the activity's pins, polylines and captured images to insertDataAutoSaveInDB, tagged
 * "onActivityResult".
 */
package com.lannebex.android.mvp.activities

internal suspend fun HomeActivity.saveAutoSaveOnActivityResult() {
    insertDataAutoSaveInDB(
        pinsList,
        globalPolyLineList,
        capturedImagesList,
        "onActivityResult"
    )
}
