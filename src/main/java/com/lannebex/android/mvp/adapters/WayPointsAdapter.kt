/*
 * Lists MarkerModel waypoints. Each holder is created with the hosting BaseActivity. Each bind
 * passes the marker, its position, the pinLixstSelectedListner and the adapterClass string to
 * WayPointsHolder.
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

class WayPointsAdapter(
    private val pinsList: ArrayList<MarkerModel>,
    val activity: BaseActivity,
    val listner: pinLixstSelectedListner,
    var adapterClass: String
) : RecyclerView.Adapter<WayPointsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayPointsHolder {
        val binding = ItemPinsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return WayPointsHolder(binding, activity)
    }

    /**
     * adapterClass is read again on every bind. Changing this var therefore affects only rows
     * bound afterwards, not rows already on screen.
     */
    override fun onBindViewHolder(holder: WayPointsHolder, position: Int) {
        holder.bindView(pinsList[position], position, listner, adapterClass)
    }

    override fun getItemCount(): Int {
        return pinsList.size
    }
}
