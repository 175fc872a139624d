/*
 * Selection callbacks for the pin, polyline and captured image lists. Each callback receives an
 * adapter position.
 */
package com.lannebex.android.mvp.listener

interface pinLixstSelectedListner
{
    fun pinListSelectedListnerCB(itemPosition: Int)
    fun polyLineListSelectedListnerCB(itemPosition: Int)
    fun imageCapturedListSelectedListnerCB(itemPosition: Int)
}
