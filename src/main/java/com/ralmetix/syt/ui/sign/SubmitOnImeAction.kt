/*
 * Keyboard action that ignores its scope and runs the supplied login submit callback.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope

private class SubmitOnImeAction(
    private val onSubmitLogin: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onSubmitLogin()
    }
}
