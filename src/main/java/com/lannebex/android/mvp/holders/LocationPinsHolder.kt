/*
 * Binds one pin icon in an inner list and keeps its selection in step with the host
 * LocationIconsActivity, whose oldNameOfPin names the chosen pin. On bind, a matching pin is
 * flagged as selected and reported to the activity. A tap on the chosen pin only shows its title
 * again. A tap on any other pin makes it the chosen one, flips its flag, resets the row and shows
 * its title.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.databinding.ItemLocationPinsBinding
import com.lannebex.android.mvp.activities.LocationIconsActivity
import com.lannebex.android.mvp.models.LocationIconsModel

class LocationPinsHolder(val binding: ItemLocationPinsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var drawable: Drawable? = null

    fun onBindView(
        pinsList: ArrayList<LocationIconsModel.LocationPinsModel>,
        locationIconPosition: Int,
        iconsPosition: Int,
        activity: Activity,
        titleName: String,
        tvLocationMarker: TextView
    ) {
        // The cast requires the host to be LocationIconsActivity. The selected pin's flag is
        // set on every bind of it.
        if (pinsList[iconsPosition].drawableName == (activity as LocationIconsActivity).oldNameOfPin) {
            Log.d("LocationPinsHolder", titleName)
            Log.d("LocationPinsHolder ...", pinsList[iconsPosition].drawableName)
            pinsList[iconsPosition].isSelected = true
            // The circle shows the inverse of the stored flag, the same as in the
            // else branch.
            binding.ivSelectionCircle.isSelected = !pinsList[iconsPosition].isSelected
            binding.ivLocationPin.setImageDrawable(pinsList[iconsPosition].drawable)
            // This runs on every bind of the matching pin, so the activity is notified again each
            // time the pin scrolls back into view.
            activity.resetAdapterItem(locationIconPosition, iconsPosition)
            activity.setDrawableTitle(
                pinsList[iconsPosition].drawableName,
                pinsList[iconsPosition].drawable,
                pinsList[iconsPosition].isCenter
            )
        } else {
            binding.ivLocationPin.setImageDrawable(pinsList[iconsPosition].drawable)
            // The circle always shows the inverse of the flag: a flag of false gives a selected
            // circle.
            binding.ivSelectionCircle.isSelected = !pinsList[iconsPosition].isSelected
        }

        // The listener captures pinsList and iconsPosition from this bind and is replaced on each
        // rebind.
        binding.ivLocationPin.setOnClickListener {
            //clear the pin reselection state
            (activity as LocationIconsActivity).pinReselected = ""
            Log.d("Pin", pinsList[iconsPosition].drawableName)
            if (pinsList[iconsPosition].drawableName == (activity as LocationIconsActivity).oldNameOfPin) {
                /*
                * the already selected pin was tapped again, so show its title
                * */
                activity.setDrawableTitle(
                    pinsList[iconsPosition].drawableName,
                    pinsList[iconsPosition].drawable,
                    pinsList[iconsPosition].isCenter
                )
            } else {
                (activity as LocationIconsActivity).oldNameOfPin =
                    pinsList[iconsPosition].drawableName
                Log.d("pin", "getDrawableTitle====" + activity.drawableNameTitle)
                Log.d("pin", "oldNameOfPin====" + activity.oldNameOfPin)

                // Example: with a flag of false, the circle gets false and the flag becomes true,
                // which keeps the circle equal to the inverse of the flag.
                binding.ivSelectionCircle.isSelected = pinsList[iconsPosition].isSelected
                pinsList[iconsPosition].isSelected = !pinsList[iconsPosition].isSelected
                // Here the pin index is this holder's adapterPosition taken at tap time, rather
                // than iconsPosition.
                activity.resetAdapterItem(locationIconPosition, adapterPosition)
                activity.setDrawableTitle(
                    pinsList[iconsPosition].drawableName,
                    pinsList[iconsPosition].drawable,
                    pinsList[iconsPosition].isCenter
                )
            }

        }


    }
}
