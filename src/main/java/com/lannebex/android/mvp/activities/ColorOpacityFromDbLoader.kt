/*
 * Caches the stored color record in opacityColorModel; a null result or database error is only
 * logged, leaving the previous value unchanged.
 */
package com.lannebex.android.mvp.activities

import android.util.Log
import com.lannebex.android.database.DatabaseClient

internal fun HomeActivity.loadColorOpacityFromDb() {
    try {
        opacityColorModel = DatabaseClient.getInstance(this).appDatabase
            .colorActivityInterface()
            .getAllColor()!!
    } catch (e: Exception) {
        Log.d("Exception", "getColorOpacityFromDB")
    }
}
