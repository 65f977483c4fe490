/*
 * Keyboard action that moves input to the next field by raising the shared focus index by one.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState

private class AccountImeNextAction(
    private val inputFocusIndex: MutableIntState
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The step is relative to the current value, so index 1 becomes 2.
        inputFocusIndex.intValue = inputFocusIndex.intValue + 1
    }
}
