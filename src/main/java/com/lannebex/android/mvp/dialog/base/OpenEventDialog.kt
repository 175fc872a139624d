/*
 * Full-screen notice dialog with a single OK button that only closes it. onCreate inflates its one
 * layout, then initDialog sizes the window and sets the heading and body texts from string
 * resources, and setListeners wires OK.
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
import com.lannebex.android.databinding.DialogOpenEventBinding
import com.lannebex.android.mvp.listener.DialogListener

class OpenEventDialog(dialogListener: DialogListener, context: Context) :
    Dialog(context) {

    private var binding: DialogOpenEventBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenEventBinding.inflate(layoutInflater);
        setContentView(binding!!.root)

        // initDialog writes into binding, so it must come after the inflate above.
        initDialog()
        setListeners()
    }


    /**
     * This method will perform all click event
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            // Nothing is reported to any listener; tapping OK only dismisses the dialog.
            R.id.tvOK -> dismiss()
        }
    }

    private fun setListeners() {
        binding!!.tvOK.setOnClickListener(clickListener)
    }

    /**
     * Initialize dialog
     */
    private fun initDialog() {
        val dialogWindow: Window?
        setCancelable(true)
        // setCancelable(true) also lets the back key close the dialog.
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
            // The texts are replaced only when the window is non-null; otherwise the layout's own
            // texts remain.
            binding!!.tvEventSave.text = dialogWindow.context.getString(R.string.open_event)
            binding!!.tvEventHasBeenSaved.text =
                dialogWindow.context.getString(R.string.you_do_not_have)
        }
    }
}
