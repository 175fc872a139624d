/*
 * Relays a drawer item tap, with its position and view, straight to the DrawerCallback given at
 * construction.
 */
package com.lannebex.android.mvp.presenters

import android.view.View

class DrawerPresenter(private val drawerCallback: DrawerCallback) {
    fun tapOnDrawerItem(position: Int, itemView: View) {
        drawerCallback.onItemClicked(position, itemView)
    }

    interface DrawerCallback {
        fun onItemClicked(index: Int, itemView: View)
    }
}
