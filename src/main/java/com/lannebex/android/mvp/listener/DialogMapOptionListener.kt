/*
 * Passes back a map option dialog's result code, data and save type.
 */
package com.lannebex.android.mvp.listener

interface DialogMapOptionListener {

    fun onDialogResponse(responseCode: Int, responseData: String, saveType: String)
}
