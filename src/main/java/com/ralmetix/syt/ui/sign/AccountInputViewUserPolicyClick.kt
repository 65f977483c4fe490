/*
 * Adapts a callback to an (Int) handler and ignores the offset.
 */
package com.ralmetix.syt.ui.sign

private class AccountInputViewUserPolicyClick(
    private val onShowUserPolicyClick: () -> Unit
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        onShowUserPolicyClick()
    }

}
