/*
 * Shows a full-screen confirmation after purchases are restored; pressing OK reports
 * RC_DIALOG_EVENT_SAVED_OK to the supplied listener and then closes the dialog.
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
import com.lannebex.android.databinding.PurchaseRestoredBinding
import com.lannebex.android.mvp.listener.DialogListener

class PurchaseRestoreDialog(dialogListener: DialogListener, context: Context): Dialog(context) {

    private var binding: PurchaseRestoredBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseRestoredBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        initDialog()
        // setListeners dereferences binding with !!, so it has to come after the inflate in this
        // method.
        setListeners()
    }

    private fun setListeners() {
        binding!!.apply {
            this.tvOK.setOnClickListener(clickListener)
        }
    }

    /**
     * The listener is told only on OK, while cancelling with the back key, which
     * setCancelable(true) allows, dismisses the dialog without any callback.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvOK -> {
                dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_EVENT_SAVED_OK)
                dismiss()
            }
        }
    }

    private fun initDialog() {

        setCancelable(true)

        window?.apply {
            // MATCH_PARENT in both directions plus the transparentBlack colour makes the dialog
            // cover the screen with a tinted backdrop.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }

    }
}
