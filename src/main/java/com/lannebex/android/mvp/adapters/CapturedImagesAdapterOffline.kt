/*
 * Drives a RecyclerView of captured-image rows from a read-only ImageCapturedModel list, using the
 * same holder type and binding layout as CapturedImagesAdapter. Each row is inflated once and
 * given the activity. On every bind, the holder receives the item, its position, listner and the
 * current adapterClass string.
 */
package com.lannebex.android.mvp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemCapturedImageBinding
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.holders.CapturedImagesHolder
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel

class CapturedImagesAdapterOffline(
    private val list: List<ImageCapturedModel>,
    val activity: BaseActivity,
    val listner:pinLixstSelectedListner,
    var adapterClass: String
) :
    RecyclerView.Adapter<CapturedImagesHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapturedImagesHolder {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // itself.
        val binding: ItemCapturedImageBinding = ItemCapturedImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CapturedImagesHolder(binding, activity)
    }

    override fun onBindViewHolder(holder: CapturedImagesHolder, position: Int) {
        // position indexes list directly, so it must stay below list.size.
        holder.bindView(list[position], position,listner,adapterClass, )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
