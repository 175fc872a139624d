/*
 * Bottom-styled full-screen dialog built on BaseDialog, with portrait and landscape layouts.
 * onCreate builds and wires portrait, and checkDeviceOrientation can inflate either layout again
 * and rewire it. One listener serves both buttons: only the exit button reports to the
 * DialogMapOptionListener, and every click dismisses.
 */
package com.lannebex.android.mvp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.DialogExitMapBinding
import com.lannebex.android.databinding.DialogExitMapLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.dialog.base.BaseDialog
import com.lannebex.android.mvp.listener.DialogMapOptionListener

/**
 * Asks before leaving the area bar: exit reports EXIT_MAP, back to the map only closes.
 */
class MapExitDialog(
    baseActivity: BaseActivity,
    private val listener: DialogMapOptionListener
) : BaseDialog(baseActivity, R.style.DialogBottomStyle) {

    private var binding: DialogExitMapBinding? = null
    /**
     * Null until the first landscape switch.
     */
    private var bindingLandScape: DialogExitMapLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExitMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Call after show(), because onCreate on first show inflates portrait.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        // Unknown strings change nothing.
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogExitMapLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            // The freshly set views have no listeners until this call.
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogExitMapBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            setListeners(deviceOrientation)
        }
    }

    /**
     * Exists from construction on, before onCreate attaches it. The two empty strings fill the
     * response's other arguments, which carry nothing for this code.
     */
    private val clickListener = View.OnClickListener { v: View ->
        if (v.id == R.id.tvYesExit) {
            listener.onDialogResponse(AppConstants.DIALOG_CODE.EXIT_MAP, "", "")
        }
        // Dismiss comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss()
    }

    private fun initDialog() {
        // A back press closes it without reporting, like the go-to-map button.
        setCancelable(true)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // baseActivity here is BaseDialog's property, since the constructor parameter of the
            // same name is not a val; it supplies the context for the color.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(baseActivity, R.color.transparentBlack)))
        }
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvYesExit.setOnClickListener(clickListener)
            bindingLandScape!!.btnGoToMap.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvYesExit.setOnClickListener(clickListener)
            binding!!.btnGoToMap.setOnClickListener(clickListener)
        }
    }
}
