/*
 * Click handler that passes image index 1 to onImageClick, with the same safeTime debounce as the
 * index 0 handler. If both handlers are given the same lastClickTime, a tap on either one blocks
 * the other.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

private class PetroleumWorkImageClick1(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onImageClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTime
            onImageClick(1)
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
