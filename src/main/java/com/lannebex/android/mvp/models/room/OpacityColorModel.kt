/*
 * Mutable Serializable holder of a color choice: a code, opacity text, an Int opacity and a list
 * position.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

class OpacityColorModel : Serializable {
    var id: Int = 0
    /**
     * Both strings start empty and can never be null.
     */
    var colorCode: String = ""
    var colorOpacity: String = ""
    var opacity: Int = 0
    var postionColorList: Int = 0
}
