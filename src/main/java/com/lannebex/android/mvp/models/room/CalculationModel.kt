/*
 * Mutable Serializable holder of one coordinate entry: an Int id plus nullable String fields for
 * several coordinate forms, including latitude, longitude, their parts and grid zones.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

/**
 * Every value is kept as text, numbers included, so callers must parse it; null means the value
 * was never set.
 */
class CalculationModel :Serializable {
    var id: Int = 0
    var coordinateSystem: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var longitudedegree: String? = null
    var longitudecoma: String? = null
    var longitudeew: String? = null
    var latitudedegree: String? = null
    var latitudecoma: String? = null
    var latitudens: String? = null
    var gridzone: String? = null
    var letterId: String? = null
    var northing: String? = null
    var utmgridzone: String? = null
    var utmnorthsouthhemi: String? = null
    var utmesting: String? = null
    var utmnorthing: String? = null
    var coordinateestwest: String? = null
    var coordinatenorthsouth: String? = null
    var esting: String? = null
}
