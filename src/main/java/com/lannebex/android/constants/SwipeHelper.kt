/*
 * Lets a RecyclerView row be swiped left to reveal a strip of labelled buttons painted beneath it,
 * and the swipe stops once all of them show. onChildDraw builds and caches the buttons for the
 * swiped position, draws them and records each button's hit rectangle, while onSwiped records that
 * position. The touch listener on the list then passes the next touch event to those buttons and
 * calls recoverSwipedItem. That call rebinds the row so it slides back and clears the cache. A
 * swipedPosition of -1 means no row is open.
 */
package com.lannebex.android.constants

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

/**
 * Swiping a row left reveals the buttons of instantiateUnderlayButton drawn under it; the next
 * touch on the list taps the button under it (if any) and swings the row back.
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT) {

    private var swipedPosition = -1
    /**
     * Buttons keyed by adapter position, built once per swipe and dropped on recovery so the next
     * swipe builds fresh ones.
     */
    private val buttonsBuffer: MutableMap<Int, List<UnderlayButton>> = mutableMapOf()

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (swipedPosition < 0) return@OnTouchListener false
        // A button fires on the first touch event after the swipe, whatever its action, if the
        // point lies in the rectangle it was last drawn in; recovery then resets swipedPosition so
        // later events reach the list.
        buttonsBuffer[swipedPosition]?.forEach { it.handle(event) }
        recoverSwipedItem()
        true
    }

    init {
        // setOnTouchListener replaces any touch listener already set on this list.
        recyclerView.setOnTouchListener(touchListener)
    }

    private fun recoverSwipedItem() {
        // notifyItemChanged rebinds the row so it is redrawn in its unswiped place.
        if (swipedPosition >= 0) recyclerView.adapter?.notifyItemChanged(swipedPosition)
        swipedPosition = -1
        buttonsBuffer.clear()
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var maxDX = dX
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position >= 0) {
            val buttons = buttonsBuffer.getOrPut(position) { instantiateUnderlayButton(position) }
            // Clamps travel to the buttons' total width: widths 150 and 200 give 350, so a drag of
            // -500 stops at -350.
            maxDX = max(-buttons.intrinsicWidth(), dX)
            var right = itemView.right.toFloat()
            buttons.forEach { button ->
                val left = right - button.intrinsicWidth / buttons.intrinsicWidth() * abs(maxDX)
                button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                right = left
            }
        }
        // Passing the clamped offset keeps the row from sliding past the buttons.
        super.onChildDraw(c, recyclerView, viewHolder, maxDX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Swiping a different row first closes the one already open.
        if (swipedPosition != position) recoverSwipedItem()
        swipedPosition = position
    }

    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    class UnderlayButton(
        private val context: Context,
        private val title: String,
        textSize: Float,
        @ColorRes private val colorRes: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var clickableRegion: RectF? = null
        /**
         * textSize is treated as dp and scaled by screen density.
         */
        private val textSizeInPixel: Float = textSize * context.resources.displayMetrics.density
        private val horizontalPadding = 50.0f
        val intrinsicWidth: Float

        init {
            val titleBounds = Rect()
            textPaint().getTextBounds(title, 0, title.length, titleBounds)
            // Width is the bold title's pixel width plus 50 px padding on each side.
            intrinsicWidth = titleBounds.width() + 2 * horizontalPadding
        }

        private fun textPaint() = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            textSize = textSizeInPixel
            typeface = Typeface.DEFAULT_BOLD
        }

        fun draw(canvas: Canvas, rect: RectF) {
            canvas.drawRect(rect, Paint().apply { color = ContextCompat.getColor(context, colorRes) })
            val paint = textPaint()
            val titleBounds = Rect()
            paint.getTextBounds(title, 0, title.length, titleBounds)
            // Centres the text: with rect height 100 and text bounds top -30, bottom 6 (height
            // 36), the baseline is 50 + 18 - 6 = 62 below rect.top.
            val y = rect.height() / 2 + titleBounds.height() / 2 - titleBounds.bottom
            canvas.drawText(title, rect.left + horizontalPadding, rect.top + y, paint)
            // handle hit-tests against this last drawn rectangle.
            clickableRegion = rect
        }

        fun handle(event: MotionEvent) {
            if (clickableRegion?.contains(event.x, event.y) == true) clickListener.onClick()
        }
    }
}

internal fun List<SwipeHelper.UnderlayButton>.intrinsicWidth(): Float {
    // reduce throws on an empty list, so an empty list returns 0.
    if (isEmpty()) {
        return 0f
    }
    return map { it.intrinsicWidth }
        .reduce { acc, fl -> acc + fl }
}
