/*
 * Mutable Serializable holder of settings, with an id, Int options that default to 0 and String
 * options that default to null.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

/**
 * No field is validated, so any Int or String value can be stored.
 */
class BasicSettingsModel : Serializable {
    var id: Int = 0
    var metricSystem: Int = 0
    var coordinateSystem: String? = null
    var speed_output: Int = 0
    var mapType: String? = null
    var nightMode: String? = null
    var centerPointView: String? = null
    var centerPointColor: String? = null
    var displayWayPointName: Int = 0
    var displayDegree: Int = 0
    var noticeofuse: Int = 0
    var autoSave: Int = 0;
    var magneticCompass: Int = 0
    var nightModeActivate: Int = 0

}
