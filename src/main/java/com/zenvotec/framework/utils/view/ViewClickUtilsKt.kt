/*
 * Installs a click listener on a View that wraps the callback in OnViewSingleTapClickListener or
 * OnViewDoubleTapClickListener with a time span, 1200 ms by default for single and 600 ms for
 * double taps.
 */
@file:JvmName("ViewClickUtilsKt")

package com.zenvotec.framework.utils.view

import android.view.View

/**
 * View设置单击事件，过滤快速点击
 *@param timeSpan 触发响应的时间间隔
 *@param onTap 单击触发事件
 */
fun View.setOnSingleClickListener(timeSpan: Long = 1200L, onTap: (view: View) -> Unit) {
    // The lambda is adapted to View.OnClickListener so both overloads build the same wrapper; it
    // replaces any listener set earlier.
    setOnClickListener(OnViewSingleTapClickListener(View.OnClickListener { onTap(it) }, timeSpan))
}

fun View.setOnSingleClickListener(
    listener: View.OnClickListener,
    timeSpan: Long = 1200L
) {
    setOnClickListener(OnViewSingleTapClickListener(listener, timeSpan))
}

/**
 * View设置双击事件，过滤快速点击
 *@param timeSpan 触发响应的时间间隔
 *@param onTap 双击触发事件
 */
fun View.setOnDoubleTapListener(timeSpan: Long = 600L, onTap: (view: View) -> Unit) {
    setOnClickListener(OnViewDoubleTapClickListener(View.OnClickListener { onTap(it) }, timeSpan))
}

fun View.setOnDoubleTapListener(
    listener: View.OnClickListener,
    timeSpan: Long = 600L
) {
    setOnClickListener(OnViewDoubleTapClickListener(listener, timeSpan))
}
