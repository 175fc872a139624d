/*
 * Shows a bottom-styled sharing menu whose four buttons each report a fixed dialog code to a
 * DialogMapOptionListener and then close the dialog. onCreate always starts with the portrait
 * layout. checkDeviceOrientation replaces the content with a freshly inflated portrait or
 * landscape layout and rebinds the shared click listener. No orientation is stored and no text is
 * carried between layouts, so a swap only has to inflate, set content and bind, in that order.
 */
package com.lannebex.android.mvp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.DialogShareSsOverlayBinding
import com.lannebex.android.databinding.DialogShareSsOverlayLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.dialog.base.BaseDialog
import com.lannebex.android.mvp.listener.DialogMapOptionListener

class ShareSSOverlaysDrawerDialog(
    activity: BaseActivity,
    private val listener: DialogMapOptionListener
) : BaseDialog(activity, R.style.DialogBottomStyle) {

    /**
     * Whichever binding was inflated last is on screen; the other may be null or an older layout,
     * and only setClickListener reads either one.
     */
    private var binding: DialogShareSsOverlayBinding? = null
    private var bindingLandScape: DialogShareSsOverlayLandScapeBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareSsOverlayBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        // Binds the portrait views just inflated; setClickListener compares this literal against
        // DeviceOrientation.PORTRAIT.toString().
        setClickListener("PORTRAIT")
    }


    /**
     * A value matching neither orientation leaves the current layout and its listeners unchanged.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogShareSsOverlayLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            setClickListener(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogShareSsOverlayBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            setClickListener(deviceOrientation)
        }
    }

    /**
     * Fills the screen with a translucent background colour resolved against baseActivity; no dim
     * amount is set.
     */
    private fun initDialog() {
        setCancelable(true)
        val window = window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.transparentBlack
                    )
                )
            )
        }
    }

    /**
     * Every click through this listener reaches the dismiss at the end, even on a view whose id is
     * unlisted, so each button closes the menu after reporting. The two text arguments are always
     * empty.
     */
    private val clickListener = View.OnClickListener { view: View ->
        when (view.id) {
            R.id.tvScreenShort -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_SHARE_SCREEN_SHORT, "", "")
            }

            R.id.tvCurrentOverLays -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_SHARE_CURRENT_OVER_LAY, "", "")
            }

            R.id.tvNavigateToCrossHairs -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_NAVIGATE_TO_CROSS_HAIRS, "", "")
            }

            // Cancel is reported to the listener as ON_CANCEL before the dismiss below.
            R.id.btnCancel -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_CANCEL, "", "")
            }
        }
        dismiss()
    }

    /**
     * Needed after each inflate, because a new layout's views start without listeners.
     */
    private fun setClickListener(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvScreenShort.setOnClickListener(clickListener)
            bindingLandScape!!.tvCurrentOverLays.setOnClickListener(clickListener)
            bindingLandScape!!.tvNavigateToCrossHairs.setOnClickListener(clickListener)
            bindingLandScape!!.btnCancel.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()){
            binding!!.tvScreenShort.setOnClickListener(clickListener)
            binding!!.tvCurrentOverLays.setOnClickListener(clickListener)
            binding!!.tvNavigateToCrossHairs.setOnClickListener(clickListener)
            binding!!.btnCancel.setOnClickListener(clickListener)
        }
    }

}
