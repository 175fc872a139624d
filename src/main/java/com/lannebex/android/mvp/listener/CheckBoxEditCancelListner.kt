/*
 * Callback for switching between edit and cancel checkbox modes.
 */
package com.lannebex.android.mvp.listener

interface CheckBoxEditCancelListner
{   fun checkboxEditCancalMethod(status:String)
}
