/*
 * When this field gains focus, writes 1 into the focus index. Losing focus leaves the index
 * unchanged, so it keeps the last value written.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * 聚焦事件，设置控制聚焦当前输入框的索引为当前节点位置。
 */
internal class FirstFieldFocusListener(
    private val inputFocusIndex: MutableState<Int>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            inputFocusIndex.value = 1
        }
    }
}
