/*
 * Fills a RecyclerView with one row per ImageCapturedModel in a fixed, read-only list.
 * onCreateViewHolder inflates an ItemCapturedImageBinding and wraps it in a CapturedImagesHolder
 * built with the activity. onBindViewHolder passes that holder the item at the row's position,
 * along with listner and adapterClass. The row count always equals the list size.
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

class CapturedImagesAdapter(
    private val list: List<ImageCapturedModel>,
    val activity: BaseActivity,
    val listner: pinLixstSelectedListner,
    var adapterClass: String
) :
    RecyclerView.Adapter<CapturedImagesHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapturedImagesHolder {
        // Passing false keeps the new row detached, because RecyclerView attaches the row to its
        // parent itself.
        val binding: ItemCapturedImageBinding = ItemCapturedImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CapturedImagesHolder(binding, activity)
    }

    override fun onBindViewHolder(holder: CapturedImagesHolder, position: Int) {
        // adapterClass is a var, so a new value reaches only the rows bound after the change.
        holder.bindView(list[position], position, listner, adapterClass)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
