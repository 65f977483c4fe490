/*
 * Debounces a close action: onCloseClick runs only once safeTime ms have passed since the time
 * held in the caller-owned MutableState, which it then updates. Earlier clicks are just logged.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.compose.runtime.MutableState

import com.zenvotec.framework.utils.app.HiLogger

class DebouncedCloseClick(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onCloseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentClickTime
            onCloseClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
