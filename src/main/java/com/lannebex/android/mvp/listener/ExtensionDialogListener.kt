/*
 * Single callback fired when an extension dialog's OK is clicked.
 */
package com.lannebex.android.mvp.listener

interface ExtensionDialogListener {
    fun onOkClicked()
}
