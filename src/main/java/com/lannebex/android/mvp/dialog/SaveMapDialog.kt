/*
 * Shows a full-screen dialog with one text field where the user names a map or area, then hands
 * that name to a DialogMapOptionListener. Only one of two layouts, portrait or landscape, is on
 * screen at a time, and the deviceOrientation field says which binding every helper reads.
 * checkDeviceOrientation swaps the layout and carries the typed text across through enterName.
 * After each inflate the code runs setClickListener and then changeTextType, so the new views get
 * listeners and labels. Save passes the name, with saveType, to the listener, hides the keyboard
 * and dismisses.
 */
package com.lannebex.android.mvp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.lannebex.android.R
import com.lannebex.android.constants.AppConstants
import com.lannebex.android.databinding.DialogSaveMapBinding
import com.lannebex.android.databinding.DialogSaveMapLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogMapOptionListener

class SaveMapDialog(
    context: Context,
    private val listener: DialogMapOptionListener, var saveType: String, private var folderName: String
) :
    Dialog(context) {
    /**
     * Only the binding named by deviceOrientation is current; the other may be null or an older
     * layout, so code picks by deviceOrientation before dereferencing with !!.
     */
    private var binding: DialogSaveMapBinding? = null
    private var bindingLandScape: DialogSaveMapLandScapeBinding? = null
    /**
     * Text carried from the outgoing layout during a swap; empty means nothing to restore, so a
     * field the user cleared stays empty on the new layout.
     */
    private var enterName: String = ""
    /**
     * Starts as portrait because onCreate always inflates the portrait layout; only
     * checkDeviceOrientation changes it.
     */
    private var deviceOrientation: String = "PORTRAIT"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSaveMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initDialog()
        setClickListener(deviceOrientation)
        // isDialogOpen is true here, so the keyboard is requested as soon as the dialog is built.
        changeTextType(saveType, true, deviceOrientation)
    }


    /**
     * Sets the title on whichever layout deviceOrientation names, restores enterName, and
     * optionally raises the keyboard. saveType is compared to the localized savemap string: a
     * match sets both label and hint to save_map, and any other value sets only the label to
     * save_area and leaves the layout's own hint.
     */
    private fun changeTextType(saveType: Any, isDialogOpen: Boolean, deviceOrientation : String) {

        if (saveType == context.getString(R.string.savemap)) {
            if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                bindingLandScape!!.tvSaveMapLabel.text = context.getString(R.string.save_map)
                bindingLandScape!!.etAreaName.hint = context.getString(R.string.save_map)
            }else{
                binding!!.tvSaveMapLabel.text = context.getString(R.string.save_map)
                binding!!.etAreaName.hint = context.getString(R.string.save_map)
            }
        } else {
            if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                bindingLandScape!!.tvSaveMapLabel.text = context.getString(R.string.save_area)
            }else{
                binding!!.tvSaveMapLabel.text = context.getString(R.string.save_area)
            }
        }
        // Skipped on first creation, where enterName is still empty, so the folderName that
        // initDialog prefilled is not overwritten.
        if (enterName != "") {
            if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                bindingLandScape!!.etAreaName.setText(enterName)
            }else{
                binding!!.etAreaName.setText(enterName)
            }
        }
        if (isDialogOpen) {
            openKeyBoard()
        }
    }

    /**
     * Called from outside when the orientation changes; a string matching neither orientation
     * leaves the current layout alone. Example: with "abc" typed in portrait and LANDSCAPE passed,
     * the landscape layout is inflated, "abc" is copied into its field, and its views get the
     * shared listener.
     */
    fun checkDeviceOrientation(deviceOrientation: String, isDialogOpen : Boolean) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            // Must run before the field is updated below, because currentAreaName picks the
            // outgoing layout by the old deviceOrientation value.
            val typedName = currentAreaName()
            bindingLandScape = DialogSaveMapLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            enterName = typedName
            // Set before setClickListener and changeTextType, which dereference the binding that
            // this value names.
            this.deviceOrientation = deviceOrientation
            setClickListener(deviceOrientation)
            changeTextType(saveType,isDialogOpen, deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            val typedName = currentAreaName()
            binding = DialogSaveMapBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            enterName = typedName
            this.deviceOrientation = deviceOrientation
            setClickListener(deviceOrientation)
            changeTextType(saveType,isDialogOpen, deviceOrientation)
        }
    }

    // text typed into the layout that is currently shown, before it gets replaced
    private fun currentAreaName(): String =
        (if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) bindingLandScape?.etAreaName else binding?.etAreaName)
            ?.text?.toString() ?: ""


    /**
     * Runs only from onCreate, so folderName reaches the portrait field alone; a landscape layout
     * gets it only through enterName on a swap.
     */
    private fun initDialog() {
        setCancelable(true)
        val window = window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        window.context,
                        R.color.transparentBlack
                    )
                )
            )
            window.setDimAmount(0.1f)
            // set folder name to edit text
            if (folderName.isNotEmpty()) {
                binding!!.etAreaName.setText(folderName)
            }
        }
    }

    /**
     * One instance serves both layouts, since it branches on view ids that each layout binds.
     */
    private val clickListener = View.OnClickListener { view: View ->
        when (view.id) {
            // Tapping the background toggles the soft keyboard: shown if hidden, hidden if shown.
            R.id.clSaveAreaRoot -> {
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }

            R.id.tvSaveDialog -> {
                val string = if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()){
                    bindingLandScape!!.etAreaName.text.toString()
                }else{
                    binding!!.etAreaName.text.toString()
                }
                // Only a zero-length name is rejected, and the dialog stays open; whitespace is
                // passed on as typed.
                if (string.isEmpty()) {
                    Toast.makeText(context, AppConstants.ALERTS.EMPTY_AREA_NAME, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The listener gets SAVE_AREA for both map and area saves; saveType is what
                    // tells them apart.
                    listener.onDialogResponse(AppConstants.DIALOG_CODE.SAVE_AREA, string, saveType)
                    hideKeyBoard()
                    dismiss()
                }
            }

            R.id.tvCancelDialog -> {
                hideKeyBoard()
                dismiss()
            }
        }
    }

    /**
     * Needed after every inflate, since new views start without listeners; an unknown orientation
     * string binds nothing.
     */
    private fun setClickListener(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvSaveDialog.setOnClickListener(clickListener)
            bindingLandScape!!.tvCancelDialog.setOnClickListener(clickListener)
            bindingLandScape!!.clSaveAreaRoot.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()){
            binding!!.tvSaveDialog.setOnClickListener(clickListener)
            binding!!.tvCancelDialog.setOnClickListener(clickListener)
            binding!!.clSaveAreaRoot.setOnClickListener(clickListener)
        }
    }

    /**
     * Focuses the current layout's field first, so the forced keyboard shows against it.
     */
    private fun openKeyBoard() {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.etAreaName.requestFocus()
        }else{
            binding!!.etAreaName.requestFocus()
        }
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Uses the window token of the current layout's field, so deviceOrientation must match what is
     * on screen.
     */
    private fun hideKeyBoard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            inputMethodManager.hideSoftInputFromWindow(
                bindingLandScape!!.etAreaName.windowToken,
                0
            )
        }else{
            inputMethodManager.hideSoftInputFromWindow(
                binding!!.etAreaName.windowToken,
                0
            )
        }
    }
}
