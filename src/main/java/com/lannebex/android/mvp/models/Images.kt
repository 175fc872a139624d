/*
 * Immutable record of an image's id, name and image string.
 */
package com.lannebex.android.mvp.models

data class Images(
    val imageId: String, val imageName: String, val image: String
) {

}
