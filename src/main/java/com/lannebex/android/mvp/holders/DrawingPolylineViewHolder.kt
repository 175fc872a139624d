/*
 * Shows one drawn line's length in miles and works as a picker: a row tap returns the row position
 * to the calling activity as a result and closes it. Checkbox toggles report the position to a
 * selection listener. Checkbox visibility and row clickability follow the shared
 * ManageWayPointActivity.statusFlag on every bind, and an "offline" adapterClass then hides the
 * checkbox.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import com.lannebex.android.R
import com.lannebex.android.databinding.RowDistanceMarkupBinding
import com.lannebex.android.mvp.activities.ManageWayPointActivity
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.PolylineModel

class DrawingPolylineViewHolder(val binding: RowDistanceMarkupBinding,
                                var context: Activity, var listener: RecyclerViewItemListener) :
    BaseViewHolder(binding.root, listener){

    private var itemSelected = ArrayList<Int>()
    /**
     * For example, a distance of 10 becomes 10 * 0.621371 = 6.21371, which is shown as "6.21". The
     * decimal separator follows the device's default locale.
     */
    internal fun bindView(polylineModel: PolylineModel, position: Int,listner: pinLixstSelectedListner,adapterClass:String) {

        // Distance is converted from kilometres to miles
        binding.tvDistance.text = context.getString(R.string.format_distance, String.format("%.2f",polylineModel.distance * 0.621371))
        binding.csDistanceMarkup.setOnClickListener(clickListener)

        // Only the position is passed, not isChecked, so the listener must track checking and
        // unchecking itself.
        binding.checkBoxSelectionpoly.setOnCheckedChangeListener { _, isChecked ->
            Log.e("itemSelected_Size", adapterPosition.toString())
            listner.polyLineListSelectedListnerCB(adapterPosition)


        }
        // This has to run after setOnClickListener, because setting a listener marks the view
        // clickable and would undo the edit-mode false.
        checkboxEditCancelMethod(ManageWayPointActivity.statusFlag)
//hide the selection checkbox in the offline list


        if (adapterClass == "offline"){
            binding.checkBoxSelectionpoly.visibility = View.GONE
        }

    }

    /**
     * Any status other than "edit" or "cancel" leaves a recycled row as it was.
     */
    private fun checkboxEditCancelMethod(status:String) {
        if (status == "edit")
        {

            binding.checkBoxSelectionpoly.visibility = View.VISIBLE
            binding.csDistanceMarkup.isClickable = false
        } else if (status == "cancel")
            {

            binding.checkBoxSelectionpoly.visibility = View.GONE
            binding.csDistanceMarkup.isClickable = true
        }
    }

    /**
     * adapterPosition is read at tap time, so the "position" extra matches the row's current place
     * in the adapter.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.csDistanceMarkup -> {
                val intent = Intent()
                intent.putExtra(context.getString(R.string.from), context.getString(R.string.clickOnDrawingItem))
                intent.putExtra("position", adapterPosition)
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
            }
        }

    }
}
