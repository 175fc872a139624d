/*
 * Serializable holder for an id and a nullable on/off toggle.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

class PhotoCapturedModel : Serializable {
    var id: Int = 0
    var toggleOnOff: Boolean? = false
}
