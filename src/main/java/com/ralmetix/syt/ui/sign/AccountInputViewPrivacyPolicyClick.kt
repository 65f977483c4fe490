/*
 * Wraps a callback as an (Int) handler that ignores the offset and calls it.
 */
package com.ralmetix.syt.ui.sign

private class AccountInputViewPrivacyPolicyClick(
    private val onShowPrivacyPolicyClick: () -> Unit
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        onShowPrivacyPolicyClick()
    }

}
