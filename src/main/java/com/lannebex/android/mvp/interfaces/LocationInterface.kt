/*
 * Callback that receives location updates; the location may be null.
 */
package com.lannebex.android.mvp.interfaces

import android.location.Location

interface LocationInterface {

    fun onCurrentLatLngUpdate(location: Location?)

}
