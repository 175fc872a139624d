/*
 * Full-screen confirm dialog with portrait and landscape layouts, one binding each. onCreate
 * builds and wires portrait, and checkDeviceOrientation can later inflate either layout afresh and
 * rewire it. A single listener serves every button: only yes calls back, and every click
 * dismisses.
 */
package com.lannebex.android.mvp.dailog.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.DialogArchiveExistsBinding
import com.lannebex.android.databinding.DialogArchiveExistsLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

/**
 * Shown when an archive of the entered name exists: yes reports RC_DIALOG_ARCHIVE_EXIST_OK,
 * cancel only closes.
 */
class ArchiveExistsDialog(private val dialogListener: DialogListener, context: Context, name: String) :
    Dialog(context) {

    private var binding: DialogArchiveExistsBinding? = null
    /**
     * Null until the first landscape switch; setListeners dereferences whichever binding the
     * orientation names.
     */
    private var bindingLandScape: DialogArchiveExistsLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogArchiveExistsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Call after show(), because onCreate on first show inflates portrait.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        // A string matching neither enum name leaves the current layout and listeners unchanged.
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogArchiveExistsLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            // setContentView put up new views that have no listeners, so they are wired again
            // here.
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogArchiveExistsBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            setListeners(deviceOrientation)
        }
    }

    /**
     * Set during construction, before show() runs onCreate. Both layouts give their yes button the
     * id R.id.tvYes, as the shared binding field name shows, so one id check serves both.
     */
    private val clickListener = View.OnClickListener { v: View ->
        if (v.id == R.id.tvYes) {
            dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_ARCHIVE_EXIST_OK)
        }
        dismiss()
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

    private fun initDialog() {
        // A back press closes the dialog without calling the listener, the same result as cancel.
        setCancelable(true)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Inside apply, this is the Window, and the color fills the full-screen window around
            // the content.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }
    }
}
