/*
 * Shows a RecyclerView of LocationIconsModel groups. Each LocationIconsHolder gets the full
 * markerList when it is created. On bind, it gets the group at its position, the activity, a
 * shared map of LocationPinsAdapter keyed by Int, titleName and tvLocationMarker. The map is the
 * one piece of state all rows share, and traverseListItems reaches into it later to act on one
 * inner adapter.
 */
package com.lannebex.android.mvp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemLocationIconsBinding
import com.lannebex.android.mvp.holders.LocationIconsHolder
import com.lannebex.android.mvp.models.LocationIconsModel

import java.util.ArrayList
import java.util.HashMap

class LocationIconsAdapter(
    private val activity: Activity,
    private val markerList: ArrayList<LocationIconsModel>,
    private val titleName: String,
    private val tvLocationMarker: TextView
) : RecyclerView.Adapter<LocationIconsHolder>() {
    /**
     * The map starts empty and is owned by this adapter, and every holder receives the same
     * instance on bind. traverseListItems can reach only the entries that have been put into it.
     */
    private val mapInnerAdapter: HashMap<Int, LocationPinsAdapter> =
        HashMap<Int, LocationPinsAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationIconsHolder {
        val binding: ItemLocationIconsBinding = ItemLocationIconsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocationIconsHolder(binding, markerList)
    }


    override fun onBindViewHolder(holder: LocationIconsHolder, position: Int) {
        // Every row is handed the same tvLocationMarker TextView, so all rows share that one view.
        holder.onBindView(
            markerList[position],
            activity,
            mapInnerAdapter,
            titleName,
            tvLocationMarker
        )
    }

    override fun getItemCount(): Int {
        return markerList.size
    }

    /**
     * The call does nothing if rootPosition has no entry in the map. For example,
     * traverseListItems(2, 5) calls unSelectView(5) only if an adapter is stored under key 2, and
     * otherwise does nothing and throws no error.
     */
    fun traverseListItems(rootPosition: Int, childPosition: Int) {
        mapInnerAdapter[rootPosition]?.unSelectView(childPosition)
    }

}
