/*
 * Holds a colour as three strings: opacity, code and strong code.
 */
package com.lannebex.android.mvp.models

class ColorModel(var colorOpacity: String, var colorCode: String, var colorCodeStrong: String)
