/*
 * Shows one offline map name in a folder-style row. Tapping the name tints it dark grayish and
 * passes the bound position, the name and listFrom to the shared item listener.
 */
package com.lannebex.android.mvp.holders

import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat

import com.lannebex.android.R
import com.lannebex.android.databinding.RowFolderBinding
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener

class OfflineMapViewHolder(
    val binding: RowFolderBinding?, var context: Context,
    private val listener: RecyclerViewItemListener
) :
    BaseViewHolder(binding!!.root, listener) {


    private var selectedPosition = -1

    fun bindView(
        folderName: String,
        position: Int,
        listFrom: String
    ) {

        if (binding != null) {
            Log.d("folder", folderName)
            val model = folderName
            binding!!.tvFolder.text = folderName

            // The position reported is the one captured when the row was bound.
            binding!!.tvFolder.setOnClickListener {
                selectedPosition = position
                binding!!.tvFolder.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_dark_grayish
                    )
                )
                listener.onRecyclerViewItemClick(position, model, listFrom)
            }
        }

    }


}
