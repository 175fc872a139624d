/*
 * Builds one row of a nested list: a group title above a horizontal inner list of pins. Each bind
 * creates a new LocationPinsAdapter and records it in a caller-owned map keyed by this row's
 * adapter position, so the caller can reach each row's inner adapter.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemLocationIconsBinding
import com.lannebex.android.mvp.adapters.LocationPinsAdapter
import com.lannebex.android.mvp.models.LocationIconsModel

class LocationIconsHolder(
    val binding: ItemLocationIconsBinding?,
    private val markerList: ArrayList<LocationIconsModel>
) : RecyclerView.ViewHolder(binding!!.root) {

    fun onBindView(
        model: LocationIconsModel,
        activity: Activity,
        mapInnerAdapter: HashMap<Int, LocationPinsAdapter>,
        titleName: String,
        tvLocationMarker: TextView
    ) {
        if (binding != null) {

            binding!!.tvTitleLocation.text = model.titlePin
            val layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding!!.rvLocationIcons.layoutManager = layoutManager

//            set data to inner adapter
            val adapter = LocationPinsAdapter(
                model.locationPinsModelList, adapterPosition, activity,
                titleName,
                tvLocationMarker, binding!!.rvLocationIcons
            )
            binding!!.rvLocationIcons.adapter = adapter
            // A rebind overwrites the entry, so the map holds only the latest inner adapter for
            // each row.
            mapInnerAdapter[adapterPosition] = adapter
        }
    }

}
