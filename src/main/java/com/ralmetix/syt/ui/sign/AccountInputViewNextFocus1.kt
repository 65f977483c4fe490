/*
 * Handles the keyboard "next" action by moving the shared focus index on by one, for example from
 * 1 to 2.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState

/**
 * 输入框下一步处理：焦点移至下一个输入框
 * @property inputFocusIndex MutableIntState
 * @constructor
 */
class AccountInputViewNextFocus1(private val inputFocusIndex: MutableIntState) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The new value depends on whatever field last set the index, not on this handler.
        inputFocusIndex.intValue = inputFocusIndex.intValue + 1
    }
}
