/*
 * Wraps onShowPrivacyPolicyClick as an (Int) callback that ignores the index it receives.
 */
package com.ralmetix.syt.ui.sign

internal class LoginPageAccountInputPrivacyPolicy constructor(
    private val onShowPrivacyPolicyClick: () -> Unit
): (Int) -> Unit {

    override operator fun invoke(index: Int) {

        onShowPrivacyPolicyClick()
    }
}
