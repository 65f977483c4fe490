/*
 * Debounces a click: onActionClick(index) runs only when at least safeTime ms have passed since
 * the last accepted click, whose time is kept in the shared lastClickTime state.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

class NoRippleClickAction(private val safeTime: Long, private val lastClickTime: MutableState<Long>,
                          private val onActionClick: (Int) -> Unit,
                          private val index: Int) : () -> Unit {
    override fun invoke() {
        val currentClickTime = System.currentTimeMillis()
        val totalTime = currentClickTime - safeTime
        // For example, with safeTime 500 and the last click at 1000, a click at 1300 is rejected
        // and one at 1500 is accepted.
        if (totalTime >= lastClickTime.value) {
            lastClickTime.value = currentClickTime
            onActionClick(index)
        } else {
            HiLogger.singleton().info("您重复点击啦！")
        }
    }
}
