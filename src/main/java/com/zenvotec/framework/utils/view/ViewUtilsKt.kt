/*
 * Extension helpers on Paint and View: text size measurement, symmetric padding shortcuts that
 * expand to the four-argument setters, and coordinate lookups that return a Point instead of
 * filling an array.
 */
@file:JvmName("ViewUtilsKt")

package com.zenvotec.framework.utils.view

import android.graphics.Paint
import android.graphics.Point
import android.util.SizeF
import android.view.View

/**
 * 获取文字的宽度和高度
 *@param text 文字
 *@param isDrawArgs false标识 定点坐标到(0,0)为 负值
 */
fun Paint.getTextPaintSize(
    text: String,
    isDrawArgs: Boolean = true
): SizeF {
    // Width is the same in both branches; ascent lies above the baseline and is negative, so
    // ascent -20 with descent 5 gives height 25.
    return if (isDrawArgs) {
        SizeF(
            measureText(text),
            fontMetrics.descent - fontMetrics.ascent
        )
    } else {
        // Uses the outer top and bottom bounds plus leading, e.g. top -24, bottom 6 and leading 2
        // give 32.
        SizeF(
            measureText(text),
            fontMetrics.bottom - fontMetrics.top + fontMetrics.leading
        )
    }
}

/**
 * View设置paddingHorizontal
 *
 * @param paddingHorizontal 水平方向间距
 * @param paddingVertical 垂直方向间距
 */
fun View.setPadding(paddingHorizontal: Int, paddingVertical: Int) {
    // This four-argument call resolves to View's own member, not back to this extension.
    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
}

/**
 * View设置paddingHorizontal
 *
 * @param paddingHorizontal 水平方向间距
 * @param paddingVertical 垂直方向间距
 */
fun View.setPaddingRelative(paddingHorizontal: Int, paddingVertical: Int) {
    setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
}

/**  View设置四周间距   */
fun View.setPadding(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/**  View设置四周间距   */
fun View.setPaddingRelative(padding: Int) {
    setPaddingRelative(padding, padding, padding, padding)
}

/**
 * View在屏幕中的坐标
 */
fun View.getLocationOnScreen(): Point {
    // Index 0 receives x and index 1 receives y.
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * View在当前窗口中的坐标
 */
fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Point(location[0], location[1])
}

/**
 * 在当前View在平面上中的坐标
 */
fun View.getLocationInSurface(): Point {
    val location = IntArray(2)
    getLocationInSurface(location)
    return Point(location[0], location[1])
}
