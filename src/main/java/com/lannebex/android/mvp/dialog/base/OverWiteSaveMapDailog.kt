/*
 * Full-screen yes/no dialog that shows the map name given at construction in etAreaName; save
 * reports a code to the DialogListener, and both buttons dismiss.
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
import com.lannebex.android.databinding.OverWiteSaveMapDailogBinding
import com.lannebex.android.mvp.listener.DialogListener

/**
 * Asks whether to overwrite the saved map mapName; save reports RC_DIALOG_OVERWRITE_EXIST_OK.
 */
class OverWiteSaveMapDailog(
    private val dialogListener: DialogListener,
    context: Context,
    private val mapName: String
) : Dialog(context) {

    private var binding: OverWiteSaveMapDailogBinding? = null

    /**
     * Everything is set up here each time onCreate runs; there is one layout and no orientation
     * switch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OverWiteSaveMapDailogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCancelable(true)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparentBlack)))
        }
        // etAreaName only displays mapName; nothing in this dialog reads it back.
        binding!!.etAreaName.text = mapName
        binding!!.tvSaveDialog.setOnClickListener(clickListener)
        binding!!.tvCancelDialog.setOnClickListener(clickListener)
    }

    /**
     * Initialized during construction, before onCreate attaches it; cancel and a back press close
     * the dialog without any callback.
     */
    private val clickListener = View.OnClickListener { v: View ->
        if (v.id == R.id.tvSaveDialog) {
            dialogListener.onDialogPositiveButtonClick(CodesConstants.RC_DIALOG_OVERWRITE_EXIST_OK)
        }
        dismiss()
    }
}
