/*
 * Shows restore files as rows, passing each entry's fileName and position to
 * RestoreFileViewHolder. The holder is created with the context and listener so that row events go
 * back to the caller.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.RowRestoreFileBinding
import com.lannebex.android.mvp.holders.RestoreFileViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.RestoreFileModel

/**
 * Binding and item counting both read restoreFileList directly. If the list changes size without a
 * matching notify call, RecyclerView indexes go out of step.
 */
class RestoreFileAdapter(val activity: Context, private var restoreFileList: List<RestoreFileModel>, private val listener: RecyclerViewItemListener) :
    RecyclerView.Adapter<RestoreFileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoreFileViewHolder {
        return RestoreFileViewHolder((RowRestoreFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)), activity, listener)
    }

    override fun onBindViewHolder(holder: RestoreFileViewHolder, position: Int) {

        val fileName = restoreFileList[position].fileName
        holder.bindView(fileName, position)
    }

    override fun getItemCount(): Int {
        return restoreFileList.size
    }
}
