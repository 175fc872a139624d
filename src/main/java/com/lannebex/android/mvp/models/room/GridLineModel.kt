/*
 * Serializable holder for an id and the selected grid menu value.
 */
package com.lannebex.android.mvp.models.room

import java.io.Serializable

class GridLineModel : Serializable {
    var id: Int = 0
    var selectGridMenu: Int = 0
}
