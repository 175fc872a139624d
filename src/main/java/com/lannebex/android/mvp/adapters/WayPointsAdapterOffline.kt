/*
 * Builds and binds waypoint rows the same way as WayPointsAdapter. It inflates one ItemPinsBinding
 * per WayPointsHolder, created with the BaseActivity. Each bind hands over the MarkerModel at that
 * position together with the listener and adapterClass.
 */
package com.lannebex.android.mvp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemPinsBinding
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.holders.WayPointsHolder
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.MarkerModel

import java.util.ArrayList

class WayPointsAdapterOffline(
    private val pinsList: ArrayList<MarkerModel>,
    val activity: BaseActivity,
    val listner: pinLixstSelectedListner,
    var adapterClass: String
) : RecyclerView.Adapter<WayPointsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayPointsHolder {
        val binding = ItemPinsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WayPointsHolder(binding, activity)
    }

    override fun onBindViewHolder(holder: WayPointsHolder, position: Int) {
        holder.bindView(pinsList[position], position, listner, adapterClass)
    }

    /**
     * The count comes straight from the shared pinsList. Items added to or removed from that
     * ArrayList need a notify call before the next layout.
     */
    override fun getItemCount(): Int {
        return pinsList.size
    }
}
