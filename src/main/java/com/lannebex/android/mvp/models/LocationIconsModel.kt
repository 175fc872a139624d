/*
 * Groups location pin icons under a title. Each pin keeps its drawable, its name and its selection
 * and centre flags.
 */
package com.lannebex.android.mvp.models

import android.graphics.drawable.Drawable

class LocationIconsModel {
    internal var titlePin: String
    /**
     * The list passed to the constructor is stored as given, so changes made through it show here.
     */
    internal var locationPinsModelList: ArrayList<LocationPinsModel>

    constructor(titlePin: String, locationPinsModelList: ArrayList<LocationPinsModel>) {
        this.titlePin = titlePin
        this.locationPinsModelList = locationPinsModelList
    }

    /**
     * One selectable pin icon.
     */
    class LocationPinsModel {
        internal var drawable: Drawable
        internal var drawableName: String
        /**
         * Both flags are plain mutable fields; this class does nothing to keep them consistent
         * with each other.
         */
        internal var isSelected: Boolean
        internal var isCenter: Boolean

        constructor(
            drawable: Drawable,
            drawableName: String,
            isSelected: Boolean,
            isCenter: Boolean
        ) {
            this.drawable = drawable
            this.drawableName = drawableName
            this.isSelected = isSelected
            this.isCenter = isCenter
        }

        /**
         * Returns the current drawableName.
         */
        fun getDrawableName(): String {
            return drawableName
        }
    }
}
