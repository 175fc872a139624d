/*
 * Shows a restorable file's name under a fixed "File Name : " label. A tap anywhere on the row
 * reports its position and name to the shared item listener.
 */
package com.lannebex.android.mvp.holders

import android.content.Context
import android.util.Log

import com.lannebex.android.databinding.RowRestoreFileBinding
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener

class RestoreFileViewHolder(
    val binding: RowRestoreFileBinding?,
    var context: Context,
    private val listener: RecyclerViewItemListener
) :
    BaseViewHolder(binding!!.root, listener) {


    private var selectedPosition = -1
    fun bindView(
        folderName: String,
        position: Int
    ) {
        if (binding != null) {
            Log.d("folder", folderName)
            binding!!.tvFileName.text = folderName
            binding!!.tvFileNameText.text = "File Name : "
            // The listener is set on itemView, so the whole row responds. An empty string is
            // passed as the third argument.
            itemView.setOnClickListener {
                listener.onRecyclerViewItemClick(position, folderName, "")
            }

        }

    }


}
