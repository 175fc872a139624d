/*
 * Binds a folder name to a row. A tap on the name tints its background dark grayish and forwards
 * the bound position, the name and listFrom to the shared RecyclerViewItemListener.
 */
package com.lannebex.android.mvp.holders

import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat

import com.lannebex.android.R
import com.lannebex.android.databinding.RowFolderBinding
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener

/**
 * The constructor dereferences binding with !!, so passing a null binding throws when the holder
 * is created.
 */
class FolderViewHolder(val binding: RowFolderBinding?, var context: Context,private val listener: RecyclerViewItemListener) : BaseViewHolder(binding!!.root,listener) {


    private var selectedPosition = -1
    fun bindView(
        folderName: String,
        position: Int,
        listFrom: String
    ) {
        if (binding != null) {
            Log.d("folder",folderName)
            val model = folderName
            binding!!.tvFolder.text = folderName

            // The click reports the position captured at bind time. The tint stays until some
            // other code changes it.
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
