/*
 * Wraps onShowUserPolicyClick as an (Int) callback; the index passed in is ignored.
 */
package com.ralmetix.syt.ui.sign

internal class LoginPageAccountInputUserPolicy constructor(
    private val onShowUserPolicyClick: () -> Unit
): (Int) -> Unit {

    override operator fun invoke(index: Int) {

        onShowUserPolicyClick()
    }
}
