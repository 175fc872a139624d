/*
 * Describes one map pin as a required coordinate plus optional text, elevation, ordering and type
 * fields, each null unless given.
 */
package com.lannebex.android.mvp.models.ShareModel

class PinModel(
        var coordinate: CoordinateModel,
        var description: String? = null,
        var elevation: String? = null,
        var guid: String? = null,
        var imagePath: String? = null,
        var mgrsCode: String? = null,
        var sequence: Int? = null,
        var subtitle: String? = null,
        var title: String? = null,
        var waypointType: Int? = null,
        var markertag: String? = null
)
