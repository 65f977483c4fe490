/*
 * On the keyboard's next action, raises the focus index by one whatever its value, for example
 * from 1 to 2. It never caps or wraps.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/**
 * 键盘下一步动作，对应输入框同理，设置控制当前输入框聚焦位置为当前位置的下一位置。
 */
internal class FirstFieldNextFocusAction(
    private val inputFocusIndex: MutableState<Int>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        inputFocusIndex.value++
    }
}
