/*
 * Full-screen notice with portrait and landscape layouts, each in its own binding. onCreate builds
 * and wires portrait, and checkDeviceOrientation can inflate either layout again and rewire it.
 * Both buttons share one listener that dismisses, and the don't-show-again button first writes a
 * flag to shared preferences.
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
import com.lannebex.android.databinding.DialogFirstTimeRulerAlertBinding
import com.lannebex.android.databinding.DialogFirstTimeRulerAlertLandScapeBinding
import com.lannebex.android.enums.DeviceOrientation
import com.lannebex.android.mvp.listener.DialogListener

/**
 * Note shown on the first ruler use. OK closes; "don't show again" also stores
 * first_time_ruler_alert = false in the file HomeActivity reads it from.
 */
class FirstTimeRulerAlert(dialogListener: DialogListener, context: Context) : Dialog(context) {

    private var binding: DialogFirstTimeRulerAlertBinding? = null
    /**
     * Stays null until the first landscape switch, so setListeners must see LANDSCAPE only after
     * this is set.
     */
    private var bindingLandScape: DialogFirstTimeRulerAlertLandScapeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFirstTimeRulerAlertBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        initDialog()
        setListeners("PORTRAIT")
    }

    /**
     * Call after show(), since onCreate resets to portrait.
     */
    fun checkDeviceOrientation(deviceOrientation: String) {
        // Any other string keeps the current layout and listeners.
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape = DialogFirstTimeRulerAlertLandScapeBinding.inflate(layoutInflater)
            setContentView(bindingLandScape?.root!!)
            // New content views start without listeners, so they are wired here.
            setListeners(deviceOrientation)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding = DialogFirstTimeRulerAlertBinding.inflate(layoutInflater)
            setContentView(binding?.root!!)
            setListeners(deviceOrientation)
        }
    }

    private fun setListeners(deviceOrientation: String) {
        if (deviceOrientation == DeviceOrientation.LANDSCAPE.toString()) {
            bindingLandScape!!.tvOK.setOnClickListener(clickListener)
            bindingLandScape!!.tvDonotShowAgain.setOnClickListener(clickListener)
        } else if (deviceOrientation == DeviceOrientation.PORTRAIT.toString()) {
            binding!!.tvOK.setOnClickListener(clickListener)
            binding!!.tvDonotShowAgain.setOnClickListener(clickListener)
        }
    }

    /**
     * Created while the dialog is constructed, so it exists before onCreate attaches it on show().
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        if (it.id == R.id.tvDonotShowAgain) {
            // commit writes to disk before returning, and its boolean result is not checked; the
            // write happens before dismiss, so a reader after the dialog closes sees false. The OK
            // button writes nothing.
            context.getSharedPreferences("RulerDialogControlFile", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time_ruler_alert", false).commit()
        }
        dismiss()
    }

    private fun initDialog() {
        // A back press closes the dialog like OK, leaving the flag untouched.
        setCancelable(true)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }
    }
}
