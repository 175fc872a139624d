/*
 * Drawer menu entry made of an icon resource and a name.
 */
package com.lannebex.android.mvp.models

data class DrawerModel(
    var icon: Int,
    var name: String,
) {
}
