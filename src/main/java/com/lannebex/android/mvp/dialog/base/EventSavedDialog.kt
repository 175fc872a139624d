/*
 * Full-screen dialog with one OK button that sends RC_DIALOG_EVENT_SAVED_OK to a DialogListener
 * and then closes. onCreate sets the portrait layout, and checkDeviceOrientation can replace it
 * with a freshly inflated portrait or landscape binding. setListeners then attaches the shared
 * clickListener to that binding's OK view.
 */
package com.lannebex.android.mvp.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.DialogSaveEventBinding
import com.lannebex.android.databinding.DialogSaveEventLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

class EventSavedDialog(private val dialogListener: DialogListener, context: Context) :
    Dialog(context) {

    /**
     * Each binding is null until its layout is inflated. setListeners dereferences them with !!,
     * so it may run only after the matching inflate.
     */
    private var binding: DialogSaveEventBinding? = null
    private var bindingLandScape: DialogSaveEventLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSaveEventBinding.inflate(layoutInflater);
        setContentView(binding!!.root)

        initDialog()
        // clickListener is a property initialised at construction, so it already exists here even
        // though it is declared below onCreate.
        setListeners("PORTRAIT")
    }

    /**
     * This method will perform all click event
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvOK -> {
                // Every OK tap sends the result code first and then closes the dialog.
                dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_EVENT_SAVED_OK)

                dismiss()
            }
        }
    }

    /**
     * Must be called after the dialog is shown, because onCreate installs the portrait layout on
     * first show and would override an earlier landscape swap. Unknown strings change nothing.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogSaveEventLandScapeBinding.inflate(layoutInflater);
            setContentView(bindingLandScape!!.root)

            setListeners(deviceOrientation)
        } else if (deviceOrientation  == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogSaveEventBinding.inflate(layoutInflater);
            setContentView(binding!!.root)

            setListeners(deviceOrientation)
        }
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvOK.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvOK.setOnClickListener(clickListener)
        }
    }

    /**
     * Initialize dialog
     */
    private fun initDialog() {
        val dialogWindow: Window?
        setCancelable(true)
        dialogWindow = this.window
        // These settings belong to the window rather than the view, so they persist when
        // checkDeviceOrientation changes the content.
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            dialogWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        dialogWindow.context,
                        R.color.transparentBlack
                    )
                )
            )
        }
    }
}
