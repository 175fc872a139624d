/*
 * Binds one colour swatch and forwards taps on it to the presenter with the row's position, colour
 * code and opacity.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import com.lannebex.android.R
import com.lannebex.android.databinding.RowColorPickerBinding
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.ColorModel
import com.lannebex.android.mvp.presenters.ColorPresenter

class ColorPickerViewHolder(
    val binding: RowColorPickerBinding?,
    var activity: Activity,
    private val listener: RecyclerViewItemListener,
    presenter: ColorPresenter
) : BaseViewHolder(
    binding!!.root,
    listener
) {

    /**
     * Set by bindView and read by clickListener. The listener is attached only in bindView, so
     * this is always initialised before a tap.
     */
    lateinit var colorModel: ColorModel
    internal fun bindView(colorModel: ColorModel, position: Int) {
        this.colorModel = colorModel
        binding?.let {

            // colorCode is stored without the '#', so "FF0000" becomes "#FF0000". Color.parseColor
            // throws IllegalArgumentException unless the code is six or eight hex digits.
            it.viewColor.setBackgroundColor(Color.parseColor("#${colorModel.colorCode}"))
            it.viewColor.setOnClickListener(clickListener)
            Log.d("color",colorModel.colorCode)
            Log.d("color",colorModel.colorOpacity)
        }
    }


    val clickListener = View.OnClickListener { view ->
        // Uses the presenter passed in when the holder was created

        when (view.id) {
            R.id.viewColor -> {
                Log.d("color",colorModel.colorCode)
                presenter.tapOnColorCode(adapterPosition,colorModel.colorCode,colorModel.colorOpacity)

            }
        }
    }

}
