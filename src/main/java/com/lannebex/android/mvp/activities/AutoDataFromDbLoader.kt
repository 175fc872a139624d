/*
 * Loads saved data from the database, then redraws map drawings, passing calledFrom.
 */
package com.lannebex.android.mvp.activities

internal suspend fun HomeActivity.loadAutoDataFromDb(calledFrom: String) {
    getDataFromDB()
    drawAllDrawingOnMap(calledFrom)
}
