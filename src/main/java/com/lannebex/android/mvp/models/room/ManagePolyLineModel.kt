/*
 * Mutable Serializable holder of a saved polyline set, with an id, a folder name and nullable
 * lists of polylines, waypoints and captured images.
 */
package com.lannebex.android.mvp.models.room

import com.lannebex.android.mvp.models.ImageCapturedModel
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.models.PolylineModel

import java.io.Serializable

class ManagePolyLineModel : Serializable {
    var id: Int = 0
    var folder_name: String? = null
    var polyline_list: List<PolylineModel>? = null
    var wayPointList: List<MarkerModel>? = null
    var capturedImagesList : List<ImageCapturedModel>? = null
    /**
     * Defers to Any.toString, so the result shows the class name and hash code rather than field
     * values.
     */
    override fun toString(): String {
        return super.toString();
    }
}
