/*
 * Exposes onAllowRuleChanged as a no-argument function, forwarding each call unchanged.
 */
package com.ralmetix.syt.ui.sign

internal class LoginPageAccountInputAllowRule constructor(
    private val onAllowRuleChanged: () -> Unit
): () -> Unit {

    override operator fun invoke() {

        onAllowRuleChanged()
    }
}
