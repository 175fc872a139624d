/*
 * Mutable Serializable holder of a saved pin drawing, with an id, two string fields, an optional
 * current position, pin lists and captured images.
 */
package com.lannebex.android.mvp.models.room

import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.PinMarkerModel

import java.io.Serializable

class ManagePinDrawingModel : Serializable{
    var id: Int = 0
    var save_map: String? = null
    var save_areya: String? = null
    var currentLat : Double? = null
    var currentLng : Double? = null
    var pinDrawingList: List<PinMarkerModel>? = null
    /**
     * Keeps pins grouped as a list of lists, separate from the flat pinDrawingList above.
     */
    var pinDrawingListModel: ArrayList<List<PinMarkerModel>>? = null
    var capturedImagesList : List<ImageCapturedModel>? = null
}
