/*
 * Suspend extension on HomeActivity that passes the point and map straight to addMarkerOnPolyLine.
 */
package com.lannebex.android.mvp.activities

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

suspend fun HomeActivity.homeActivityAddMarkerOnPolyLine(latLng: LatLng, mMap: GoogleMap) {
     addMarkerOnPolyLine(latLng,mMap)
}
