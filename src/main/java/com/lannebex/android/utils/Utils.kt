/*
 * Draws a view into a new ARGB bitmap over its foreground or a fill color, and copies one bitmap
 * onto a new bitmap the size of another, either centered near the top or at the bottom-left.
 */
package com.lannebex.android.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

object Utils {

    fun loadBitmapFromView(v: View, width: Int, height: Int, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The foreground, if set, is painted first as the backdrop in place of the fill color.
        if (v.foreground != null) {
            v.foreground.draw(canvas)
        } else canvas.drawColor(color)
        v.draw(canvas)
        return bitmap
    }

    fun overlayTop(map: Bitmap, graph: Bitmap): Bitmap {
        val bmOverlay = Bitmap.createBitmap(map.width, map.height, map.config!!)
        val canvas = Canvas(bmOverlay)
        // Centers the graph horizontally, e.g. map width 1080 and graph width 400 give left 340.
        val left = ((canvas.width - graph.width) / 2).toFloat()
        canvas.drawBitmap(map, Matrix(), null)
        canvas.drawBitmap(graph, left, 32f, null)
        return bmOverlay
    }

    fun overlayBottom(map: Bitmap, graph: Bitmap): Bitmap {
        val bmOverlay = Bitmap.createBitmap(map.width, map.height, map.config!!)
        val canvas = Canvas(bmOverlay)
        // Puts the graph's bottom on the map's bottom, e.g. map height 1920 and graph height 300
        // give top 1620.
        val top = (canvas.height - graph.height).toFloat()
        canvas.drawBitmap(map, Matrix(), null)
        canvas.drawBitmap(graph, 0f, top, null)
        return bmOverlay
    }

}
