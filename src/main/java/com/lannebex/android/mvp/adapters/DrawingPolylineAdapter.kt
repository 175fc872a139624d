/*
 * Shows PolylineModel rows in a RecyclerView. The adapter holds two listeners: listener, a
 * RecyclerViewItemListener, goes into each DrawingPolylineViewHolder when it is created. listner,
 * a pinLixstSelectedListner, is passed with adapterClass on every bind. The row count follows
 * polyLineArrayList, which is a var and can be replaced from outside.
 */
package com.lannebex.android.mvp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.RowDistanceMarkupBinding
import com.lannebex.android.mvp.holders.DrawingPolylineViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.PolylineModel

import java.util.ArrayList

class DrawingPolylineAdapter(
    val activity: Activity,
    var polyLineArrayList: ArrayList<PolylineModel>,
    private val listener: RecyclerViewItemListener,
    val listner:pinLixstSelectedListner,
    var adapterClass: String
) : RecyclerView.Adapter<DrawingPolylineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawingPolylineViewHolder {
        val binding =
            RowDistanceMarkupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only listener is fixed in the holder here. listner and adapterClass can change between
        // binds because they are given per row.
        return DrawingPolylineViewHolder(binding, activity, listener)
    }

    override fun onBindViewHolder(holder: DrawingPolylineViewHolder, position: Int) {
        holder.bindView(polyLineArrayList[position], position,listner,adapterClass)
    }

    override fun getItemCount(): Int {
        // After polyLineArrayList is replaced, RecyclerView picks up the new count only once a
        // notify call is made.
        return polyLineArrayList.size
    }

}
