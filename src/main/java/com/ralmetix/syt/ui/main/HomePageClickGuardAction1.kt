package com.ralmetix.syt.ui.main

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * Throttles onClick: with safeTime 500 and last accepted 1000, a call at 1400 is rejected, one at
 * 1500 accepted.
 */
class HomePageClickGuardAction1(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Only accept the click once safeTime has passed since the last accepted one
        if (currentTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTime
            onClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
