/*
 * Callback that receives the red marker's position, which may be null.
 */
package com.lannebex.android.mvp.interfaces

import com.google.android.gms.maps.model.LatLng

interface RedMarkerLocationInterface {

    fun onRedMarkerLatLngUpdate(latLng: LatLng?)

}
