/*
 * Records that the second input field has gained focus by writing 2 into the shared focus index
 * state.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

/**
 * 第二个输入框获取焦点处理
 * @property inputFocusIndex MutableIntState
 * @constructor
 */
class AccountInputViewFocusIndex2(private val inputFocusIndex: MutableIntState) :
    (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Losing focus leaves the index untouched, so it keeps the last focused field.
        if (state.isFocused) {
            inputFocusIndex.intValue = 2
        }
    }
}
