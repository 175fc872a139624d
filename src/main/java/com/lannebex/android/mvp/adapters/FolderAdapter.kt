/*
 * Lists ManagePolyLineModel folders in a RecyclerView. Each FolderViewHolder is built with the
 * context and the item listener. On bind, the holder gets only the folder's name, its position and
 * a string resource read from the context. It is never given the whole model.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.R
import com.lannebex.android.databinding.RowFolderBinding
import com.lannebex.android.mvp.holders.FolderViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.room.ManagePolyLineModel

class FolderAdapter(
    val activity: Context,
    var folderList: List<ManagePolyLineModel>,
    private val listener: RecyclerViewItemListener

) : RecyclerView.Adapter<FolderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = RowFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding, activity, listener)
    }
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        // The resource is looked up again on every bind, and it always resolves against the
        // Context passed in as activity.
        val string =activity.resources.getString(R.string.folderMapList)
        // The !! makes a ManagePolyLineModel whose folder_name is null throw NullPointerException
        // when its row is bound.
        holder.bindView(folderList[position].folder_name!!, position,string)
    }
    override fun getItemCount(): Int {
        return folderList.size
    }

}
