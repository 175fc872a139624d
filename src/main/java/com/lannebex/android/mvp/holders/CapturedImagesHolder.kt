/*
 * Binds one captured-image row: a count badge, the image file loaded by Picasso, and a selection
 * checkbox. A checkbox change reports the row's adapter position to the listener. A tap on the
 * image returns that position to the calling activity and finishes it. Selection mode is read from
 * ManageWayPointActivity.statusFlag at bind time, and the "offline" adapter always hides the
 * checkbox.
 */
package com.lannebex.android.mvp.holders

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.lannebex.android.R
import com.lannebex.android.databinding.ItemCapturedImageBinding
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.ManageWayPointActivity
import com.lannebex.android.mvp.listener.pinLixstSelectedListner
import com.lannebex.android.mvp.models.ImageCapturedModel
import java.io.File

class CapturedImagesHolder(val binding: ItemCapturedImageBinding, context: BaseActivity) :
    RecyclerView.ViewHolder(binding.root) {

    private var itemSelected = ArrayList<Int>()


    fun bindView(
        model: ImageCapturedModel,
        position: Int,
        listner: pinLixstSelectedListner,
        adapterClass: String,
    ) {
        with(binding) {

            // The badge shows only for counts above zero. Its text is still set, so a count of 0
            // is written but stays hidden.
            if (model.numberOfImages.toInt()>0){
                tvAddedImagesCount.visibility=View.VISIBLE
            }else{
                tvAddedImagesCount.visibility=View.GONE
            }
            tvAddedImagesCount.text=model.numberOfImages.toString()

           Log.i("CapturedImagesHolder","Image is : ${model.image}")
            Picasso.get().load(File(model.absolutePath)).into(ivCapturedImage)
            ivCapturedImage.setOnClickListener(clickListener)
            // Fires on both check and uncheck and passes the current adapterPosition rather than
            // the position given to bindView.
            checkBoxSelectionImageCap.setOnCheckedChangeListener { _, _ ->
                Log.e("itemSelected_Size", "${adapterPosition}")
                listner.imageCapturedListSelectedListnerCB(adapterPosition)
            }

            // Runs after setOnClickListener, which makes the image clickable, so edit mode's
            // isClickable = false is the setting that stays in effect.
            checkboxEditCancelMethod(ManageWayPointActivity.statusFlag)


            if (adapterClass == "offline") {
                binding.checkBoxSelectionImageCap.visibility = View.GONE
            }
        }

    }

    private val clickListener = View.OnClickListener { view ->
        when(view.id){
            R.id.ivCapturedImage->{
                val returnIntent = Intent()
                returnIntent.putExtra(context.getString(R.string.from),context.getString(R.string.clickOnCapcherImageItem))
                returnIntent.putExtra("position", adapterPosition)
                context.setResult(Activity.RESULT_OK, returnIntent)
               context.finish()
            }

        }
    }
    /**
     * Any status other than "edit" or "cancel", null included, keeps the previous visibility and
     * clickability, which a recycled row carries over from its last bind.
     */
    private fun checkboxEditCancelMethod(status: String?) {

        if (status == "edit") {

            with(binding) {
                binding.checkBoxSelectionImageCap.visibility = View.VISIBLE
                binding.ivCapturedImage.isClickable = false
            }

        } else if (status == "cancel") {
            with(binding) {
                binding.checkBoxSelectionImageCap.visibility = View.GONE
                binding.ivCapturedImage.isClickable = true
            }
        }

    }


}
