/*
 * Wraps a click callback so that it runs only when safeTime milliseconds have passed since the
 * last accepted click, which is held in a shared MutableState.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/** [safeTime]毫秒内不能重复点击 */
class SafeClickListener(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val curTime = System.currentTimeMillis()

        // With safeTime 500 and a last click at 1000, a click at 1400 is logged and dropped, while
        // one at 1500 runs.
        if (curTime - safeTime >= lastClickTime.value) {
            lastClickTime.value = curTime
            onClick()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
