/*
 * Bottom-styled, full-screen chooser that offers a new map, an existing map or cancel, and reports
 * each choice to a DialogMapOptionListener as an AppConstants.DIALOG_CODE value before the dialog
 * closes. It gets its title-free window from BaseDialog and inflates the portrait layout in
 * onCreate. checkDeviceOrientation can swap to a portrait or landscape binding, and setListeners
 * binds the three buttons of whichever layout is current.
 */
package com.lannebex.android.mvp.dialog.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.DialogNewExistingMapBinding
import com.lannebex.android.databinding.DialogNewExistingMapLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.listener.DialogMapOptionListener

class NewExistingMapDialog(
    baseActivity: BaseActivity,
    private val listener: DialogMapOptionListener
) :
    BaseDialog(baseActivity, R.style.DialogBottomStyle) {

    private var binding: DialogNewExistingMapBinding? = null
    private var bindingLandScape: DialogNewExistingMapLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs BaseDialog's title removal, which has to happen before the setContentView below.
        super.onCreate(savedInstanceState)

        binding = DialogNewExistingMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Each call inflates a new binding and replaces the content. Strings other than the two enum
     * names leave the dialog as it is.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogNewExistingMapLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)

            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogNewExistingMapBinding.inflate(layoutInflater)
            setContentView(binding!!.root)

            setListeners(deviceOrientation)
        }
    }

    /**
     * This method will perform all click event
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvNewMap -> {
                // In this dialog the two trailing arguments are always empty strings.
                listener.onDialogResponse(AppConstants.DIALOG_CODE.NEW_MAP, "", "")
            }
            R.id.tvSelectExistingMap -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.EXISTING_MAP, "", "")
            }
            R.id.btnCancel -> {
                listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_CANCEL, "", "")
            }
        }

        // Runs after the when for every click that reaches this listener, so each of the three
        // buttons both notifies the listener and closes the dialog. The back key closes it without
        // sending any DIALOG_CODE.
        dismiss()
    }

    /**
     * Public, and resolves the backdrop color against baseActivity rather than the window context.
     * It makes the window fill the screen and keeps the dialog cancelable.
     */
    fun initDialog() {
        val dialogWindow: Window?
        setCancelable(true)
        dialogWindow = this.window
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            dialogWindow.setBackgroundDrawable(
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
     * The landscape branch needs bindingLandScape to have been set by checkDeviceOrientation
     * beforehand.
     */
    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvNewMap.setOnClickListener(clickListener)
            bindingLandScape!!.tvSelectExistingMap.setOnClickListener(clickListener)
            bindingLandScape!!.btnCancel.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvNewMap.setOnClickListener(clickListener)
            binding!!.tvSelectExistingMap.setOnClickListener(clickListener)
            binding!!.btnCancel.setOnClickListener(clickListener)
        }
    }
}
