/*
 * Serializable id plus nullable polyline mode, width and style strings.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

class PolylineStyleModel : Serializable {
    var id: Int = 0
    var mode: String? = null
    var width: String? = null
    var style: String? = null
}
