/*
 * A small stand-in for the ViewfinderView library (com.king.view.viewfinderview,
 * com.github.jenly1314:viewfinderview), which no package registry serves. zxing-lite's layout zxl_camera_scan
 * inflates it over the camera preview and the library calls nothing else on it: it draws the scan frame in
 * plain shapes, a square in the middle outlined and cornered in the theme's colorPrimary, the rest dimmed.
 */
package com.king.view.viewfinderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val frameColor = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        .run { getColor(0, Color.WHITE).also { recycle() } }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 0.625f
        val left = (width - side) / 2; val top = (height - side) / 2
        val right = left + side; val bottom = top + side
        paint.style = Paint.Style.FILL
        paint.color = 0x60000000
        canvas.drawRect(0f, 0f, width.toFloat(), top, paint)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), paint)
        canvas.drawRect(0f, top, left, bottom, paint)
        canvas.drawRect(right, top, width.toFloat(), bottom, paint)
        val density = resources.displayMetrics.density
        paint.color = frameColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        canvas.drawRect(left, top, right, bottom, paint)
        // the corners: two short thick bars each, inside the frame
        paint.style = Paint.Style.FILL
        val length = 16 * density; val thick = 4 * density
        for ((x, y) in listOf(left to top, right - length to top, left to bottom - thick, right - length to bottom - thick))
            canvas.drawRect(x, y, x + length, y + thick, paint)
        for ((x, y) in listOf(left to top, right - thick to top, left to bottom - length, right - thick to bottom - length))
            canvas.drawRect(x, y, x + thick, y + length, paint)
    }
}
