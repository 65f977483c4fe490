/*
 * Wraps a click listener so it fires only when a second click lands within timeSpan milliseconds
 * of the last recorded click. A click outside that window just records its elapsedRealtime time
 * and forwards nothing.
 */
package com.zenvotec.framework.utils.view

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

/**
 * 视图双击事件检测
 * 在设定时间内连续点击两次才响应点击事件
 */
internal class OnViewDoubleTapClickListener(
    private val listener: View.OnClickListener,
    private val timeSpan: Long = 600L
) : View.OnClickListener {
    /**
     * 最后一次点击时间
     */
    private var lastClickTime: Long = 0

    private fun isFastDoubleClick(timeSpan: Long): Boolean {
        //记录当前时间
        val time = SystemClock.elapsedRealtime()
        //获取时间与上一次点击时间的绝对值
        val interval = abs(time - lastClickTime)
        //如果时间间隔超过了预设值则为非快速点击，更新最后点击时间
        if (interval < timeSpan) {
            return true
        }
        lastClickTime = time
        return false
    }

    override fun onClick(v: View?) {
        //快速连续点击时才响应，并重置最后点击时间
        if (isFastDoubleClick(timeSpan)) {
            // Clearing the time makes the next click start a new pair, so three quick clicks fire
            // the listener once.
            lastClickTime = 0
            listener.onClick(v)
        }
    }
}
