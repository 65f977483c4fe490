/*
 * Keyboard action that ignores its scope and just runs the submit callback.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.foundation.text.KeyboardActionScope

internal class AccountInputSubmitAction(
    private val onSubmitSaveClick: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onSubmitSaveClick()
    }
}
