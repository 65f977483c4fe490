/*
 * Wraps a click listener so it fires at most once per timeSpan window, measured with
 * elapsedRealtime from the last forwarded click.
 */
package com.zenvotec.framework.utils.view

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

/**
 * 视图点击事件的请求检测
 * 避免点击事件在短时间内多次响应
 */
internal class OnViewSingleTapClickListener(
    private val listener: View.OnClickListener,
    private val timeSpan: Long=1200L
) : View.OnClickListener {
    /**
     * 最后一次点击时间
     */
    private var lastClickTime: Long = 0

    /**
     * 判断是否为快速双击
     */
    private fun isFastDoubleClick(timeSpan: Long): Boolean {
        //记录当前时间
        val time = SystemClock.elapsedRealtime()
        //获取时间与上一次点击时间的绝对值
        val interval = abs(time - lastClickTime)
        //如果时间间隔超过了预设值则为非快速点击，更新最后点击时间
        if (interval < timeSpan) {
            // Suppressed clicks leave lastClickTime unchanged. With the default 1200 ms, clicks at
            // T, T+1000 and T+1300 forward only T and T+1300.
            return true
        }
        lastClickTime = time
        return false
    }

    override fun onClick(v: View?) {
        //如果快速点击直接返回
        if (!isFastDoubleClick(timeSpan)) {
            listener.onClick(v)
        }
    }
}
