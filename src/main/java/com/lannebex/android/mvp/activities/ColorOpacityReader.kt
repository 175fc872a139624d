/*
 * Reads the opacity of the cached color model, if one is loaded, logging any exception instead of
 * rethrowing it.
 */
package com.lannebex.android.mvp.activities

import android.util.Log

internal fun HomeActivity.readColorOpacity() {
    try {
        if (opacityColorModel != null) {
            val maxValue: Int = opacityColorModel?.opacity!!
            val opacity: Int = maxValue / 100
        }
    } catch (e: Exception) {
        Log.d("Exception ", "getColorOpacityFromDB ")
    }
}
