/*
 * Shows a full-screen notice that the back key can cancel and whose only button closes it. The
 * heading and message texts come from string resources when the dialog is created rather than from
 * the layout.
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
import com.lannebex.android.databinding.DialogOpenEventBinding
import com.lannebex.android.mvp.listener.DialogListener

class OpenEventDialog(dialogListener: DialogListener, context: Context) : Dialog(context) {

    private var binding: DialogOpenEventBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenEventBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        // initDialog reads binding, so it must follow the inflate above.
        initDialog()
        setListeners()
    }


    private fun setListeners() {
        binding!!.apply {
            this.tvOK.setOnClickListener(clickListener)
        }
    }

    /**
     * Only the OK id is handled, and closing the dialog notifies no one.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvOK -> {
                dismiss()
            }
        }
    }


    private fun initDialog() {

        setCancelable(true)

        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
            // Runs only when the window exists; inside this block context resolves to the window's
            // context, which supplies the string resources.
            binding!!.apply {

                tvEventSave.text = context.getString(R.string.open_event)
                tvEventHasBeenSaved.text = context.getString(R.string.you_do_not_have)
            }
        }

    }
}
