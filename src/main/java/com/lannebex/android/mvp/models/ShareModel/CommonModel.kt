/*
 * Bundles pins, drawings, photos, a name and a file type; the photos list uses the Photos class of
 * the parent models package.
 */
package com.lannebex.android.mvp.models.ShareModel

class CommonModel(
        var pins: ArrayList<PinModel>,
        var drawings: ArrayList<DrawingModel>,
        var photos: ArrayList<com.lannebex.android.mvp.models.Photos>,
        var name: String,
        var filetype:String)
