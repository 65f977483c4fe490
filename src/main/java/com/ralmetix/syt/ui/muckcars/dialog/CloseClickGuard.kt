/*
 * Wraps a close callback so it runs at most once per safeTime milliseconds, storing each accepted
 * click time in the shared state.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

internal class CloseClickGuard(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onCloseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val current: Long = System.currentTimeMillis()
        // With safeTime 500 and a last accepted click at 1000, a click at 1400 gives 900, which is
        // below 1000, so it is only logged.
        if (current - safeTime >= lastClickTime.value) {
            lastClickTime.value = current
            onCloseClick.invoke()
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }

}
