/*
 * Dialog callbacks for OK, cancel and share, each given a request code.
 */
package com.lannebex.android.mvp.listener

interface DialogListener {
    fun onDialogPositiveButtonClick(requestCodeOK: Int)
    fun onDialogNegativeButtonClick(requestCodeCancel: Int)
    fun onShareClick(requestCodeShare: Int)
}
