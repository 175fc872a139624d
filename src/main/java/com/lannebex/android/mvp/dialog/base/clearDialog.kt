/*
 * Shows a full-screen confirmation dialog with Cancel and Yes buttons, and its message and result
 * code depend on styleResId. onCreate inflates the portrait layout, initDialog sizes the window
 * and fills in the text through initView, and setListeners wires both buttons to one shared click
 * listener. checkDeviceOrientation can later swap in the landscape or portrait layout.
 * deviceOrientation records which binding is live, so initView and setListeners touch the right
 * one. Yes reports a code chosen by styleResId to dialogListener and then dismisses the dialog,
 * while Cancel only dismisses it.
 */
package com.lannebex.android.mvp.dialog.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.constants.CodesConstants
import com.lannebex.android.databinding.DialogClearEventBinding
import com.lannebex.android.databinding.DialogClearEventLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.listener.DialogListener

class clearDialog(baseActivity: BaseActivity, var styleResId: Int, dialogListener: DialogListener, var deleteName:String) :
    BaseDialog(baseActivity, R.style.DialogBottomStyle) {
    private var binding: DialogClearEventBinding? = null
    private var bindingLandScape: DialogClearEventLandScapeBinding? = null

    /**
     * Names the layout currently shown. initView and setListeners read it to choose between
     * binding and bindingLandScape, so it must match the binding that was inflated last.
     */
    private var deviceOrientation = "PORTRAIT"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DialogClearEventBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initDialog()
        setListeners(deviceOrientation)

    }

    /**
     * Rebuilds the content for the given orientation string, and a string that matches neither
     * enum value changes nothing. The field is set before setListeners and initView run because
     * initView reads the field, not this parameter, to pick a binding.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogClearEventLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape!!.root)
            this.deviceOrientation = deviceOrientation
            setListeners(deviceOrientation)
            initView()
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogClearEventBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            this.deviceOrientation = deviceOrientation
            setListeners(deviceOrientation)
            initView()
        }
    }

    /**
     * Only styles 3, 4 and 6 change the layout, and any other value keeps the text the layout was
     * inflated with. Style 3 hides tvClearEvent and shows a generic prompt. Styles 4 and 6 put
     * deleteName into the question, so deleteName "Trail" gives "Do you want to delete Trail?".
     */
    private fun initView() {
        Log.d("llll initView",styleResId.toString())
        when (styleResId) {
            3 ->
            {
                if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                    bindingLandScape!!.tvClearEvent.visibility= View.GONE
                    bindingLandScape!!.textView3.text = context.getString(R.string.do_you_want)
                } else {
                    binding!!.tvClearEvent.visibility = View.GONE
                    binding!!.textView3.text = context.getString(R.string.do_you_want)
                }
            }
            4 ->
            {

                if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                    // Landscape uses INVISIBLE, which keeps tvClearEvent's space in the layout,
                    // while portrait uses GONE and removes it.
                    bindingLandScape!!.tvClearEvent.visibility= View.INVISIBLE
                    bindingLandScape!!.textView3.text = "Do you want to delete ${deleteName}?"
                } else {
                    binding!!.tvClearEvent.visibility = View.GONE
                    binding!!.textView3.text ="Do you want to delete ${deleteName}?"
                }

            }

            6 ->
            {
                if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
                    bindingLandScape!!.tvClearEvent.visibility= View.INVISIBLE
                    bindingLandScape!!.textView3.text = "Do you want to delete ${deleteName}?"
                }else{
                    binding!!.tvClearEvent.visibility = View.GONE
                    binding!!.textView3.text ="Do you want to delete ${deleteName}?"
                }
            }
        }


    }

    private fun setListeners(deviceOrientation: String) {

        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvCancel.setOnClickListener(clickListener)
            bindingLandScape!!.tvYes.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvCancel.setOnClickListener(clickListener)
            binding!!.tvYes.setOnClickListener(clickListener)
        }
    }


    /**
     * Both layouts are matched through the ids tvCancel and tvYes. For Yes, style 4 sends
     * DELETE_OFFLINE_MAP_ROW, style 6 sends DELETE_OFFLINE_MAP_ROW_FOLDER, style 5 sends nothing,
     * and every other style, 3 included, sends RC_DIALOG_CLEAR_OK. The dialog is dismissed after
     * the callback in every case.
     */
    private val clickListener = View.OnClickListener { view ->


        when (view.id) {

            R.id.tvCancel -> {
                dismiss()
            }

            R.id.tvYes ->{
            when(styleResId){
                4->
                {
                    dialogListener.onDialogPositiveButtonClick(CodesConstants.DELETE_OFFLINE_MAP_ROW)

                }
                5 ->
                {
                    // style 5 only dismisses
                }
                6->
                {
                    dialogListener.onDialogPositiveButtonClick(CodesConstants.DELETE_OFFLINE_MAP_ROW_FOLDER)

                }

                else ->{
                    dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_CLEAR_OK)
                }
            }
                dismiss()


            }
        }
    }

    private fun initDialog() {
        setCancelable(true)
        // initView runs only when the dialog has a window, so without one the text stays as
        // inflated.
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(baseActivity, R.color.transparentBlack)))
            initView()
        }
    }
}
