/*
 * Stores 1 in the shared focus index when the account field gains focus.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState

private class AccountFocusIndexOne(
    private val inputFocusIndex: MutableIntState
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Losing focus leaves the index as it was.
        if (focusState.isFocused) inputFocusIndex.intValue = 1
    }
}
