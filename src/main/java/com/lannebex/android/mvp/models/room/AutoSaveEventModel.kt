/*
 * Mutable Serializable record of one auto-save, holding an id, a folder name, a timestamp and
 * nullable lists of polylines, waypoints and captured images; serializing it also needs the list
 * element types to be Serializable.
 */
package com.lannebex.android.mvp.models.room

import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel

import java.io.Serializable

class AutoSaveEventModel : Serializable {
    var id : Int = 0
    var folder_name: String? = null
    var timeStamp : Long? = null
    var polyline_list: List<PolylineModel>? = null
    var wayPointList: List<MarkerModel>? = null
    var capturedImagesList : List<ImageCapturedModel>? = null
}
