/*
 * Lists DrawerModel entries in a RecyclerView. Each DrawerViewHolder is built with the context,
 * the BasicSettingsModel and the item listener, and these stay with the holder as it is recycled.
 * On every bind, the holder gets the model at that position, the position and drawerPresenter. All
 * rows share the same settings object and presenter.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.RowDrawerItemBinding
import com.lannebex.android.mvp.holders.DrawerViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter

import java.util.ArrayList

class DrawerItemAdapter(
    val context: Context,
    var drawerItemModelList: ArrayList<DrawerModel>,
    val drawerPresenter: DrawerPresenter,
    val basicModel: BasicSettingsModel,
    private val listener: RecyclerViewItemListener

) : RecyclerView.Adapter<DrawerViewHolder>() {

    /**
     * The row is inflated detached from parent, and RecyclerView attaches it when it lays out the
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        val binding =
            RowDrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerViewHolder(binding, context, basicModel, listener)
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        // drawerPresenter is passed on each bind rather than at construction, so the holder is
        // handed the presenter anew for every row it shows.
        holder.bindView(drawerItemModelList[position], position, drawerPresenter)
    }

    override fun getItemCount(): Int {
        return drawerItemModelList.size
    }

}
