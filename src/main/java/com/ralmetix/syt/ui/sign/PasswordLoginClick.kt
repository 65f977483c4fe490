/*
 * Debounces the password-login callback. A click runs it only when at least safeTime milliseconds
 * have passed since the last accepted click, which is kept in state shared with the caller. Other
 * clicks are only logged.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import com.zenvotec.framework.utils.app.HiLogger

/**
 * **PasswordLoginClick** 密码登录点击
 */
internal class PasswordLoginClick(
    private val safeTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val onPasswordLoginClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with safeTime 500 and the last accepted click at 1000, a click at 1400 is
        // dropped and one at 1500 fires. Dropped clicks leave lastClickTime unchanged.
        if (currentTimeMillis - safeTime >= lastClickTime.value) {
            lastClickTime.value = currentTimeMillis
            onPasswordLoginClick()
        } else {
            HiLogger.singleton().info(msg = "您重复点击啦！")
        }
    }

}
