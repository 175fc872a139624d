/*
 * Yes/Cancel dialog that shows a caller-supplied title and message and, on Yes, reports either a
 * backup or a restore result code to a DialogListener. onCreate inflates the portrait layout,
 * applies the window settings, fills the texts through init and wires the buttons through
 * setListeners. checkDeviceOrientation repeats the inflate, fill and wire steps for the chosen
 * orientation. init must run after the matching binding is inflated, since it writes into that
 * binding.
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
import com.lannebex.android.databinding.DialogConfirmationBinding
import com.lannebex.android.databinding.DialogConfirmationLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

class ConfirmationAlertDialog
    (private val dialogListener: DialogListener, context: Context, val title: String, val message: String) :
    Dialog(context) {

    private var binding: DialogConfirmationBinding? = null
    private var bindingLandScape: DialogConfirmationLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmationBinding.inflate(layoutInflater);
        setContentView(binding!!.root)
        initDialog()
        // Both calls act only if "PORTRAIT" equals DeviceOrientation.PORTRAIT.toString().
        // Otherwise the new view keeps its layout's own texts and has no click handlers.
        init("PORTRAIT")
        setListeners("PORTRAIT")
    }

    // Copies title and message into the binding that matches the orientation. The landscape branch
    // needs bindingLandScape inflated first, or the !! throws.
    private fun init(deviceOrientation: String) {
            if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                bindingLandScape!!.tvTitle.text = title
                bindingLandScape!!.tvMessage.text = message
            }else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
                binding!!.tvTitle.text = title
                binding!!.tvMessage.text = message
            }
    }

    /**
     * This method will perform all click event
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvYes -> {
                // An exact, case-sensitive match picks the code: "BackUp Data" gives
                // RC_DIALOG_BACKUP_DATA, while any other title, such as "Backup Data", gives
                // RC_DIALOG_RESTORE_DATA.
                if (title.equals("BackUp Data")) {
                    dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_BACKUP_DATA)
                } else {
                    dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_RESTORE_DATA)
                }
                dismiss()
            }
            // Cancel closes the dialog without calling dialogListener, and so does the back press
            // allowed by setCancelable(true).
            R.id.tvCancel -> {
                dismiss()
            }
        }
    }

    // Each call replaces the current view with a fresh binding, so the texts and listeners are
    // applied again. Values other than the two enum names do nothing.
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape =
                DialogConfirmationLandScapeBinding.inflate(layoutInflater);
            setContentView(bindingLandScape!!.root)
            init(deviceOrientation)
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogConfirmationBinding.inflate(layoutInflater);
            setContentView(binding!!.root)
            init(deviceOrientation)
            setListeners(deviceOrientation)
        }
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvYes.setOnClickListener(clickListener)
            bindingLandScape!!.tvCancel.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvYes.setOnClickListener(clickListener)
            binding!!.tvCancel.setOnClickListener(clickListener)
        }
    }

    /**
     * Initialize dialog
     */
    private fun initDialog() {
        val dialogWindow: Window?
        setCancelable(true)
        dialogWindow = this.window
        if (dialogWindow != null) {
            // MATCH_PARENT on both sides makes the window cover the screen, with the
            // transparentBlack color as the backdrop behind the layout.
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
