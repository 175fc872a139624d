/*
 * Applies a database polyline style; a null model is ignored.
 */
package com.lannebex.android.mvp.activities

import com.lannebex.android.mvp.models.room.PolylineStyleModel

internal fun HomeActivity.loadPolyLineStyleChanges(it: PolylineStyleModel?) {
    if (it != null) {
        getPolyLineStyleChangesFromDB(it)
    }
}
