/*
 * Turns a keyboard action into a call to onSubmitRegisterClick.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * 注册提交处理
 * @property onSubmitRegisterClick () -> Unit
 * @constructor
 */
class AccountInputViewSubmitAction(private val onSubmitRegisterClick: () -> Unit) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The scope is ignored, so any keyboard action bound here triggers the same submit.
        onSubmitRegisterClick()
    }
}
