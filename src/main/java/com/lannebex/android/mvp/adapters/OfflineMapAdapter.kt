/*
 * Shows saved map entries as folder rows. Each bind passes the entry's save_map name, its position
 * and the offlineMapList string to OfflineMapViewHolder. The holder is built with the context and
 * listener, so row events are reported through that listener.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.R
import com.lannebex.android.databinding.RowFolderBinding
import com.lannebex.android.mvp.holders.OfflineMapViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel

/**
 * folderList is a var. Assigning a new list alone does not redraw the rows, so a notify call must
 * follow.
 */
class OfflineMapAdapter(val activity: Context, var folderList: List<ManagePinDrawingModel>, private val listener: RecyclerViewItemListener) :
    RecyclerView.Adapter<OfflineMapViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineMapViewHolder {
        return OfflineMapViewHolder(
            (RowFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)),
            activity,
            listener
        )
    }

    override fun onBindViewHolder(holder: OfflineMapViewHolder, position: Int) {

        val offlineMapList = activity.resources.getString(R.string.offlineMapList)
        // The !! throws a NullPointerException if an entry's save_map is null, so every entry in
        // folderList needs a name.
        val folderName = folderList[position].save_map!!
        holder.bindView(folderName, position, offlineMapList)
    }

    override fun getItemCount(): Int {
        return folderList.size
    }
}
