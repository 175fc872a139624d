/*
 * Holds one image's id and name, with optional raw bytes defaulting to null.
 */
package com.lannebex.android.mvp.models.ShareModel

class PhotoList (
    var imageId: String,
    var imageName: String,
    var image: ByteArray?=null
)
