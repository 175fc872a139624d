/*
 * Reports a clicked list item's position together with its source labels.
 */
package com.lannebex.android.mvp.listener

interface RecyclerViewItemListener {
    fun onRecyclerViewItemClick(position: Int, from: String, listFrom: String)
}
