/*
 * Debounced toggle for password visibility. If at least safeTime milliseconds have passed since
 * the last accepted click, it flips the caller's passwordVisible state; otherwise it only logs.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * **PasswordToggleClick** 密码切换点击
 */
internal class PasswordToggleClick(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTimeMillis
            // A quick double tap within the window is dropped, so visibility is not flipped
            // straight back.
            passwordVisible.value = !passwordVisible.value
        } else {
            HiLogger.singleton().info(msg = "您重复点击啦！")
        }
    }

}
