/*
 * Forwards a tapped color's position, code and opacity text unchanged to the ColorInterface passed
 * in, and keeps no state itself.
 */
package com.lannebex.android.mvp.presenters

class ColorPresenter(private val colorInterface: ColorInterface) {

    fun tapOnColorCode(position: Int, colorCode: String, colorOpicity: String) {
        colorInterface.onColorCodeTap(position, colorCode, colorOpicity)
    }

    interface ColorInterface {
        fun onColorCodeTap(position: Int, colorCode: String, colorOpicity: String)
    }
}
