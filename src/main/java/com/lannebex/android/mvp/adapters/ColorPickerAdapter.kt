/*
 * Shows a list of ColorModel entries in a RecyclerView. Each ColorPickerViewHolder gets the
 * activity, listener and presenter once, when it is created. On bind, it receives only the model
 * at that row and the row's position. Rows therefore share a single listener and a single
 * presenter, and any per-row state comes from the model.
 */
package com.lannebex.android.mvp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.RowColorPickerBinding
import com.lannebex.android.mvp.holders.ColorPickerViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ColorModel
import com.lannebex.android.mvp.presenters.ColorPresenter

import java.util.ArrayList

class ColorPickerAdapter(
    val activity: Activity,
    var colorCodeList: ArrayList<ColorModel>,
    private val listener: RecyclerViewItemListener,
    private val presenter: ColorPresenter

) : RecyclerView.Adapter<ColorPickerViewHolder>() {

    /**
     * Holders are recycled across positions, so only the listener and presenter are fixed when a
     * holder is constructed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPickerViewHolder {
        val binding =
            RowColorPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorPickerViewHolder(binding, activity, listener, presenter)
    }

    override fun onBindViewHolder(holder: ColorPickerViewHolder, position: Int) {
        holder.bindView(colorCodeList[position], position)
    }

    override fun getItemCount(): Int {
        // colorCodeList is a var. After the list is replaced or changed, the RecyclerView shows
        // the new size only once it is told through a notify call.
        return colorCodeList.size
    }

}
