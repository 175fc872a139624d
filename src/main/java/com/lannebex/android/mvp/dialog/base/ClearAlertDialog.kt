/*
 * Full-screen dialog with a single OK button that reports a clear-event result code to a
 * DialogListener and then closes. onCreate shows the portrait layout, and checkDeviceOrientation
 * can later swap in a freshly inflated portrait or landscape binding and rewire its button through
 * setListeners. Both layouts share one clickListener, and the window settings from initDialog stay
 * in place across swaps.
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
import com.lannebex.android.databinding.DialogClearEventLayoutBinding
import com.lannebex.android.databinding.DialogClearEventLayoutLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

class ClearAlertDialog
/**
 * Constructor.
 *
 * @param context context reference
 */ (private val dialogListener: DialogListener, context: Context) :
    Dialog(context) {

    // Each binding stays null until its layout is inflated: the portrait one in onCreate, the
    // landscape one only by checkDeviceOrientation.
    private var binding: DialogClearEventLayoutBinding? = null
    private var bindingLandScape: DialogClearEventLayoutLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogClearEventLayoutBinding.inflate(layoutInflater);
        setContentView(binding!!.root)

        initDialog()
        // The literal wires the button only if it equals DeviceOrientation.PORTRAIT.toString().
        // onCreate runs on first show and always installs the portrait layout, so a landscape swap
        // has to come after that.
        setListeners("PORTRAIT")
    }

    /**
     * This method will perform all click event
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvOK -> {
                // The listener receives the code before dismiss runs.
                dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_EVENT_CLEAR_OK)
                dismiss()
            }
        }
    }

    // Any string that matches neither enum name leaves the current layout and listeners untouched.
    // Each matching call inflates a new binding that replaces the previous view.
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape =
                DialogClearEventLayoutLandScapeBinding.inflate(layoutInflater);
            setContentView(bindingLandScape!!.root)

            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogClearEventLayoutBinding.inflate(layoutInflater);
            setContentView(binding!!.root)

            setListeners(deviceOrientation)
        }
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            // Precondition: checkDeviceOrientation has already inflated bindingLandScape,
            // otherwise the !! throws.
            bindingLandScape!!.tvOK.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvOK.setOnClickListener(clickListener)
        }
    }
    private fun initDialog() {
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
                        dialogWindow.context,
                        R.color.transparentBlack
                    )
                )
            )
        }
    }
}
