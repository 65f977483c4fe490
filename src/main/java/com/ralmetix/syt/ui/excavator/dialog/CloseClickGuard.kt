/*
 * Wraps a close callback so it runs only when at least safeTime milliseconds have passed since the
 * last accepted click, kept in a Compose MutableState; any earlier click is logged instead.
 * CloseClickDebounce reads and writes that shared state.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.MutableState

import com.zenvotec.framework.utils.app.HiLogger

/**
 * 关闭对话框点击防抖包装器。
 */
class CloseClickGuard(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onCloseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The time is written before onCloseClick runs; e.g. safeTime 500 after an accepted click
        // at 1000 lets 1500 through but logs 1499.
        if (currentTime - safeTime >= CloseClickDebounce.readLastClickTime(lastClickTime)) {
            CloseClickDebounce.writeLastClickTime(lastClickTime, currentTime)
            onCloseClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}

/**
 * Reads and writes the remembered time of the last accepted close click.
 */
internal object CloseClickDebounce {
    fun readLastClickTime(lastClickTime: MutableState<Long>): Long = lastClickTime.value

    fun writeLastClickTime(lastClickTime: MutableState<Long>, time: Long) {
        lastClickTime.value = time
    }
}
