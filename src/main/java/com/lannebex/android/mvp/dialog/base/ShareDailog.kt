/*
 * Full-screen share chooser with portrait and landscape layouts. onCreate builds and wires
 * portrait, and checkDeviceOrientation can inflate either layout again and rewire it. One listener
 * handles all six rows, mapping each view id to a share code for onShareClick or, for cancel, to a
 * code for onDialogNegativeButtonClick.
 */
package com.lannebex.android.mvp.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.DialogShareBinding
import com.lannebex.android.databinding.DialogShareLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

/**
 * Share choices; each row reports its RC_DIALOG_*_SHARE code through onShareClick, cancel reports
 * RC_DIALOG_SHARE_CANCEL. Every tap closes the dialog.
 */
class ShareDailog(context: Context, type: Int, private val dialogListener: DialogListener) :
    Dialog(context) {

    private var binding: DialogShareBinding? = null
    /**
     * Null until the first landscape switch.
     */
    private var bindingLandScape: DialogShareLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Call after show(), because onCreate on first show inflates portrait.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        // Strings matching neither enum name leave the layout as it is.
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogShareLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogShareBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            setListeners(deviceOrientation)
        }
    }

    /**
     * Exists from construction, before onCreate wires it. Both bindings expose the rows under the
     * same field names, so the ids match and one when serves either layout.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.clEmail -> dialogListener.onShareClick(CodesConstants.RC_DIALOG_EMAIL_SHARE)
            R.id.mms -> dialogListener.onShareClick(CodesConstants.RC_DIALOG_MMS_SHARE)
            R.id.clTextSms -> dialogListener.onShareClick(CodesConstants.RC_DIALOG_TEXTSMS_SHARE)
            R.id.clFacebook -> dialogListener.onShareClick(CodesConstants.RC_DIALOG_FACEBOOK_SHARE)
            R.id.NavigateShare -> dialogListener.onShareClick(CodesConstants.RC_DIALOG_NAVIGATE_SHARE)
            // Cancel goes to the negative callback, unlike the share rows; a back press calls
            // neither.
            R.id.btnCancel -> dialogListener.onDialogNegativeButtonClick(CodesConstants.RC_DIALOG_SHARE_CANCEL)
        }
        // Dismissal follows the callback, so the listener runs while the dialog still shows.
        dismiss()
    }

    private fun setListeners(deviceOrientation: String) {
        // The same six rows are collected from whichever binding the string names; for example,
        // LANDSCAPE reads bindingLandScape, which must already be inflated.
        val rows = if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.run { listOf(clEmail, mms, clTextSms, clFacebook, NavigateShare, btnCancel) }
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.run { listOf(clEmail, mms, clTextSms, clFacebook, NavigateShare, btnCancel) }
        } else emptyList()
        rows.forEach { it.setOnClickListener(clickListener) }
    }

    private fun initDialog() {
        setCancelable(true)
        window?.apply {
            // Inside apply, this is the Window, whose context resolves the background color.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }
    }
}
