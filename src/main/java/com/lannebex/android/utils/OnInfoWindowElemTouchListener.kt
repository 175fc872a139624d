package com.lannebex.android.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for a button inside a map info window (fed by MapWrapperLayout): a press
 * released inside the button confirms the click.
 */
abstract class OnInfoWindowElemTouchListener(private val view: View) : View.OnTouchListener {

    private var pressed = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(vv: View, event: MotionEvent): Boolean {
        if (event.x in 0f..view.width.toFloat() && event.y in 0f..view.height.toFloat()) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> pressed = true
                MotionEvent.ACTION_UP -> if (pressed) {
                    pressed = false
                    onClickConfirmed(view)
                }
                MotionEvent.ACTION_CANCEL -> pressed = false
            }
        } else {
            pressed = false
        }
        return false
    }

    abstract fun onClickConfirmed(v: View)
}
