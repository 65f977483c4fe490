/*
 * Records that the first input field has gained focus by writing 1 into the shared focus index
 * state.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

/**
 * 第一个输入框获取焦点处理
 * @property inputFocusIndex MutableIntState
 * @constructor
 */
class AccountInputViewFocusIndex1(private val inputFocusIndex: MutableIntState) :
    (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Losing focus leaves the index untouched, so it keeps the last focused field.
        if (state.isFocused) {
            inputFocusIndex.intValue = 1
        }
    }
}
