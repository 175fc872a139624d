/*
 * Holds one point's x and y as strings, not numbers.
 */
package com.lannebex.android.mvp.models.ShareModel

class CoordinateModel(
        var x: String,
        var y: String)
