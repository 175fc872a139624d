/*
 * Bottom-styled full-screen chooser on BaseDialog with portrait and landscape layouts. onCreate
 * builds and wires portrait, and checkDeviceOrientation can inflate either layout again and rewire
 * it. Each of the three buttons reports its own DIALOG_CODE to the DialogMapOptionListener through
 * one shared listener, which then dismisses.
 */
package com.lannebex.android.mvp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.DialogMapOptionBinding
import com.lannebex.android.databinding.DialogMapOptionLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.dialog.base.BaseDialog
import com.lannebex.android.mvp.listener.DialogMapOptionListener

/**
 * Bottom dialog of the add-map-area button: draw an area, add a waypoint or cancel.
 */
class MapOptionDialog(
    baseActivity: BaseActivity,
    private val listener: DialogMapOptionListener
) : BaseDialog(baseActivity, R.style.DialogBottomStyle) {

    private var binding: DialogMapOptionBinding? = null
    /**
     * Null until the first landscape switch; the landscape branch of setListeners relies on it
     * being set just before.
     */
    private var bindingLandScape: DialogMapOptionLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMapOptionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Call after show(), because onCreate on first show inflates portrait.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        // An unknown string keeps the current views and listeners.
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogMapOptionLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogMapOptionBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            setListeners(deviceOrientation)
        }
    }

    /**
     * Built at construction, before onCreate wires it. Ids are the same in both layouts because
     * the binding field names match, so one when covers both.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tvDrawArea -> listener.onDialogResponse(AppConstants.DIALOG_CODE.DRAW_AREA, "", "")
            R.id.tvAddWayPoint -> listener.onDialogResponse(AppConstants.DIALOG_CODE.ADD_WAYPOINT, "", "")
            // Only this button reports ON_CANCEL; a back press dismisses without any callback.
            R.id.btnCancel -> listener.onDialogResponse(AppConstants.DIALOG_CODE.ON_CANCEL, "", "")
        }
        // Runs after the callback, so the listener acts while the dialog is still up.
        dismiss()
    }

    private fun initDialog() {
        setCancelable(true)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // baseActivity comes from BaseDialog, as the same-named constructor parameter is not a
            // property.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(baseActivity, R.color.transparentBlack)))
        }
    }

    /**
     * Must run after every setContentView, since each inflate produces views without listeners.
     */
    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvDrawArea.setOnClickListener(clickListener)
            bindingLandScape!!.tvAddWayPoint.setOnClickListener(clickListener)
            bindingLandScape!!.btnCancel.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvDrawArea.setOnClickListener(clickListener)
            binding!!.tvAddWayPoint.setOnClickListener(clickListener)
            binding!!.btnCancel.setOnClickListener(clickListener)
        }
    }
}
