/*
 * Base RecyclerView holder that keeps an item listener and a logging tag.
 */
package com.lannebex.android.mvp.holders.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.mvp.listener.RecyclerViewItemListener

abstract class BaseViewHolder constructor(itemView: View, private val listener: RecyclerViewItemListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Evaluated at runtime, so it holds the concrete subclass's simple name.
     */
    protected val TAG: String = javaClass.simpleName

}
