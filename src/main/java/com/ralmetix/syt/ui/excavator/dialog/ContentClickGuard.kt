/*
 * Wraps a content callback so it runs only when at least safeTime milliseconds have passed since
 * the last accepted click, stored in a shared Compose MutableState; earlier clicks are only
 * logged.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.MutableState

import com.zenvotec.framework.utils.app.HiLogger

/**
 * 内容区域点击防抖包装器。
 */
class ContentClickGuard(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onContentClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The window counts from the accepted click, not rejected ones; e.g. safeTime 300 after
        // 2000 lets 2300 through but not 2299.
        if (currentTime - safeTime >= ContentClickDebounce.readLastClickTime(lastClickTime)) {
            ContentClickDebounce.writeLastClickTime(lastClickTime, currentTime)
            onContentClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}

/**
 * Reads and writes the remembered time of the last accepted content click.
 */
internal object ContentClickDebounce {
    fun readLastClickTime(lastClickTime: MutableState<Long>): Long = lastClickTime.value

    fun writeLastClickTime(lastClickTime: MutableState<Long>, time: Long) {
        lastClickTime.value = time
    }
}
