/*
 * Binds one marker row in a RecyclerView list: bindView resolves the row's icon from the marker's
 * image path, fills in the title and MGRS text, and attaches the click and checkbox listeners.
 * Tapping the row returns its adapter position to the hosting activity and closes it. The
 * navigation label opens the compass screen. Checkbox visibility follows the status flag on
 * ManageWayPointActivity, and the "offline" adapter always hides the checkbox.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannebex.android.R
import com.lannebex.android.databinding.ItemPinsBinding
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.CompassActivity
import com.lannebex.android.mvp.activities.ManageWayPointActivity
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.MarkerModel
import com.lannebex.android.mvp.presenters.LocationIconsPresenter

class WayPointsHolder( val binding: ItemPinsBinding,var context: BaseActivity): RecyclerView.ViewHolder(binding.root) {
    private var itemSelected = arrayListOf<Int>()
    private val clickListener: View.OnClickListener

    init {
        // One listener is shared by every view wired in bindView, so it dispatches on the id of
        // the clicked view.
        clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.c_Layout -> {
                    val intent = Intent()
                    intent.putExtra(context.getString(R.string.from), context.getString(R.string.clickOnPinItem))
                    // Read at click time, so it matches the row's current place in the adapter.
                    intent.putExtra("position", adapterPosition)
                    context.setResult(Activity.RESULT_OK, intent)
                    context.finish()
                }
                R.id.tvLabelNav -> {
                      val intent =Intent(context, CompassActivity::class.java)
                   context.startActivity(intent)
                }
            }
        }
    }

    fun bindView(
        markerModel: MarkerModel,
        position: Int,
        listner: pinLixstSelectedListner,
        adapterClass: String
    ) {

        binding.apply {

            Log.d("TAG", "Marker model drawable => ${markerModel.imagePath}")

            // Split the image name into its base name and trailing number to resolve the drawable
            val imageName = markerModel.imagePath
            // Example: "pin12" has its last non-digit at index 2, giving digits "12" and base
            // "pin". A name with no trailing digits gives an empty suffix, and an all-digit name
            // gives an empty base.
            val digitsAtTheEnd =
                imageName.substring(imageName.indexOfLast { !it.isDigit() } + 1)
            val textWithoutDigitsAtTheEnd =
                imageName.substring(0, imageName.length - digitsAtTheEnd.length)

            if (LocationIconsPresenter.drawable.containsKey(textWithoutDigitsAtTheEnd)) {

                val drawableName =
                    LocationIconsPresenter.drawable[textWithoutDigitsAtTheEnd].toString() + digitsAtTheEnd

                // Returns 0 when no drawable has this name, and the check below skips that case.
                val res = itemView.context.resources.getIdentifier(
                    drawableName,
                    "drawable",
                    itemView.context.packageName
                )

                if (res > 0) {
                    ivLocationPin.setImageResource(res)
                }
            }

            tvPinName.text=markerModel.title
            tvPinMgrs.text=markerModel.mgrs

            ivLocationPin.setOnClickListener(clickListener)
            cLayout.setOnClickListener(clickListener)
            tvLabelNav.setOnClickListener(clickListener)

            // Reports the row position on every change of checked state, whether the box is
            // checked or unchecked.
            checkBoxSelection.setOnCheckedChangeListener { buttonView, isChecked ->
                Log.e("itemSelected_Size", adapterPosition.toString())
                listner.pinListSelectedListnerCB(adapterPosition)
            }
            // Called after the click listeners are attached, because setOnClickListener makes
            // cLayout clickable again and the "edit" branch must turn that off.
            checkboxEditCancelMethod(ManageWayPointActivity.statusFlag)
            // Runs last, so the offline list hides the checkbox even in edit mode.
            if (adapterClass=="offline"){
                binding.checkBoxSelection.visibility = View.GONE
            }
        }

    }


    private fun checkboxEditCancelMethod(status: String) {
        // Any status other than "edit" or "cancel" leaves the checkbox and clickability unchanged.
        when {
            (status == "edit") -> {

                binding.checkBoxSelection.visibility = View.VISIBLE

                binding.cLayout.isClickable=false
            }
            (status == "cancel") -> {

                binding.checkBoxSelection.visibility = View.GONE

                binding.cLayout.isClickable=true
            }
        }


    }

}
