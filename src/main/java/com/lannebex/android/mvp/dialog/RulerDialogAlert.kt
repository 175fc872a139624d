/*
 * Shows a full-screen ruler alert whose OK button reports RC_DIALOG_EVENT_CLEAR_OK to the given
 * listener and then closes the dialog. onCreate inflates the portrait layout.
 * checkDeviceOrientation may later replace it with the portrait or landscape layout. Every
 * inflation is followed by setListeners so the shared clickListener is bound to the current views.
 */
package com.lannebex.android.mvp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.DialogRulerAlertLayoutBinding
import com.lannebex.android.databinding.DialogRulerAlertLayoutLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

class RulerDialogAlert(dialogListener: DialogListener, context: Context) : Dialog(context) {

    private var binding: DialogRulerAlertLayoutBinding? = null
    private var bindingLandScape: DialogRulerAlertLayoutLandScapeBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRulerAlertLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        initDialog()
        // Reaches the portrait branch only if "PORTRAIT" equals
        // DeviceOrientation.PORTRAIT.toString(); the landscape binding is still null at this
        // point.
        setListeners("PORTRAIT")
    }

    /**
     * Use this after show(), since onCreate sets the portrait layout over anything set earlier
     * when the dialog is first created. An unrecognised string changes nothing.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogRulerAlertLayoutLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape?.root!!)
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogRulerAlertLayoutBinding.inflate(layoutInflater)
            setContentView(binding?.root!!)
            setListeners(deviceOrientation)
        }
    }

    /**
     * Must follow the matching inflate, because each branch dereferences its binding with !!.
     */
    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.apply {
                this.tvOK.setOnClickListener(clickListener)
            }

        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.apply {
                this.tvOK.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Cancelling with the back key skips this path, so the listener hears only about OK presses.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvOK -> {
                dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_EVENT_CLEAR_OK)
                dismiss()
            }
        }
    }

    private fun initDialog() {

        setCancelable(true)

        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }

    }
}
