/*
 * Pairs a coordinate and a map location id with a list of Images.
 */
package com.lannebex.android.mvp.models

data class Photos(
    val latitude: Double,
    val longitude: Double,
    val mapLocationId: String,
    val images:ArrayList<Images>
)
