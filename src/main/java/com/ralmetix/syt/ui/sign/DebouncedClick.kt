/*
 * Runs the wrapped callback only when at least safeTime milliseconds have passed since the last
 * accepted click, which is kept in shared state; otherwise it just logs.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

class DebouncedClick(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onWechatClick: () -> Unit
): (() -> Unit) {
    override fun invoke() {
        System.currentTimeMillis().let {
            // Example: with safeTime 500 and a last click at 1000, a click at 1400 is logged and
            // one at 1500 runs.
            if ((it - safeTime) >= lastClickTime.value) {
                lastClickTime.value = it
                onWechatClick.invoke()
            } else {
                HiLogger.singleton().info("您重复点击啦！")
            }
        }

    }
}
