/*
 * Click handler that passes image index 0 to onImageClick, but drops taps within safeTime
 * milliseconds of the last accepted one. lastClickTime comes from the caller, so handlers sharing
 * that state share one window.
 */
package com.ralmetix.syt.ui.petroleum

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

private class PetroleumWorkImageClick0(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onImageClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTime
            onImageClick(0)
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
