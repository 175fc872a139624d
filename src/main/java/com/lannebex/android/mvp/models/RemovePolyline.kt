/*
 * Groups a drawn map polyline with two markers, all nullable and unset until assigned.
 */
package com.lannebex.android.mvp.models

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

class RemovePolyline {
    var marker1: Marker? = null
    var marker2: Marker? = null
    var polyline: Polyline? = null
}
