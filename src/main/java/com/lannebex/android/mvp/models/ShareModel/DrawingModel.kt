/*
 * Describes one drawn shape as a list of coordinates plus optional colour, line and label fields;
 * every field except coordinates defaults to null.
 */
package com.lannebex.android.mvp.models.ShareModel

class DrawingModel(
        var coordinates: ArrayList<CoordinateModel>,
        var blue: String? = null,
        var distance: String? = null,
        var green: String? = null,
        var lineStyle: Int? = null,
        var lineWidth: Int? = null,
        var opacity: String? = null,
        var red: String? = null,
        var subtitle: String? = null,
        var title: String? = null)
