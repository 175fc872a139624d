/*
 * Shows location pin models in a RecyclerView. Each row inflates its own item binding and passes
 * the whole pin list, the icon position, its own position, the activity, the title and the marker
 * TextView to LocationPinsHolder, which binds the row. unSelectView clears one pin's isSelected
 * flag in the shared list. It then refreshes that row on the rvLocationIcons RecyclerView.
 */
package com.lannebex.android.mvp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemLocationPinsBinding
import com.lannebex.android.mvp.holders.LocationPinsHolder
import com.lannebex.android.mvp.models.LocationIconsModel

import java.util.ArrayList

class LocationPinsAdapter(
    private val pinArrayList: ArrayList<LocationIconsModel.LocationPinsModel>,
    private val locationIconPosition: Int,
    private val activity: Activity,
    private val titleName: String,
    private val tvLocationMarker: TextView,
    private val rvLocationIcons: RecyclerView
) : RecyclerView.Adapter<LocationPinsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationPinsHolder {
        val binding = ItemLocationPinsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationPinsHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationPinsHolder, position: Int) {
        holder.onBindView(pinArrayList, locationIconPosition, position, activity, titleName, tvLocationMarker)
    }

    override fun getItemCount(): Int {
        return pinArrayList.size
    }

    /**
     * childPosition must be a valid index into pinArrayList, and rvLocationIcons must have an
     * adapter attached, or the !! throws. Posting defers the notify so it does not run during a
     * layout pass.
     */
    fun unSelectView(childPosition: Int){
        pinArrayList[childPosition].isSelected = false
        rvLocationIcons.post {
            rvLocationIcons.adapter!!.notifyItemChanged(childPosition)
        }
    }
}
