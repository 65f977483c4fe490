/*
 * Debounces the send-verify-code callback. It runs only when safeTime milliseconds or more have
 * passed since the last accepted click, and then it stores that click's time in the shared state.
 * Earlier clicks are logged and dropped.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * **SendVerifyCodeClick** 发送验证码点击
 */
internal class SendVerifyCodeClick(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onSendVerifyCodeClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with safeTime 1000 and the last accepted click at 5000, clicks before 6000 are
        // ignored.
        if (currentTimeMillis - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTimeMillis
            onSendVerifyCodeClick()
        } else {
            HiLogger.singleton().info(msg = "您重复点击啦！")
        }
    }

}
