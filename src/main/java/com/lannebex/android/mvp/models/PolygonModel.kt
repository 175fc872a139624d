/*
 * Stores polygons as lists of pin markers and starts with no polygons.
 */
package com.lannebex.android.mvp.models

class PolygonModel {
    var polyGonList: ArrayList<ArrayList<PinMarkerModel>> = arrayListOf()
}
