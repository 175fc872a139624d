/*
 * Wraps the list of pin markers that make up one offline area.
 */
package com.lannebex.android.mvp.models

data class  OfflineAreaModel(
    val offlineAreaList: ArrayList<PinMarkerModel>
)
